package ui.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.auth4.StudentDataSource
import app.viewmodel2.RemovedSaveForLaterStateProperty
import app.viewmodel2.SaveForLaterFactory
import app.viewmodel2.ServingUrlProperty
import app.viewmodel2.StateProperty

/**
 * The saved-for-later streams by index: 0 serving URL, 1 paged list, 2 list state, 3 the student,
 * else the removal state; the source streams follow the latest data source.
 */
class LazyInitializer(private val viewModel: SaveForLaterViewModel, private val index: Int) : Function0<LiveData<*>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): LiveData<*> {
        val repository = viewModel.saveForLaterRepository as SaveForLaterFactory
        val sources = repository.saveForLaterDataSourceFactory.dataSourceLiveData as LiveData<StudentDataSource>
        return when (index) {
            0 -> sources.switchMap { ServingUrlProperty.get(it) as LiveData<Any?> }
            1 -> repository.records
            2 -> sources.switchMap { StateProperty.get(it) as LiveData<Any?> }
            3 -> viewModel.getStudentInfo()
            else -> sources.switchMap { RemovedSaveForLaterStateProperty.get(it) as LiveData<Any?> }
        }
    }
}
