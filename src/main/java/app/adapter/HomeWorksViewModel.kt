package app.adapter

import android.app.Application
import androidx.lifecycle.LiveData
import app.api.StudentApi
import app.data.dao.StudentInfoDao
import app.homeworks.AssignmentsDataSourceFactory
import app.homeworks.AssignmentsPagedRepository
import app.student.ProfileRepository
import db.migrations.PreferencesStore
import viewmodel.BaseViewModel

/**
 * The homework screen's view model. Each assignments tab holds its own instance and picks its
 * status with [loadAssignments]; until then there is no list.
 */
class HomeWorksViewModel(
    application: Application,
    profileRepository: ProfileRepository,
    private val apiService: StudentApi,
    private val studentInfoDao: StudentInfoDao,
    private val appPreferences: PreferencesStore,
) : BaseViewModel(application, profileRepository) {

    @JvmField
    var assignmentsRepo: AssignmentsPagedRepository? = null

    val assignments: LiveData<*>? by lazy(LiveDataSupplier(this, 0))
    val requestStatus: LiveData<*>? by lazy(LiveDataSupplier(this, 1))
    val previewUrls: LiveData<*>? by lazy(LiveDataSupplier(this, 2))

    /**
     * "completed" asks for completed tasks only; "assigned" and "incomplete" for open ones.
     */
    fun loadAssignments(status: String) {
        if (assignmentsRepo == null) {
            val isCompleted = if (status == "completed") "1" else "0"
            assignmentsRepo = AssignmentsPagedRepository(
                AssignmentsDataSourceFactory(apiService, studentInfoDao, appPreferences, status, isCompleted)
            )
        }
    }
}
