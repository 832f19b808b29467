package com.ralvovio.istartarabic.vvm.base

import android.content.Intent
import android.net.Uri
import android.util.Base64
import app.data.dao.StudentInfoDao
import app.student.ProfileRepository
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.kgarabic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.AppRun

/** The app's start through AppActivity; the splash routes to login, games or the dashboard. */
@RunWith(RobolectricTestRunner::class)
class AppActivityTest {

    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    /** A stored student whose token expires in an hour, as login leaves it. */
    private fun storeSession() {
        val payload = "{\"expired_at\":\"${System.currentTimeMillis() / 1000 + 3600}\"}"
        val token = "h." + Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".s"
        val dao = GlobalContext.get().get<StudentInfoDao>()
        runBlocking { dao.insert(StudentInfoEntity(token = token, student_id = "1", autoLogin = true)) }
    }

    @Test
    fun withoutASessionTheAppGoesToLogin() {
        assertEquals(R.id.loginFragment, run.start())
    }

    @Test
    fun aKnownStudentLogsInFromTheStartAndReachesTheDashboard() {
        assertEquals(R.id.dashboardFragment, run.logIn("ahmad", "ahmad123"))
        val student = runBlocking { GlobalContext.get().get<StudentInfoDao>().getFirstStudent() }
        assertEquals("ahmad", student?.student_login_name)
        // The levels are saved after the student, off the main thread.
        val repository = GlobalContext.get().get<ProfileRepository>()
        assertTrue(run.idleUntil { runBlocking(Dispatchers.IO) { repository.getLevelsWithSubLevels() }.isNotEmpty() })
    }

    @Test
    fun withASessionTheAppGoesToTheDashboard() {
        storeSession()
        assertEquals(R.id.dashboardFragment, run.start())
    }

    @Test
    fun aGameNotificationWithASessionOpensTheGames() {
        storeSession()
        val link = "https://links.example/?link=" + Uri.encode("https://app.example/open?action=open_game")
        // The notification's intent names the activity and the link, with no action.
        assertEquals(R.id.gamesFragment, run.start(Intent().setData(Uri.parse(link))))
    }
}
