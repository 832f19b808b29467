/*
 * Lets the student change their password using old, new and confirm fields. Text watchers on the
 * fields get this fragment and an index, and the three public filled flags are read by
 * isFormFilled and validateInputs. A click on updateBtn runs validateInputs, which sets error and
 * valid icons on the layouts. Only when it returns true is changePassword sent through the
 * repository's remote data source. The profile LiveData is observed through FragmentObserver with
 * index 1.
 */
package com.ralvovio.istartarabic.vvm.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import com.ralvovio.istartarabic.LoadingDialog
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import app.messages.FragmentObserver
import androidx.core.content.ContextCompat
import core.BindingAdapters
import androidx.databinding.ViewDataBinding
import app.databinding.ChangePasswordBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import app.settings.ChangePasswordTextWatcher
import app.settings.StudentProfileViewModel
import app.student.ApiResponseCallback
import app.student.StudentRepositoryImpl
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : BindingAdapters<ViewDataBinding, ViewModel>(R.layout.fragment_change_password),
    View.OnClickListener {
    /**
     * Public so other classes can set it. Nothing in this class assigns these flags.
     */
    @JvmField var firstFieldFilled = false
    @JvmField var secondFieldFilled = false
    @JvmField var thirdFieldFilled = false
    /**
     * Neither assigned nor dismissed anywhere in this class.
     */
    @JvmField var loadingDialog: LoadingDialog? = null
    private val viewModelLazy = viewModel<StudentProfileViewModel>()

    /**
     * Returns the base ViewModel type, so onClick casts viewModelLazy.value itself to reach
     * StudentProfileViewModel.
     */
    override fun getViewModel(): ViewModel {
        return this.viewModelLazy.value as StudentProfileViewModel
    }

    override fun observeViewModel(viewModel: ViewModel) {
        (viewModel as StudentProfileViewModel).profile.observe(
            viewLifecycleOwner,
            FragmentObserver(this, 1)
        )
    }

    /** True once all three fields hold text (the save button follows it). */
    fun isFormFilled(): Boolean = firstFieldFilled && secondFieldFilled && thirdFieldFilled

    /**
     * Returns true only when all three fields are filled and newPasswordET's text equals
     * confirmPasswordET's text. The first branch marks the fields with errors and returns false.
     */
    fun validateInputs(): Boolean {
        if (this.firstFieldFilled && this.secondFieldFilled && this.thirdFieldFilled && (binding as ChangePasswordBinding).newPasswordET.text.toString() != (binding as ChangePasswordBinding).confirmPasswordET.text.toString()) {
            // In this branch oldPasswordInputLayout reflects whether oldPasswordET is empty.
            // newPasswordInputLayout reflects whether newPasswordET is empty.
            val length = (binding as ChangePasswordBinding).oldPasswordET.text.toString().length
            val textInputLayout = (binding as ChangePasswordBinding).oldPasswordInputLayout
            if (length == 0) {
                textInputLayout.error =
                    textInputLayout.resources.getString(R.string.required_field_error)
                textInputLayout.errorIconDrawable = errorIcon
            } else {
                textInputLayout.errorIconDrawable = null
                textInputLayout.error = ""
                textInputLayout.endIconDrawable = validIcon
            }
            (binding as ChangePasswordBinding).errorMessageTV.visibility = View.VISIBLE
            val string = resources.getString(R.string.password_not_match_error)
            (binding as ChangePasswordBinding).errorMessageTV.text = string
            val length2 = (binding as ChangePasswordBinding).newPasswordET.text.toString().length
            val textInputLayout2 = (binding as ChangePasswordBinding).newPasswordInputLayout
            if (length2 == 0) {
                // In this branch an empty new password gets the mismatch message, not the
                // required-field one.
                textInputLayout2.error =
                    textInputLayout2.resources.getString(R.string.password_not_match_error)
                textInputLayout2.errorIconDrawable = errorIcon
            } else {
                textInputLayout2.errorIconDrawable = null
                textInputLayout2.error = ""
                textInputLayout2.endIconDrawable = validIcon
            }
            // In this branch the confirm layout gets the mismatch error and errorIcon whether it
            // holds text or not.
            val string2 = resources.getString(R.string.password_not_match_error)
            (binding as ChangePasswordBinding).confirmPasswordInputLayout.error = string2
            (binding as ChangePasswordBinding).confirmPasswordInputLayout.errorIconDrawable = errorIcon
            return false
        } else if (!this.firstFieldFilled || !this.secondFieldFilled || !this.thirdFieldFilled || (binding as ChangePasswordBinding).newPasswordET.text.toString() != (binding as ChangePasswordBinding).confirmPasswordET.text.toString()) {
            return false
        } else {
            (binding as ChangePasswordBinding).errorMessageTV.visibility = View.INVISIBLE
            val length3 = (binding as ChangePasswordBinding).oldPasswordET.text.toString().length
            val textInputLayout3 = (binding as ChangePasswordBinding).oldPasswordInputLayout
            if (length3 == 0) {
                textInputLayout3.error =
                    textInputLayout3.resources.getString(R.string.required_field_error)
                textInputLayout3.errorIconDrawable = errorIcon
            } else {
                textInputLayout3.errorIconDrawable = null
                textInputLayout3.error = ""
                textInputLayout3.endIconDrawable = validIcon
            }
            (binding as ChangePasswordBinding).newPasswordInputLayout.errorIconDrawable = null
            (binding as ChangePasswordBinding).newPasswordInputLayout.error = ""
            (binding as ChangePasswordBinding).newPasswordInputLayout.endIconDrawable = validIcon
            (binding as ChangePasswordBinding).confirmPasswordInputLayout.errorIconDrawable =
                null
            (binding as ChangePasswordBinding).confirmPasswordInputLayout.error = ""
            (binding as ChangePasswordBinding).confirmPasswordInputLayout.endIconDrawable = validIcon
            return true
        }
    }

    override fun onClick(view: View) {
        // Because && short-circuits, validateInputs and its error marking run only for updateBtn
        // clicks. Every other view is ignored.
        if (view === (binding as ChangePasswordBinding).updateBtn && validateInputs()) {
            val profileViewModel = viewModelLazy.value as StudentProfileViewModel
            val confirmPassword = (binding as ChangePasswordBinding).confirmPasswordET.text.toString()
            val newPassword = (binding as ChangePasswordBinding).newPasswordET.text.toString()
            val oldPassword = (binding as ChangePasswordBinding).oldPasswordET.text.toString()
            val repository = profileViewModel.studentRepository as StudentRepositoryImpl
            val remoteSource = repository.remoteLocalDataSource
            // LOADING is set before subscribing. ApiResponseCallback with index 0 receives the
            // result on the main thread.
            remoteSource.setRequestStatus(RequestStatus.LOADING)
            // The arguments follow the API's order: language, old, new, confirm, token.
            remoteSource.apiService.changePassword(
                remoteSource.language,
                oldPassword,
                newPassword,
                confirmPassword,
                remoteSource.token
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiResponseCallback(remoteSource, 0))
        }
    }

    /**
     * Home is routed through the back dispatcher, which returns to the profile screen when that is
     * the previous navigation entry.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        // The options menu is enabled on each resume, so the home item reaches
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
        val activity = activity as AppActivity
        setupToolbar(
            true,
            ContextCompat.getDrawable(activity, R.drawable.ic_back),
            8,
            true,
            0,
            0,
        )
    }

    /**
     * Only updateBtn gets a click listener. The watcher index is 0 for confirmPasswordET, 1 for
     * newPasswordET and 2 for oldPasswordET.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (binding as ChangePasswordBinding).updateBtn.setOnClickListener(this)
        (binding as ChangePasswordBinding).confirmPasswordET.addTextChangedListener(
            ChangePasswordTextWatcher(
                this,
                0
            )
        )
        (binding as ChangePasswordBinding).newPasswordET.addTextChangedListener(
            ChangePasswordTextWatcher(
                this,
                1
            )
        )
        (binding as ChangePasswordBinding).oldPasswordET.addTextChangedListener(
            ChangePasswordTextWatcher(
                this,
                2
            )
        )
    }
}
