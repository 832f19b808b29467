/*
 * Drives the app from its real start through AppRun to check the Firebase messaging service and
 * incoming links. A notification message posts a notification whose intent opens the games screen.
 * A link with no stored session lands on login. A token delivered to onNewToken appears inside the
 * next login's token. A unit link opens the units screen. Each test uses its own AppRun, closed
 * afterwards, and reads the app's preferences file directly to see what the screens wrote.
 */
package com.ralvovio.istartarabic.utils.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import app.data.dao.StudentInfoDao
import com.google.firebase.messaging.RemoteMessage
import com.ralvovio.kgarabic.R
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRun

/** From the app's start: push messages, the device token, links. */
@RunWith(RobolectricTestRunner::class)
class PushAndLinksFromStartTest {

    private val run = AppRun()
    private val app = RuntimeEnvironment.getApplication()
    private val preferences get() = app.getSharedPreferences("KG_PERFERENCES", 0)

    @After
    fun tearDown() = run.close()

    /**
     * Builds a fresh service through Robolectric on each call, so its onCreate has run before a
     * message arrives.
     */
    private fun service() = Robolectric.buildService(IsaFirebaseMessagingService::class.java).create().get()

    @Test
    fun aGameMessageShowsANotificationThatOpensTheGames() {
        run.logIn()
        val link = "https://links.example/?link=" + Uri.encode("https://app.example/open?action=open_game")
        // A message with data alone shows nothing.
        service().onMessageReceived(RemoteMessage(Bundle().apply { putString("link", link) }))
        // With gcm.n.e set to 1, the bundle carries a notification part with title and body,
        // unlike the data-only message before it.
        service().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New game")
            putString("gcm.n.body", "A game is waiting")
            putString("link", link)
        }))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also proves that the data-only message posted nothing.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New game", shadowOf(notification).contentTitle)
        // The notification must use the channel named by the default_notification_channel_id
        // string.
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.channelId)
        // The notification's content intent is started as the launch intent and must reach the
        // games screen. The preference check after it uses "-" as the default, so only a key
        // written as empty passes.
        assertEquals(R.id.gamesFragment, run.start(shadowOf(notification.contentIntent).savedIntent))
        // The games screen reports the notification read and clears READ_NOTIFICATION.
        assertEquals("", preferences.getString("READ_NOTIFICATION", "-"))
    }

    @Test
    fun aLinkWithNoSessionLandsOnLogin() {
        val link = "https://links.example/?link=" + Uri.encode("https://app.example/open?action=open_book&content_id=7")
        assertEquals(R.id.loginFragment, run.start(Intent(Intent.ACTION_VIEW, Uri.parse(link))))
    }

    @Test
    fun aNewTokenIsWhatTheNextLoginSends() {
        // Called before logIn, so the token must already be kept where login reads it.
        service().onNewToken("fcm-token-1")
        run.logIn()
        val token = runBlocking { GlobalContext.get().get<StudentInfoDao>().getFirstStudent() }!!.token!!
        // The stored token has dot-separated parts. The second part is decoded as unpadded
        // URL-safe Base64 into JSON, and its device_token field must hold the token given above.
        val payload = String(Base64.decode(token.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING))
        assertEquals("fcm-token-1", JSONObject(payload).getString("device_token"))
    }

    @Test
    fun aUnitLinkStoresItsParametersAndOpensTheUnits() {
        run.logIn()
        val link = "https://links.example/?link=" + Uri.encode("https://app.example/open?action=open_book&content_id=7")
        run.start(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Polls until the units screen is current; the result of idleUntil is not checked, so the
        // assertion below is what fails if it never arrives.
        run.idleUntil { run.destination == R.id.unitsFragment }
        assertEquals(R.id.unitsFragment, run.destination)
        // The units screen reports the notification read and clears READ_NOTIFICATION.
        assertEquals("", preferences.getString("READ_NOTIFICATION", "-"))
        // IS_FROM_NOTIFICATION must have been written as false; a missing key would give the
        // default true and fail.
        assertEquals(false, preferences.getBoolean("IS_FROM_NOTIFICATION", true))
    }
}
