/*
 * Gives the play tests a student logged in to the stub server, with the login's token stored in an
 * in-memory Room database. It also provides the API, the DAO, the preferences and a wait that
 * pumps the main looper. Each instance starts its own server in init and must be closed, which
 * stops the server and resets the base URL for later tests.
 */
package play

import android.os.Looper
import androidx.room.Room
import app.api.StudentApi
import app.data.dao.StudentInfoDao
import com.ralvovio.istartarabic.data.db.AppDatabase
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import db.migrations.PreferencesStore
import kotlinx.coroutines.runBlocking
import network.ServiceRegistry
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A logged-in student against the stand-in backend: its token stored in an in-memory database the
 * way login leaves it.
 */
class StandInSession(username: String = "ahmad", password: String = "ahmad123") {
    val context = RuntimeEnvironment.getApplication()
    val api: StudentApi
    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    val dao: StudentInfoDao = db.getUnitDao()
    val prefs = PreferencesStore(context)
    val token: String

    init {
        // The base URL is set before the API is created, so every call goes to the server just
        // started.
        ServiceRegistry.baseUrl = stubserver.StubServer.start(0)
        api = ServiceRegistry.instance.create(StudentApi::class.java)
        token = api.login("en", username, password, "ANDROID", "35", "1", "d", "t", "student").blockingFirst().data!!.token!!
        runBlocking { dao.insert(StudentInfoEntity(token = token, student_id = "1")) }
    }

    /** Runs the main looper until [done] holds (network replies arrive on other threads). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The last idle runs anything the final reply posted. After 10 s the wait returns even if
        // done never held, so callers assert afterward.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun close() {
        db.close()
        stubserver.StubServer.stop()
        ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
    }
}
