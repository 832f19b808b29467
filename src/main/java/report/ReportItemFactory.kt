package report

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.course.CourseViewModel
import com.ralvovio.istartarabic.data.models.reports.ActivityItem
import com.ralvovio.istartarabic.data.models.reports.ReportDataSourceFactory

/**
 * The reports repository on the history data sources: each invalidation of the current source
 * builds a new one from the factory (with its date range) and starts a fresh paged list.
 */
class ReportItemFactory(override val dataFactory: ReportDataSourceFactory) : CourseViewModel {

    override val reportsData: LiveData<PagedList<ActivityItem>>? = LivePagedListBuilder(
        dataFactory,
        PagedList.Config.Builder().setPageSize(PAGE_SIZE).setEnablePlaceholders(false).build()
    ).build()

    private companion object {
        const val PAGE_SIZE = 10
    }
}
