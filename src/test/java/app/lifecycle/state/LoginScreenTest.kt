package app.lifecycle.state

import android.view.View
import androidx.lifecycle.LiveData
import app.databinding.LoginBinding
import com.google.android.material.textfield.TextInputLayout
import com.ralvovio.istartarabic.vvm.auth.login.LoginFragment
import com.ralvovio.istartarabic.vvm.base.ISAApplication
import com.ralvovio.kgarabic.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Login (J02): LoginFragment's form and LoginObserver's routing against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISAApplication::class)
class LoginScreenTest {

    private lateinit var t: AuthTestApp
    private lateinit var login: LoginFragment
    private lateinit var form: LoginBinding

    @Before
    fun setUp() {
        t = AuthTestApp()
        val viewModel = LoginViewModel(t.app, t.prefs, t.repository)
        loadKoinModules(module { viewModel { viewModel } })
        login = t.host(LoginFragment())
        form = LoginBinding(t.activity.layoutInflater.inflate(R.layout.fragment_login, null))
        login.binding = form
        // The streams LoginFragment.observeViewModel hands to LoginObserver.
        (viewModel.userNameValid.value as LiveData<Any?>).observeForever(LoginObserver(login, 0))
        (viewModel.formValid.value as LiveData<Any?>).observeForever(LoginObserver(login, 1))
        (viewModel.passwordValid.value as LiveData<Any?>).observeForever(LoginObserver(login, 2))
    }

    @After
    fun tearDown() = t.close()

    private fun logIn(userName: String, password: String) {
        form.firstInput.setText(userName)
        form.secondInput.setText(password)
        login.onClick(form.submitButton)
    }

    @Test
    fun knownStudentReachesTheDashboardWithStudentAndLevelsSaved() {
        logIn("ahmad", "ahmad123")
        t.idleUntil("the loading dialog") { login.loadingDialog != null }

        t.idleUntil("the dashboard") { t.nav.currentDestination?.id == R.id.dashboardFragment }
        assertFalse(login.loadingDialog!!.isAdded)
        t.idleUntil("the saved student") { t.student()?.autoLogin == true }
        assertEquals("ahmad", t.student()?.student_login_name)
        assertEquals(t.remote.token, t.student()?.token)
        assertTrue(runBlocking { t.session.isSessionValid() })
        t.idleUntil("the saved levels") { t.repository.levelsWithSubLevels.isNotEmpty() }
    }

    @Test
    fun emptyFieldsAndAWrongPasswordShowTheirErrors() {
        logIn("", " ")
        val required = t.app.getString(R.string.required_field_error)
        assertEquals(required, form.root.findViewById<TextInputLayout>(R.id.usernameInputLayout).error)
        assertEquals(required, form.root.findViewById<TextInputLayout>(R.id.passwordInputLayout).error)
        assertNull(t.remote.requestStatus.value)

        logIn("ahmad", "wrong")
        t.idleUntil("the error label") { form.firstLabel.visibility == View.VISIBLE }
        assertTrue(form.firstLabel.text.isNotBlank())
        assertEquals(R.id.loginFragment, t.nav.currentDestination?.id)
        assertNull(t.student())
    }
}
