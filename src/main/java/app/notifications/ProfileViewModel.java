package app.notifications;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.ralvovio.istartarabic.data.models.notification.NotificationItem;

/**
 * The notifications list as the notifications screen reads it: the paged list and the factory of
 * its sources.
 */
public interface ProfileViewModel {
    LiveData<PagedList<NotificationItem>> getPagedList();

    TeacherDataSourceFactory getDataSourceFactory();
}
