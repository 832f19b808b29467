/*
 * Builds and holds a single LiveData of paged notification items fed by a
 * TeacherDataSourceFactory, and exposes both through ProfileViewModel.
 */
package app.notifications;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ralvovio.istartarabic.data.models.notification.NotificationItem;

import kotlin.jvm.internal.Intrinsics;

public final class PagedListProvider implements ProfileViewModel {
    public final TeacherDataSourceFactory dataSourceFactory;
    public final LiveData<PagedList<NotificationItem>> pagedList;

    public PagedListProvider(TeacherDataSourceFactory teacherDataSourceFactory) {
        Intrinsics.checkNotNullParameter(teacherDataSourceFactory, "factory");
        this.dataSourceFactory = teacherDataSourceFactory;
        // Pages hold 10 items and the first load asks for 10. The next page is requested once
        // reading comes within 5 items of the loaded end. With placeholders on, unloaded slots can
        // appear as null items.
        PagedList.Config pagingConfig = new PagedList.Config.Builder().setEnablePlaceholders(true).setPageSize(10).setInitialLoadSizeHint(10).setPrefetchDistance(5).build();

        // The paged list loads its pages through the factory's sources on the IO executor.
        this.pagedList = new LivePagedListBuilder<>(teacherDataSourceFactory, pagingConfig).build();
    }

    @Override
    public LiveData<PagedList<NotificationItem>> getPagedList() {
        return pagedList;
    }

    @Override
    public TeacherDataSourceFactory getDataSourceFactory() {
        return dataSourceFactory;
    }
}
