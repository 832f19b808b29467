package app.unit.adapter;

import android.app.Application;

import androidx.annotation.NonNull;

import app.auth3.StudentStateProvider;
import app.student.ProfileRepository;
import app.student2.RequestCallback;
import app.student2.UnitDataSource;
import com.ralvovio.istartarabic.RequestStatus;
import db.ActivityFactory;
import db.ActivityStore;
import lazy.LazyState;
import scheduling.IoSchedulerHolder;
import threading.MainThreadSchedulers;
import viewmodel.BaseViewModel;

/**
 * View model for the unit screen. It exposes lazily built state holders and sends completion
 * status for a unit.
 */
public final class UnitViewModel extends BaseViewModel {

    public final LazyState unitsFlow;
    public final LazyState loadingFlow;
    public final LazyState errorFlow;
    public final LazyState statusFlow;
    public final LazyState studentFlow;

    public final ActivityStore unitRepository;

    public UnitViewModel(@NonNull Application application,
            @NonNull ProfileRepository studentRepository,
            @NonNull ActivityStore unitRepo
    ) {
        super(application, studentRepository);

        this.unitRepository = unitRepo;

        // Each state holder gets its own provider. The integer passed with the view model differs
        // for every flow and must stay paired with it.
        UnitStateProvider unitsProvider = new UnitStateProvider(this, 3);
        this.unitsFlow = new LazyState(unitsProvider);

        UnitStateProvider loadingProvider = new UnitStateProvider(this, 2);
        this.loadingFlow = new LazyState(loadingProvider);

        UnitStateProvider errorProvider = new UnitStateProvider(this, 1);
        this.errorFlow = new LazyState(errorProvider);

        UnitStateProvider statusProvider = new UnitStateProvider(this, 0);
        this.statusFlow = new LazyState(statusProvider);

        StudentStateProvider studentProvider = new StudentStateProvider(10, studentRepository);
        this.studentFlow = new LazyState(studentProvider);

    }

    @Override
    public void onCleared() {
    }

    /**
     * Does nothing when no repository is set. Otherwise the store must be an ActivityFactory, or
     * the cast throws.
     */
    public void submitUnitStatus(String unitId, boolean isCompleted) {
        ActivityStore repo = this.unitRepository;
        if (repo != null) {
            UnitDataSource dataSource = ((ActivityFactory) repo).dataSource;
            RequestStatus status = RequestStatus.RUNNING;
            // RUNNING is posted before the request starts, so observers see progress even if the
            // call fails quickly.
            dataSource.postStatus(status);
            // Completion is sent as the string "1" or "0". The data source's lessonId goes as the
            // level.
            String completedStr = isCompleted ? "1" : "0";
            String level = dataSource.lessonId;
            // The request runs on the IO scheduler. The result callback is delivered on the main
            // thread.
            dataSource.apiService
                    .submitStatus(dataSource.language, unitId, completedStr, level)
                    .subscribeOn(IoSchedulerHolder.scheduler)
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new RequestCallback(dataSource, 5));
        }
    }
}
