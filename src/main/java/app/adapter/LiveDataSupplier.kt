package app.adapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.homeworks.AssignmentsDataSource
import app.viewmodel.PrimaryMapper
import app.viewmodel.SecondaryMapper
import kotlin.jvm.internal.Lambda

/**
 * Supplies one of the view model's LiveData sources, chosen by [kind];
 * returns null while the view model is not set.
 */
class LiveDataSupplier(private val owner: HomeWorksViewModel, private val kind: Int) :
    Lambda<LiveData<*>?>(0), ()->LiveData<*>? {
    fun selectLiveData(): LiveData<*>? {
        // Kind 0 returns the paged assignments. Kind 1 and any other value follow the current
        // source's status or URLs, and each call builds a new LiveData.
        return when (kind) {
            0 -> owner.assignmentsRepo?.pagedList
            1 -> owner.assignmentsRepo?.let { it.dataFactory.sourceLiveData.switchMap<AssignmentsDataSource, Any?>(PrimaryMapper as (AssignmentsDataSource) -> LiveData<Any?>) }
            else -> owner.assignmentsRepo?.let { it.dataFactory.sourceLiveData.switchMap<AssignmentsDataSource, Any?>(SecondaryMapper as (AssignmentsDataSource) -> LiveData<Any?>) }
        }
    }

    override fun invoke(): LiveData<*>? {
        return selectLiveData()
    }
}
