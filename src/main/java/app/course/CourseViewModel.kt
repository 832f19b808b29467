package app.course

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.ralvovio.istartarabic.data.models.reports.ActivityItem
import com.ralvovio.istartarabic.data.models.reports.ReportDataSourceFactory

/**
 * The reports repository: the student's activity history, paged from the server for the date range
 * set on its data source factory.
 */
interface CourseViewModel {
    val dataFactory: ReportDataSourceFactory
    val reportsData: LiveData<PagedList<ActivityItem>>?
}
