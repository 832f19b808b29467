package activities

import androidx.lifecycle.LiveData
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.models.reports.ActivityItemDataSource

/** The load status of a history page source. */
object ActivitiesMapper : (ActivityItemDataSource) -> LiveData<RequestStatus> {
    override fun invoke(source: ActivityItemDataSource): LiveData<RequestStatus> = source.state
}
