package app.dashboard.ui

import activities.ActivitiesMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

// type 0 maps the activities source, any other type returns the repository's LiveData
class ActivitiesLiveDataProvider(val coordinator: PagingCoordinator, val type: Int) :
  () -> LiveData<*> {
  /**
   * Type 0 maps the DAO's activity rows through ActivitiesMapper on every emission. Other types
   * return the store's LiveData unchanged.
   */
  override fun invoke(): LiveData<*> {

    if (type == 0) {
      return Transformations.map(
        this.coordinator.activitiesRepository.activitiesDao.getActivitiesLiveDataSource(),
        ActivitiesMapper
      )


    } else {
      return this.coordinator.dashboardRepository.store.liveData
    }
  }
}
