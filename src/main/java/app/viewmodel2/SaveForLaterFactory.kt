package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.auth4.StudentDataSourceFactory
import com.ralvovio.istartarabic.data.entities.UnitSavedEntity

/**
 * Saved-for-later repository: the paged list of saved units built on the data source factory,
 * whose latest source carries the list's serving URL and states.
 */
class SaveForLaterFactory(@JvmField val saveForLaterDataSourceFactory: StudentDataSourceFactory) : LessonViewModel {

    @Suppress("UNCHECKED_CAST")
    val records: LiveData<PagedList<UnitSavedEntity>> = LivePagedListBuilder(
        saveForLaterDataSourceFactory as androidx.paging.DataSource.Factory<String, UnitSavedEntity>,
        PagedList.Config.Builder().setPageSize(5).setEnablePlaceholders(false).build()
    ).build()
}
