package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.student.ProfileRepository

/**
 * Base of the app's view models: the application context and the signed-in student's data
 * from the profile repository.
 */
abstract class BaseViewModel(application: Application, private val profileRepository: ProfileRepository) :
    AndroidViewModel(application) {

    val appContext: Context
        get() = getApplication<Application>().applicationContext

    /** The stored student (one row), observed from the local database: one LiveData, so its value can be read. */
    private val storedStudent: LiveData<*> by lazy { profileRepository.getStudentInfo() }

    fun getStudentInfo(): LiveData<*> = storedStudent

    /** Reloads the student's information from the server (in the given language, if any). */
    fun refreshStudentInfo(language: String?) = profileRepository.refreshStudentInfo(language)

    /** Loads the screen's data; a view model whose data comes another way overrides it. */
    open fun loadData() {
    }
}
