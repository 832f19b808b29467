package app.viewmodel

import androidx.lifecycle.LiveData
import app.homeworks.AssignmentsDataSource

/**
 * The request status of the current assignments source.
 */
object PrimaryMapper : (AssignmentsDataSource) -> LiveData<*> {
    override fun invoke(source: AssignmentsDataSource): LiveData<*> = source.statusLiveData
}
