package app.student

import androidx.lifecycle.LiveData

/**
 * The signed-in student's profile, as the view models read it.
 */
interface ProfileRepository {
    fun getStudentInfo(): LiveData<*>

    fun refreshStudentInfo(language: String?)
}
