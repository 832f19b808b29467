package com.ralvovio.istartarabic.utils.notifications

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.google.firebase.messaging.RemoteMessage
import com.ralvovio.istartarabic.vvm.base.AppActivity
import db.migrations.PreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IsaFirebaseMessagingServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun messageShowsANotificationThatOpensTheAppAtItsLink() {
        val link = "https://links.example/?link=" + Uri.encode("https://app.example/open?action=open_game")
        val bundle = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New game")
            putString("gcm.n.body", "A game is waiting")
            putString("link", link)
        }
        val service = Robolectric.buildService(IsaFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(bundle))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New game", shadowOf(notification).contentTitle)
        assertEquals(service.getString(com.ralvovio.kgarabic.R.string.default_notification_channel_id), notification.channelId)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AppActivity::class.java.name, intent.component?.className)
        assertEquals(link, intent.dataString)
        assertTrue(PreferencesStore(app).getBoolean("IS_FROM_NOTIFICATION"))

    }
}
