/*
 * Forgot-password screen: it hides the action bar and adjusts the host activity's toolbar on
 * resume, and it sends the entered email to the reset endpoint when submit is pressed. Depending
 * on emailMode, onClick either fires the request, whose result goes through ApiResponseCallback,
 * or just checks that the input field is not empty. Success and error events from
 * ForgotPasswordViewModel reach ForgotPasswordObserver, tagged 0 and 1.
 */
package com.ralvovio.istartarabic.vvm.auth.forgetpass

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import core.BindingAdapters
import androidx.databinding.ViewDataBinding
import com.ralvovio.istartarabic.LoadingDialog
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import app.databinding.AbstractLoginBinding
import app.databinding.LevelProgressBinding
import io.reactivex.schedulers.Schedulers
import forgotpassword.ForgotPasswordObserver
import forgotpassword.ForgotPasswordViewModel
import logging.DebugLog
import app.student.ApiResponseCallback
import app.student.StudentRepositoryImpl
import text.TextInputWatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgetPassFragment : BindingAdapters<ViewDataBinding, ViewModel>(R.layout.fragment_forget_pass), View.OnClickListener {

    var loadingDialog: LoadingDialog? = null
    /**
     * Chooses onClick's branch: true sends the request, false only validates the field.
     */
    var emailMode = false;

    private val viewModel: ForgotPasswordViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.log()
    }

    override fun onResume() {
        super.onResume()

        val setSupportActionBar = (activity as AppCompatActivity).supportActionBar;
        setSupportActionBar?.hide();

        // The host must be AppActivity or this cast throws; the valueText of its level-progress
        // binding is used as the toolbar.
        val activity = activity as AppActivity
        val levelProgressBinding: LevelProgressBinding = activity.binding.levelProgress
        val toolbar:Toolbar = levelProgressBinding.valueText as Toolbar

        toolbar.findViewById<AppCompatImageView>(R.id.homeIcon)?.visibility = View.VISIBLE

        toolbar.setTitle("")


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as AbstractLoginBinding).submitButton.setOnClickListener(this)
        var inputTextWatcher = TextInputWatcher(2, this)
        (binding as AbstractLoginBinding).inputText.addTextChangedListener(inputTextWatcher)
    }

    override fun getViewModel(): ViewModel {
        return viewModel
    }

    override fun observeViewModel(viewModel: ViewModel) {
        // The observers bind to viewLifecycleOwner, so they detach when the view is destroyed, and
        // a recreated view gets fresh ones.
        viewModel.let {
            (viewModel as ForgotPasswordViewModel).successEvent.value.observe(viewLifecycleOwner, ForgotPasswordObserver(this, 0))
            (viewModel as ForgotPasswordViewModel).errorEvent.value.observe(viewLifecycleOwner, ForgotPasswordObserver(this, 1))

        }
    }

    override fun onClick(view: View?) {
        view?.let {
            when(it){
                (binding as AbstractLoginBinding).submitButton ->{

                    if(emailMode){

                        (binding as AbstractLoginBinding).errorText.visibility = View.INVISIBLE
                        var loggedInViewModel = viewModel
                        var email = loggedInViewModel.email.value.toString()

                        // The repository must be a StudentRepositoryImpl or this cast throws; its
                        // remoteLocalDataSource holds the language, API service and request status
                        // used below.
                        var studentRepositoryImpl = loggedInViewModel.repository as StudentRepositoryImpl
                        var studentViewModel = studentRepositoryImpl.remoteLocalDataSource
                        // The status is marked RUNNING before the call is made.
                        studentViewModel.setRequestStatus(RequestStatus.RUNNING)
                        var langugae = studentViewModel.language;
                        // The request runs on the io scheduler, and its result is delivered on the
                        // main thread to ApiResponseCallback, which is given the data source and
                        // 1.
                        studentViewModel.apiService.forgetPassword(langugae, email, "ANDROID")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ApiResponseCallback(studentViewModel, 1))

                    } else{

                        // Only emptiness is checked: any non-empty text, even a single space,
                        // clears the error and shows the valid icon.
                        val length = (binding as AbstractLoginBinding).inputText.text.toString().length
                        val layout = (binding as AbstractLoginBinding).inputLayout
                        if (length == 0) {
                            // An empty field shows the required-field message with errorIcon.
                            layout.error = layout.resources.getString(R.string.required_field_error)
                            layout.errorIconDrawable = errorIcon
                        } else{
                            layout.errorIconDrawable = null
                            layout.error = ""
                            layout.endIconDrawable =  validIcon
                        }


                    }

                }
            }
        }
    }
}
