package com.ralvovio.istartarabic.vvm.base

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import app.data.dao.StudentInfoDao
import app.databinding.LoginBinding
import app.student.ProfileRepository
import kotlinx.coroutines.Dispatchers
import com.ralvovio.istartarabic.vvm.auth.login.LoginFragment
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.kgarabic.R
import kotlinx.coroutines.runBlocking
import network.ServiceRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J01: the app's start through AppActivity; the splash routes to login, games or the dashboard. */
@RunWith(RobolectricTestRunner::class)
class AppActivityTest {

    @Before
    fun setUp() {
        ServiceRegistry.baseUrl = stubserver.StubServer.start(0)
    }

    @After
    fun tearDown() {
        stubserver.StubServer.stop()
        ServiceRegistry.baseUrl = ServiceRegistry.DEFAULT_BASE_URL
    }

    /** A stored student whose token expires in an hour, as login leaves it. */
    private fun storeSession() {
        val payload = "{\"expired_at\":\"${System.currentTimeMillis() / 1000 + 3600}\"}"
        val token = "h." + Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".s"
        val dao = GlobalContext.get().get<StudentInfoDao>()
        runBlocking { dao.insert(StudentInfoEntity(token = token, student_id = "1", autoLogin = true)) }
    }

    private lateinit var activity: AppActivity

    /** Runs the main looper until [destination] is no longer the current one. */
    private fun leave(destination: Int): Int? {
        val end = System.currentTimeMillis() + 10_000
        while (activity.navController.currentDestination?.id == destination && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return activity.navController.currentDestination?.id
    }

    /** Starts the app and runs it until the splash has moved on. */
    private fun start(intent: Intent): Int? {
        activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        return leave(R.id.splashFragment)
    }

    @Test
    fun withoutASessionTheAppGoesToLogin() {
        assertEquals(R.id.loginFragment, start(Intent(Intent.ACTION_MAIN)))
    }

    @Test
    fun aKnownStudentLogsInFromTheStartAndReachesTheDashboard() {
        assertEquals(R.id.loginFragment, start(Intent(Intent.ACTION_MAIN)))
        val login = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as LoginFragment
        val form = login.binding as LoginBinding
        form.firstInput.setText("ahmad")
        form.secondInput.setText("ahmad123")
        form.submitButton.performClick()
        assertEquals(R.id.dashboardFragment, leave(R.id.loginFragment))
        val student = runBlocking { GlobalContext.get().get<StudentInfoDao>().getFirstStudent() }
        assertEquals("ahmad", student?.student_login_name)
        // The levels are saved after the student, off the main thread.
        val repository = GlobalContext.get().get<ProfileRepository>()
        val end = System.currentTimeMillis() + 10_000
        while (runBlocking(Dispatchers.IO) { repository.getLevelsWithSubLevels() }.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        assertTrue(runBlocking(Dispatchers.IO) { repository.getLevelsWithSubLevels() }.isNotEmpty())
    }

    @Test
    fun withASessionTheAppGoesToTheDashboard() {
        storeSession()
        assertEquals(R.id.dashboardFragment, start(Intent(Intent.ACTION_MAIN)))
    }

    @Test
    fun aGameNotificationWithASessionOpensTheGames() {
        storeSession()
        val link = "https://links.example/?link=" + Uri.encode("https://app.example/open?action=open_game")
        // The notification's intent names the activity and the link, with no action.
        assertEquals(R.id.gamesFragment, start(Intent().setData(Uri.parse(link))))
    }
}
