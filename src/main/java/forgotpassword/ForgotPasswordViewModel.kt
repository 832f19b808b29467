package forgotpassword

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.student.ProfileRepository
import app.student.StudentRepositoryImpl
import viewmodel.BaseViewModel

/**
 * Forgot-password form: the user name or e-mail typed in, and the two streams the request's
 * callback (ApiResponseCallback kind 1) writes on the repository's data source.
 */
class ForgotPasswordViewModel(application: Application, val repository: ProfileRepository) :
    BaseViewModel(application, repository) {

    /** The user name or e-mail in the input field (two-way bound). */
    @JvmField
    val email = MutableLiveData<String>()

    /** Request status: RUNNING while the call runs, then the server's message or the failure. */
    val successEvent: Lazy<LiveData<*>> = lazy {
        (repository as StudentRepositoryImpl).remoteLocalDataSource.requestStatus
    }

    /** Response status: whether the request succeeded, with the server's message when it did not. */
    val errorEvent: Lazy<LiveData<*>> = lazy {
        (repository as StudentRepositoryImpl).remoteLocalDataSource.responseStatus
    }
}
