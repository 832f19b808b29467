/*
 * Checks the login form and forgot-password flow from a cold start. An empty submit marks both
 * fields as required, and a wrong password shows an error, keeps the login screen and stores no
 * user name. Back from the placement test returns to login with no dialog. The forgotPassword
 * helper opens that screen from the login form's second label and submits a user. A known user
 * then gets a message in the shared LoadingDialog, and an unknown user gets the form's own error
 * text.
 */
package start

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.databinding.AbstractLoginBinding
import app.databinding.LoginBinding
import com.google.android.material.textfield.TextInputLayout
import com.ralvovio.istartarabic.LoadingDialog
import com.ralvovio.istartarabic.vvm.auth.forgetpass.ForgetPassFragment
import com.ralvovio.istartarabic.vvm.auth.login.LoginFragment
import com.ralvovio.kgarabic.R
import org.junit.After
import db.migrations.PreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the app's start: the login form's errors, forgot password for a known and an unknown user. */
@RunWith(RobolectricTestRunner::class)
class LoginErrorsFromStartTest {

    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun emptyFieldsAndAWrongPasswordShowTheirErrors() {
        // start opens the app without logging in, so the login screen shows.
        run.start()
        val form = (run.screen as LoginFragment).binding as LoginBinding
        // Submitting with both fields empty sets the same required_field_error on both input
        // layouts.
        form.submitButton.performClick()
        val required = run.activity.getString(R.string.required_field_error)
        assertEquals(required, form.root.findViewById<TextInputLayout>(R.id.usernameInputLayout).error)
        assertEquals(required, form.root.findViewById<TextInputLayout>(R.id.passwordInputLayout).error)

        form.firstInput.setText("ahmad")
        form.secondInput.setText("wrong")
        form.submitButton.performClick()
        // The wrong-password error comes from an asynchronous reply, so the check waits for the
        // label to show.
        assertTrue(run.idleUntil { form.firstLabel.visibility == View.VISIBLE })
        assertTrue(form.firstLabel.text.isNotBlank())
        assertEquals(R.id.loginFragment, run.destination)
        // The refused credentials are not kept for the next login form.
        assertEquals("", PreferencesStore(run.activity).getString("userName"))
    }

    @Test
    fun backFromThePlacementTestStaysOnLogin() {
        // logIn returns the destination reached, which for this account is the placement test.
        assertEquals(R.id.placementFragment, run.logIn("omar", "omar123"))
        run.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(run.idleUntil { run.destination == R.id.loginFragment && run.screen.view != null })
        // An extra idle lets any pending fragment transaction, such as a dialog, commit before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.loginFragment, run.destination)
        // No fragment tagged "dialog" may be left on the login screen.
        assertNull(run.screen.parentFragmentManager.findFragmentByTag("dialog"))
    }

    private fun forgotPassword(user: String): AbstractLoginBinding {
        run.start()
        ((run.screen as LoginFragment).binding as LoginBinding).secondLabel.performClick()
        // Both conditions are waited on because the destination changes before the fragment is
        // created.
        run.idleUntil { run.destination == R.id.forgetPassFragment && run.screen is ForgetPassFragment }
        val form = (run.screen as ForgetPassFragment).binding as AbstractLoginBinding
        form.inputText.setText(user)
        form.submitButton.performClick()
        return form
    }

    @Test
    fun forgotPasswordForAKnownUserShowsSuccess() {
        forgotPassword("ahmad")
        // Every step is null-safe because the shared dialog and its view may not exist yet while
        // polling.
        val subtitle = { LoadingDialog.instance?.view?.findViewById<TextView>(R.id.error_message_tv)?.text?.toString() }
        assertTrue(run.idleUntil { !subtitle().isNullOrBlank() })
    }

    @Test
    fun forgotPasswordForAnUnknownUserShowsTheError() {
        val form = forgotPassword("nobody")
        // An unknown user gets the form's own error text, and no dialog is expected.
        assertTrue(run.idleUntil { form.errorText.visibility == View.VISIBLE })
        assertTrue(form.errorText.text.isNotBlank())
    }
}
