package com.ralvovio.istartarabic.vvm.auth.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import app.databinding.FormBindingBase
import app.lifecycle.state.LoginObserver
import app.lifecycle.state.LoginViewModel
import app.student.StudentRepositoryImpl
import com.ralvovio.istartarabic.data.entities.ResponseStatus
import com.google.android.material.textfield.TextInputLayout
import com.ralvovio.kgarabic.R
import core.BindingAdapters
import logging.DebugLog
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * Login screen: user name and password (two-way bound to LoginViewModel), the login button and
 * the forgot-password link. LoginObserver handles the login's streams: the login response (0),
 * its outcome (1) and the request status (2).
 */
class LoginFragment : BindingAdapters<ViewDataBinding, LoginViewModel>(R.layout.fragment_login),
    View.OnClickListener {

    /** The token of the last login response, handed to the placement / level exam screen. */
    @JvmField
    var pendingText: String? = null

    @JvmField
    var loadingDialog: DialogFragment? = null

    @JvmField
    val viewModel: Lazy<LoginViewModel> = koinViewModel()

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.log()
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FormBindingBase).submitButton.setOnClickListener(this)
        (binding as FormBindingBase).secondLabel.setOnClickListener(this)
    }

    override fun getViewModel(): LoginViewModel = viewModel.value

    /** Whether this fragment observes its view model already (see [observeViewModel]). */
    private var observing = false

    /**
     * Observed once per fragment, with the fragment as owner: the view model outlives the view while
     * login is on the back stack, and its LiveData would hand their last reply to observers made for
     * a new view, which would act on it again.
     */
    override fun observeViewModel(viewModel: LoginViewModel) {
        if (observing) return
        observing = true
        (viewModel.userNameValid.value as LiveData<*>).observe(this, LoginObserver(this, 0))
        (viewModel.formValid.value as LiveData<*>).observe(this, LoginObserver(this, 1))
        (viewModel.passwordValid.value as LiveData<*>).observe(this, LoginObserver(this, 2))
        // A login that succeeds keeps the form's credentials, for the placement test and level exam
        // screens, which log in again with them when the exam is done
        // (AudioRecordViewModel.loginSavedCredentials); a refused one leaves the stored ones as they were.
        (viewModel.formValid.value as LiveData<ResponseStatus>).observe(this) { status ->
            if (status.isSuccess == true) {
                viewModel.appPreferences.putString("userName", viewModel.userNameLiveData.value.toString())
                viewModel.appPreferences.putString("password", viewModel.passwordLiveData.value.toString())
            }
        }
    }

    override fun onClick(view: View?) {
        val form = binding as FormBindingBase
        when (view) {
            form.submitButton -> {
                val userName = form.firstInput.text.toString()
                val password = form.secondInput.text.toString()
                val userNameFilled = checkFilled(R.id.usernameInputLayout, userName)
                val passwordFilled = checkFilled(R.id.passwordInputLayout, password)
                if (userNameFilled && passwordFilled) {
                    form.firstLabel.visibility = View.INVISIBLE
                    (viewModel.value.studentRepository as StudentRepositoryImpl).registerDevice(userName, password)
                }
            }
            form.secondLabel -> findNavController().navigate(R.id.action_to_forgetPass)
        }
    }

    /** Shows the required-field error on an empty or blank field, the valid icon otherwise. */
    private fun checkFilled(layoutId: Int, text: String): Boolean {
        val layout = binding.root.findViewById<TextInputLayout>(layoutId)
        return if (text.isBlank()) {
            layout.error = layout.resources.getString(R.string.required_field_error)
            layout.errorIconDrawable = errorIcon
            false
        } else {
            layout.errorIconDrawable = null
            layout.error = ""
            layout.endIconDrawable = validIcon
            true
        }
    }
}
