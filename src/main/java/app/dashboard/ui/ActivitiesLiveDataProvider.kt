package app.dashboard.ui

import activities.ActivitiesMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.student.StudentRepositoryImpl

// type 0 maps the activities source, any other type returns the repository's LiveData
class ActivitiesLiveDataProvider(val coordinator: ReportsViewModel, val type: Int) :
  () -> LiveData<*> {
  /**
   * Type 0 follows the current activity page source through ActivitiesMapper (its status) on every
   * new source. Other types return the student requests' status unchanged.
   */
  override fun invoke(): LiveData<*> {

    if (type == 0) {
      return this.coordinator.reportsRepo.dataFactory.getActivitiesLiveDataSource().switchMap(
        ActivitiesMapper
      )


    } else {
      return (this.coordinator.studentRepo as StudentRepositoryImpl).remoteLocalDataSource.requestStatus
    }
  }
}
