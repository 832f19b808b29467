/*
 * Holds four lazily built values for the notification screens and lets callers force the
 * notification list to reload. Each value is created on first access through a LazyInitializer
 * tied to this view model and a distinct selector number, then reused on later accesses.
 */
package app.notification;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.notifications.PagedListProvider;
import app.notifications.ProfileViewModel;
import app.notifications.TeacherPageDataSource;
import app.student.ProfileRepository;
import viewmodel.BaseViewModel;

public final class NotificationsViewModel extends BaseViewModel {
   public final ProfileViewModel notificationsRepository;
   public final Lazy unreadNotifications;
   public final Lazy readNotifications;
   public final Lazy pendingNotifications;
   public final Lazy notificationCount;

   public NotificationsViewModel(Application application, ProfileRepository studentRepository, ProfileViewModel notificationsRepository) {
      super(application, studentRepository);
      this.notificationsRepository = notificationsRepository;
      LazyInitializer initializer = new LazyInitializer(this, 0);
      this.unreadNotifications = LazyKt.lazy(initializer);
      initializer = new LazyInitializer(this, 2);
      this.readNotifications = LazyKt.lazy(initializer);
      initializer = new LazyInitializer(this, 1);
      this.pendingNotifications = LazyKt.lazy(initializer);
      initializer = new LazyInitializer(this, 3);
      this.notificationCount = LazyKt.lazy(initializer);
   }

   public final void loadNotifications() {
      // notificationsRepository must actually be a PagedListProvider, or this cast throws. If no
      // data source has been published yet, the value is null and the reload request does nothing.
      TeacherPageDataSource dataSource = (TeacherPageDataSource)((PagedListProvider)this.notificationsRepository).dataSourceFactory.dataSourceLiveData.getValue();
      if (dataSource != null) {
         dataSource.invalidate();
      }

   }
}
