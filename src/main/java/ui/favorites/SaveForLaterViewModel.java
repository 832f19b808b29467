/*
 * View model for the saved-for-later list. It reaches the current paging data source through the
 * repository, cast to SaveForLaterFactory, either to invalidate that source or to remove an item
 * from it. Four Lazy fields defer values built by LazyInitializer with codes 0 to 3, and
 * removedState builds code 4 on demand.
 */
package ui.favorites;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import app.auth4.StudentDataSource;
import app.student.ProfileRepository;
import app.viewmodel2.LessonViewModel;
import app.viewmodel2.SaveForLaterFactory;
import com.ralvovio.istartarabic.data.entities.UnitSavedEntity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import viewmodel.BaseViewModel;

public final class SaveForLaterViewModel extends BaseViewModel {

  public final LessonViewModel saveForLaterRepository;
  public final Lazy lazyRecords;
  public final Lazy lazyStudent;
  public final Lazy lazySaveState;
  public final Lazy lazyLoading;

  public SaveForLaterViewModel(
      Application application,
      ProfileRepository studentRepository,
      LessonViewModel saveForLaterRepository
  ) {
    super(application, studentRepository);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(studentRepository, "studentRepository");
    Intrinsics.checkNotNullParameter(saveForLaterRepository, "saveForLaterRepository");
    this.saveForLaterRepository = saveForLaterRepository;
    new MutableLiveData();
    // In PUBLICATION mode the initializer may run on several threads at once, and the first result
    // is kept; the other three Lazy fields use Kotlin's default synchronized mode.
    this.lazyRecords = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(this, 1));
    LazyInitializer studentInit = new LazyInitializer(this, 3);
    this.lazyStudent = LazyKt.lazy(studentInit);
    LazyInitializer saveStateInit = new LazyInitializer(this, 2);
    this.lazySaveState = LazyKt.lazy(saveStateInit);
    LazyInitializer loadingInit = new LazyInitializer(this, 0);
    this.lazyLoading = LazyKt.lazy(loadingInit);
  }

  public void invalidateSaveForLater() {
    // Reads the latest source published by the factory's LiveData; a null value makes the call do
    // nothing.
    DataSource dataSource = (DataSource)
        ((SaveForLaterFactory) this.saveForLaterRepository).saveForLaterDataSourceFactory.dataSourceLiveData.getValue();
    if (dataSource != null) {
      dataSource.invalidate();
    }
  }

  /**
   * Removes the saved item at the server through the current source; the list reloads when the
   * removal is confirmed.
   */
  public void removeSaveForLater(UnitSavedEntity item) {
    // The same LiveData value is cast to StudentDataSource here, so the factory must publish that
    // type or the cast throws.
    StudentDataSource dataSource = (StudentDataSource)
        ((SaveForLaterFactory) this.saveForLaterRepository).saveForLaterDataSourceFactory.dataSourceLiveData.getValue();
    if (dataSource != null) {
      dataSource.removeSaveForLater(item);
    }
  }

  /**
   * REFRESH once a removal is confirmed (or the server's list is already empty).
   */
  public androidx.lifecycle.LiveData<?> removedState() {
    // Each call builds a new LazyInitializer and invokes it at once, so nothing is cached here,
    // unlike the Lazy fields.
    return new LazyInitializer(this, 4).invoke();
  }
}
