package app.unit.adapter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.student.ProfileRepository;
import app.student2.RequestCallback;
import com.ralvovio.istartarabic.RequestStatus;
import db.ActivityFactory;
import db.ActivityStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import viewmodel.BaseViewModel;

/**
 * View model for the unit screen. It exposes lazily built state holders and sends completion
 * status for a unit.
 */
public final class UnitViewModel extends BaseViewModel {

    public final Lazy<LiveData<Object>> unitsFlow;
    public final Lazy<LiveData<Object>> loadingFlow;
    public final Lazy<LiveData<Object>> errorFlow;
    public final Lazy<LiveData<Object>> statusFlow;
    public final Lazy<LiveData<Object>> studentFlow;

    public final ActivityStore unitRepository;

    public UnitViewModel(@NonNull Application application,
            @NonNull ProfileRepository studentRepository,
            @NonNull ActivityStore unitRepo
    ) {
        super(application, studentRepository);

        this.unitRepository = unitRepo;

        // Each state holder gets its own provider. The integer passed with the view model differs
        // for every flow and must stay paired with it.
        LiveDataProvider unitsProvider = new LiveDataProvider(this, 0);
        this.unitsFlow = (Lazy) LazyKt.lazy(unitsProvider);

        LiveDataProvider loadingProvider = new LiveDataProvider(this, 1);
        this.loadingFlow = (Lazy) LazyKt.lazy(loadingProvider);

        LiveDataProvider errorProvider = new LiveDataProvider(this, 3);
        this.errorFlow = (Lazy) LazyKt.lazy(errorProvider);

        LiveDataProvider statusProvider = new LiveDataProvider(this, 0);
        this.statusFlow = (Lazy) LazyKt.lazy(statusProvider);

        LiveDataProvider studentProvider = new LiveDataProvider(this, 2);
        this.studentFlow = (Lazy) LazyKt.lazy(studentProvider);

    }

    @Override
    public void onCleared() {
    }

    /**
     * The signed-in student, for the level-exam redirect and the rows' token.
     */
    public LiveData<Object> stateLiveData() {
        return this.studentFlow.getValue();
    }

    /**
     * Does nothing when no repository is set. Otherwise the store must be an ActivityFactory, or
     * the cast throws. Requests the unit's content (from the open library or the student's units).
     */
    public void submitUnitStatus(String unitId, boolean isOpenLibrary) {
        ActivityStore repo = this.unitRepository;
        if (repo != null) {
            app.student2.UnitViewModel dataSource = ((ActivityFactory) repo).dataSource;
            RequestStatus status = RequestStatus.RUNNING;
            // RUNNING is posted before the request starts, so observers see progress even if the
            // call fails quickly.
            dataSource.postStatus(status);
            // The library flag is sent as the string "1" or "0". The data source's lessonId holds
            // the student's token.
            String completedStr = isOpenLibrary ? "1" : "0";
            String level = dataSource.lessonId;
            // The request runs on the IO scheduler. The result callback is delivered on the main
            // thread.
            dataSource.apiService
                    .getUnitContent(dataSource.language, unitId, completedStr, level)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RequestCallback(dataSource, 5));
        }
    }
}
