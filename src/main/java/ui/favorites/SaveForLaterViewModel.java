package ui.favorites;

import android.app.Application;

import androidx.lifecycle.j0_2;

import app.student.ProfileRepository;
import app.viewmodel2.LessonViewModel;
import app.viewmodel2.SaveForLaterFactory;
import app.base.PagingDataSource;

import lazy.LazyMode;
import lazy.LazyState;

import viewmodel.BaseViewModel;

import ui.text.LazyFactory;

public final class SaveForLaterViewModel extends BaseViewModel {

  public final LessonViewModel saveForLaterRepository;
  public final hf.e_2 lazyRecords;
  public final LazyState lazyStudent;
  public final LazyState lazySaveState;
  public final LazyState lazyLoading;

  public SaveForLaterViewModel(
      Application application,
      ProfileRepository studentRepository,
      LessonViewModel saveForLaterRepository
  ) {
    super(application, studentRepository);
    d8.a_2.m(application, "application");
    d8.a_2.m(studentRepository, "studentRepository");
    d8.a_2.m(saveForLaterRepository, "saveForLaterRepository");
    this.saveForLaterRepository = saveForLaterRepository;
    new j0_2();
    // Each LazyInitializer gets a different index, 0 to 3, one per lazy field.
    this.lazyRecords = LazyFactory.lazy(LazyMode.PUBLICATION, new LazyInitializer(this, 1));
    LazyInitializer studentInit = new LazyInitializer(this, 3);
    this.lazyStudent = new LazyState(studentInit);
    LazyInitializer saveStateInit = new LazyInitializer(this, 2);
    this.lazySaveState = new LazyState(saveStateInit);
    LazyInitializer loadingInit = new LazyInitializer(this, 0);
    this.lazyLoading = new LazyState(loadingInit);
  }

  /**
   * The repository must be a SaveForLaterFactory, or the cast throws. Nothing is invalidated while
   * no source exists yet.
   */
  public void invalidateSaveForLater() {
    PagingDataSource dataSource = (PagingDataSource)
        ((SaveForLaterFactory) this.saveForLaterRepository).holder.latestSource.d();
    if (dataSource != null) {
      dataSource.invalidate();
    }
  }

}
