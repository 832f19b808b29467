package app.lifecycle.state

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import app.api.StudentApi
import app.student.SessionRepository
import app.student.StudentRepositoryImpl
import app.student.StudentViewModel
import com.ralvovio.istartarabic.LoadingDialog
import com.ralvovio.istartarabic.data.db.AppDatabase
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.kgarabic.R
import db.migrations.PreferencesStore
import kotlinx.coroutines.runBlocking
import network.ServiceRegistry
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The app's objects built as its DI builds them, against the backend stand-in, and a host for a
 * screen: an activity with a NavHostFragment on the app's navigation graph (its destinations
 * swapped for plain fragments, starting at the login) whose child is the screen under test, kept
 * at CREATED as long as the generated data-binding mapper is not in the build (the test gives it
 * its binding).
 */
class AuthTestApp {
    val app: Application = RuntimeEnvironment.getApplication()
    val baseUrl: String = StubServer.start(0).also { ServiceRegistry.baseUrl = it }
    val db: AppDatabase = Room.databaseBuilder(app, AppDatabase::class.java, "isa-student-db8")
        .allowMainThreadQueries().build()
    val prefs = PreferencesStore(app)
    val session = SessionRepository(db.getUnitDao(), db.getResponseStatusDao(), db.getContentDao(),
        db.getChallengeDao(), db.getLevelDao(), db.getStatisticsDao())
    /** The first screen's repository; the DI gives each view model its own (a factory). */
    val repository = newRepository()
    val remote: StudentViewModel = repository.remoteLocalDataSource
    val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val navHost = NavHostFragment()
    val nav: NavController

    init {
        // The loading dialog is one instance per process.
        LoadingDialog.instance = null
        // Let the view model's token loader (started by its constructor) finish, as at app start.
        runBlocking { db.getUnitDao().getFirstStudent() }
        Thread.sleep(200)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        nav = navHost.navController
        val graph = nav.navInflater.inflate(R.navigation.nav_graph)
        for (destination in graph) {
            (destination as? FragmentNavigator.Destination)?.setClassName(Fragment::class.java.name)
        }
        graph.setStartDestination(R.id.loginFragment)
        nav.graph = graph
    }

    fun newRepository() = StudentRepositoryImpl(session, StudentViewModel(app,
        ServiceRegistry.instance.create(StudentApi::class.java), db.getUnitDao(), session,
        db.getResponseStatusDao(), db.getContentDao(), prefs))

    fun <F : Fragment> host(fragment: F): F {
        navHost.childFragmentManager.beginTransaction().add(fragment, "screen")
            .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        return fragment
    }

    /** Runs the main looper (and lets the background work go on) until [condition] holds. */
    fun idleUntil(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun student(): StudentInfoEntity? = runBlocking { db.getUnitDao().getFirstStudent() }

    /** Restarts the stand-in on the same port with a changed seed: what the exam pages do on the server. */
    fun restartBackendWith(change: (String) -> String) {
        val seed = java.io.File.createTempFile("seed", ".json")
        seed.writeText(change(javaClass.getResource("/stubserver/seed.json")!!.readText()))
        StubServer.stop()
        StubServer.start(java.net.URI(baseUrl).port, seed.toPath())
    }

    fun close() {
        stopKoin()
        // The database stays open: the app's background writes (GlobalScope) may still be running,
        // and one failing on a closed database would end the test JVM (Android's uncaught-exception
        // handler exits the process).
        StubServer.stop()
        ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
    }
}
