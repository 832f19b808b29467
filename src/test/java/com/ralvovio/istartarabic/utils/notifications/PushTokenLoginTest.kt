package com.ralvovio.istartarabic.utils.notifications

import android.os.Looper
import android.util.Base64
import androidx.room.Room
import app.api.StudentApi
import app.student.SessionRepository
import app.student.StudentRepositoryImpl
import app.student.StudentViewModel as RemoteSource
import com.ralvovio.istartarabic.data.db.AppDatabase
import db.migrations.PreferencesStore
import network.ServiceRegistry
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** J20: the device token the messaging service is handed goes out with the next login. */
@RunWith(RobolectricTestRunner::class)
class PushTokenLoginTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun newTokenIsWhatTheNextLoginSends() {
        Robolectric.buildService(IsaFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")

        // The login, as the app's repository makes it, against the stand-in (which signs the form
        // values it receives into the session token's payload).
        ServiceRegistry.baseUrl = StubServer.start(0)
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        try {
            val session = SessionRepository(db.getUnitDao(), db.getResponseStatusDao(), db.getContentDao(),
                db.getChallengeDao(), db.getLevelDao(), db.getStatisticsDao())
            val remote = RemoteSource(app, ServiceRegistry.instance.create(StudentApi::class.java), db.getUnitDao(),
                session, db.getResponseStatusDao(), db.getContentDao(), PreferencesStore(app))
            Thread.sleep(200)
            StudentRepositoryImpl(session, remote).registerDevice("ahmad", "ahmad123")
            var polls = 0
            while (remote.token.count { it == '.' } != 2 && polls++ < 200) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(25)
            }
            val payload = String(Base64.decode(remote.token.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING))
            assertEquals("fcm-token-1", JSONObject(payload).getString("device_token"))
        } finally {
            db.close()
            StubServer.stop()
            ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
        }
    }
}
