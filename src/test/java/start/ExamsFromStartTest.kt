/*
 * Runs the app from its start for two students whose login leads to an exam page in a WebView, and
 * checks the page's URL and token header. It then acts for the page by restarting the stub server
 * with the exam marked done and calling the page's JavaScript bridge. After that, the app must
 * move on and store the changed student.
 */
package start

import android.webkit.WebView
import app.data.dao.StudentInfoDao
import app.messages.PlacementJsBridge
import app.messages.PlacementNavJsBridge
import com.ralvovio.kgarabic.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the app's start: placement test after login, level exam from the units screen's redirect. */
@RunWith(RobolectricTestRunner::class)
class ExamsFromStartTest {

    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    private fun student() = runBlocking { GlobalContext.get().get<StudentInfoDao>().getFirstStudent() }

    /** The exam's page marks it done on the server: the stand-in starts again with [from] changed to [to]. */
    private fun serverMarks(from: String, to: String) {
        val seed = java.io.File.createTempFile("seed", ".json")
        val text = javaClass.getResource("/stubserver/seed.json")!!.readText()
        // Failing when the text is absent stops a changed seed from turning the replace into a
        // silent no-op.
        assertTrue(text.contains(from))
        seed.writeText(text.replace(from, to))
        // Restarting on the same port keeps the base URL the app already uses pointing at the new
        // server.
        val port = java.net.URI(stubserver.StubServer.baseUrl()).port
        stubserver.StubServer.stop()
        stubserver.StubServer.start(port, seed.toPath())
    }

    /** The page's WebView as the screen that shows loaded it. */
    private fun page() = shadowOf(run.screen.requireView().findViewById<WebView>(R.id.webView))

    @Test
    fun aPlacementStudentTakesTheTestAndMovesOnToTheDashboard() {
        assertEquals(R.id.placementFragment, run.logIn("omar", "omar123"))
        val student = student()!!
        assertTrue(page().lastLoadedUrl.startsWith(stubserver.StubServer.baseUrl() + "web/placement-test?student_id="))
        assertEquals(student.token, page().lastAdditionalHttpHeaders["token"])
        // Before the test is done, the stored student is not marked for automatic login. The end
        // of the test checks that this turns true.
        assertEquals(false, student.autoLogin)

        // The server is changed before the bridge call, so whatever the app loads next already
        // sees the finished test.
        serverMarks("\"student_finish_placement_test\": \"0\"", "\"student_finish_placement_test\": \"1\"")
        (page().getJavascriptInterface("app") as PlacementNavJsBridge).placementTestFinish()
        assertEquals(R.id.dashboardFragment, run.leave(R.id.placementFragment))
        assertTrue(run.idleUntil { student()?.autoLogin == true })
    }

    @Test
    fun theUnitsScreenRedirectsToTheLevelExamWhichUpdatesTheStudentWhenDone() {
        assertEquals(R.id.levelExamFragment, run.logIn("sara", "sara123"))
        run.activity.navController.navigate(R.id.action_to_units)
        assertTrue(run.idleUntil { run.destination == R.id.levelExamFragment && run.screen.view != null })
        // The redirect pushes the exam on top of the units screen rather than replacing it.
        assertEquals(R.id.unitsFragment, run.activity.navController.previousBackStackEntry?.destination?.id)
        assertEquals(stubserver.StubServer.baseUrl() + "web/level-exam?exam_id=77", page().lastLoadedUrl)
        assertEquals(student()!!.token, page().lastAdditionalHttpHeaders["token"])

        serverMarks("\"student_level_exam\": \"1\"", "\"student_level_exam\": \"0\"")
        val bridge = page().getJavascriptInterface("app") as PlacementJsBridge
        bridge.finishTask("")
        bridge.complete()
        // The stored flag can only become 0 from the restarted server's seed, so this shows the
        // app read the student again after the bridge calls.
        assertTrue(run.idleUntil { student()?.student_level_exam == "0" })
    }
}
