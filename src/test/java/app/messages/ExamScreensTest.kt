package app.messages

import androidx.lifecycle.LiveData
import app.databinding.LoginBinding
import app.lifecycle.state.AuthTestApp
import app.lifecycle.state.LoginObserver
import app.lifecycle.state.LoginViewModel
import app.recording.ui.AudioRecordViewModel
import com.ralvovio.istartarabic.LevelExamFragment
import com.ralvovio.istartarabic.PlacementFragment
import com.ralvovio.istartarabic.vvm.auth.login.LoginFragment
import com.ralvovio.istartarabic.vvm.base.ISAApplication
import com.ralvovio.kgarabic.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Placement test (J13) and level exam (J12): routed to after login, finished through their JS bridges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISAApplication::class)
class ExamScreensTest {

    private lateinit var t: AuthTestApp
    @Before
    fun setUp() {
        t = AuthTestApp()
        val loginViewModel = LoginViewModel(t.app, t.prefs, t.repository)
        loadKoinModules(module {
            viewModel { loginViewModel }
            viewModel { AudioRecordViewModel(t.app, t.prefs, t.newRepository()) }
        })
    }

    @After
    fun tearDown() = t.close()

    /** Logs in through the login screen and returns the arguments of the screen it leads to. */
    private fun logIn(userName: String, password: String, screen: Int) = t.nav.let { nav ->
        val login = t.host(LoginFragment())
        val form = LoginBinding(t.activity.layoutInflater.inflate(R.layout.fragment_login, null))
        login.binding = form
        val viewModel = login.viewModel.value
        (viewModel.userNameValid.value as LiveData<Any?>).observeForever(LoginObserver(login, 0))
        (viewModel.formValid.value as LiveData<Any?>).observeForever(LoginObserver(login, 1))
        form.firstInput.setText(userName)
        form.secondInput.setText(password)
        login.onClick(form.submitButton)
        t.idleUntil("the next screen") { nav.currentDestination?.id == screen }
        nav.currentBackStackEntry!!.arguments!!
    }

    @Test
    fun placementTestFinishedThroughItsBridgeMovesOnToTheDashboard() {
        val args = logIn("omar", "omar123", R.id.placementFragment)
        assertTrue(args.getString("url")!!.startsWith(t.baseUrl + "web/placement-test?student_id="))
        assertEquals(t.remote.token, args.getString("token"))
        t.idleUntil("the saved student") { t.student()?.student_login_name == "omar" }
        assertFalse(runBlocking { t.session.isSessionValid() })

        // The page has the test marked as done on the server, then calls the bridge.
        t.restartBackendWith { it.replace("\"school_placment_test\": \"1\", \"student_finish_placement_test\": \"0\"",
            "\"school_placment_test\": \"1\", \"student_finish_placement_test\": \"1\"") }
        val placement = t.host(PlacementFragment())
        val exams = placement.viewModel.value
        (exams.audioPermissionState.value as LiveData<Any?>).observeForever(PlacementStatusObserver(placement, 0))
        PlacementNavJsBridge(t.activity, exams).placementTestFinish()

        t.idleUntil("the dashboard") { t.nav.currentDestination?.id == R.id.dashboardFragment }
        t.idleUntil("the session") { runBlocking { t.session.isSessionValid() } }
    }

    @Test
    fun levelExamFinishedThroughItsBridgeUpdatesTheStudent() {
        val args = logIn("sara", "sara123", R.id.levelExamFragment)
        assertEquals(t.baseUrl + "web/level-exam?exam_id=77", args.getString("url"))
        assertEquals("77", args.getString("levelExamId"))
        assertFalse(args.getBoolean("isAssessment"))
        t.idleUntil("the saved student") { t.student()?.student_level_exam == "1" }

        t.restartBackendWith { it.replace("\"student_level_exam\": \"1\", \"level_exam_id\": \"77\"",
            "\"student_level_exam\": \"0\", \"level_exam_id\": \"77\"") }
        val bridge = PlacementJsBridge(t.activity, t.host(LevelExamFragment()).viewModel.value)
        bridge.finishTask("")
        bridge.complete()

        t.idleUntil("the updated student") { t.student()?.student_level_exam == "0" }
    }
}
