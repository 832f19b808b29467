package forgotpassword

import android.view.View
import androidx.lifecycle.LiveData
import app.databinding.ForgotPasswordBinding
import app.lifecycle.state.AuthTestApp
import app.messages.LoadState
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.entities.ResponseStatus
import com.ralvovio.istartarabic.vvm.auth.forgetpass.ForgetPassFragment
import com.ralvovio.kgarabic.BR
import com.ralvovio.kgarabic.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import text.TextInputWatcher

/** Forgot password (J03): ForgetPassFragment's form, its view model and observers against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    private lateinit var t: AuthTestApp
    private lateinit var screen: ForgetPassFragment
    private lateinit var form: ForgotPasswordBinding
    private lateinit var viewModel: ForgotPasswordViewModel

    @Before
    fun setUp() {
        t = AuthTestApp()
        viewModel = ForgotPasswordViewModel(t.app, t.repository)
        loadKoinModules(module { viewModel { viewModel } })
        screen = t.host(ForgetPassFragment())
        form = ForgotPasswordBinding(t.activity.layoutInflater.inflate(R.layout.fragment_forget_pass, null))
        screen.binding = form
        // What the base fragment's and ForgetPassFragment's onViewCreated / observeViewModel do.
        form.setVariable(BR.viewModel, viewModel)
        form.executePendingBindings()
        form.inputText.addTextChangedListener(TextInputWatcher(2, screen))
        (viewModel.successEvent.value as LiveData<Any?>).observeForever(ForgotPasswordObserver(screen, 0))
        (viewModel.errorEvent.value as LiveData<Any?>).observeForever(ForgotPasswordObserver(screen, 1))
    }

    @After
    fun tearDown() = t.close()

    private fun submit(userName: String) {
        form.inputText.setText(userName)
        screen.onClick(form.submitButton)
    }

    @Test
    fun knownUserGetsTheSuccessMessage() {
        submit("")
        assertEquals(t.app.getString(R.string.required_field_error), form.inputLayout.error)
        assertNull(t.remote.requestStatus.value)

        submit("ahmad")
        assertEquals("ahmad", viewModel.email.value)
        t.idleUntil("the answer") { (t.remote.requestStatus.value as RequestStatus?)?.status == LoadState.REFRESH }
        assertEquals(true, (t.remote.responseStatus.value as ResponseStatus).isSuccess)
        assertTrue(screen.loadingDialog!!.isAdded)
        assertEquals(View.INVISIBLE, form.errorText.visibility)
    }

    @Test
    fun unknownUserGetsTheError() {
        submit("nobody")
        t.idleUntil("the error text") { form.errorText.visibility == View.VISIBLE }
        assertEquals((t.remote.responseStatus.value as ResponseStatus).message, form.errorText.text.toString())
        assertEquals(LoadState.FAILED, (t.remote.requestStatus.value as RequestStatus).status)
    }
}
