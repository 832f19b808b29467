/*
 * Checks where the splash StudentViewModel routes, based on the stored session and the pending
 * notification destination. signIn stores a student whose token's middle segment is Base64 JSON
 * holding expired_at in seconds. route writes the destination to preferences, builds a new view
 * model and reports which of three LiveData streams gets a value first. The single test runs its
 * cases in order against one database, so each signIn adds to what the next case sees.
 */
package app.splash

import android.content.Context
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.api.StudentApi
import app.student.SessionRepository
import app.student.StudentRepositoryImpl
import app.student.StudentViewModel as RemoteSource
import com.ralvovio.istartarabic.data.db.AppDatabase
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import db.migrations.PreferencesStore
import kotlinx.coroutines.runBlocking
import network.ServiceRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Where the splash view model sends the app (state = login, events = dashboard, status = games). */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var repository: StudentRepositoryImpl

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        val session = SessionRepository(db.getUnitDao(), db.getResponseStatusDao(), db.getContentDao(),
            db.getChallengeDao(), db.getLevelDao(), db.getStatisticsDao())
        // No server is started here; the routing cases depend on the database and the preferences.
        repository = StudentRepositoryImpl(session, RemoteSource(app,
            ServiceRegistry.instance.create(StudentApi::class.java), db.getUnitDao(), session,
            db.getResponseStatusDao(), db.getContentDao(), PreferencesStore(app)))
    }

    @After
    fun tearDown() = db.close()

    private fun signIn(expiredAt: Long) = runBlocking {
        // URL-safe, unwrapped and unpadded, the usual form of a JWT segment.
        val payload = Base64.encodeToString("""{"expired_at":"$expiredAt"}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        db.getUnitDao().insert(StudentInfoEntity(token = "h.$payload.s", student_id = "1", autoLogin = true))
    }

    /** The stream the view model posts to, out of (state, events, status). */
    private fun route(destination: String): String {
        app.getSharedPreferences("KG_PERFERENCES", Context.MODE_PRIVATE).edit()
            .putString("NOTIFICATION_DESTINATION", destination).commit()
        // A new view model per call, so values posted for an earlier route cannot answer this one.
        val viewModel = StudentViewModel(app, repository)
        val streams = mapOf<String, LiveData<*>>("login" to viewModel.state,
            "dashboard" to viewModel.events, "games" to viewModel.status)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Map iteration follows insertion order, so if several streams are set in the same
            // round, login wins over dashboard and dashboard over games.
            streams.entries.firstOrNull { it.value.value != null }?.let { return it.key }
            Thread.sleep(25)
        }
        throw AssertionError("no route")
    }

    @Test
    fun routesBySessionAndPendingNotification() {
        // No student stored yet, so login even with a game destination.
        assertEquals("login", route("open_game_3"))
        // The expiry is one minute in the past: still login, even with no destination.
        signIn(System.currentTimeMillis() / 1000 - 60)
        assertEquals("login", route(""))
        // Valid for an hour; now the destination decides, game to games and unit to dashboard.
        signIn(System.currentTimeMillis() / 1000 + 3600)
        assertEquals("games", route("open_game_3"))
        assertEquals("dashboard", route("open_unit_4"))
    }
}
