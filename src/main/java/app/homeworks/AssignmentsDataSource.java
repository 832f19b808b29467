/*
 * A paging source that fetches assignment pages from StudentApi on an IO thread and delivers them
 * on the main thread. The constructor fixes language and token before any load, and it blocks on
 * loadToken before it returns. loadInitial reports RUNNING through statusLiveData and asks for
 * pageNumber. Later pages use the key that the paging library passes in. ResultCallback and
 * AssignmentsPageCallback receive the responses.
 */
package app.homeworks;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.models.homeworks.AssignmentItem;

import java.util.HashMap;

import app.api.StudentApi;
import app.auth4.ResultCallback;
import app.data.dao.StudentInfoDao;
import db.migrations.PreferencesStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import app.holder.CoroutineLauncher;

/**
 * Pages the student's assignments of one status ("assigned", "completed" or "incomplete"),
 * requested in the saved language with the stored token.
 */
public final class AssignmentsDataSource extends PageKeyedDataSource<String, AssignmentItem> {
    public final StudentApi apiService;
    public final StudentInfoDao studentInfoDao;
    public final String status;
    public final String isCompleted;
    public String language = "en";
    public String token = "";
    public int pageNumber = 1;
    public final MutableLiveData<RequestStatus> statusLiveData = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, String>> previewUrls = new MutableLiveData<>();

    public AssignmentsDataSource(StudentApi apiService, StudentInfoDao studentInfoDao, PreferencesStore appPreferences, String status, String isCompleted) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(studentInfoDao, "studentInfoDao");
        Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
        this.apiService = apiService;
        this.studentInfoDao = studentInfoDao;
        this.status = status;
        this.isCompleted = isCompleted;
        String savedLanguage = appPreferences.getString("language");
        // A missing or empty saved language falls back to "en", the same value as the field's
        // initial one.
        this.language = savedLanguage == null || savedLanguage.length() == 0 ? "en" : savedLanguage;
        // This blocks the constructing thread until loadToken, given this data source, completes.
        // Loads made afterwards send the token field as it stands at that point.
        CoroutineLauncher.runBlocking((scope, continuation) -> AssignmentsTokenLoaderKt.loadToken(this, continuation));
    }

    public final void setStatus(RequestStatus requestStatus) {
        // postValue lets the status be set from any thread. Observers receive it later on the main
        // thread, and if several values are posted quickly, only the latest may be delivered.
        this.statusLiveData.postValue(requestStatus);
    }

    @Override
    public final void loadInitial(LoadInitialParams<String> params, LoadInitialCallback<String, AssignmentItem> callback) {
        setStatus(RequestStatus.RUNNING);
        // The first page is the current pageNumber, which is 1 unless the public field was
        // changed. It is sent as a string together with the fixed status and isCompleted filters.
        this.apiService.getStudentAssignments(this.language, String.valueOf(this.pageNumber), this.token, this.status, this.isCompleted)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback(this, callback, 2));
    }

    @Override
    public final void loadAfter(LoadParams<String> params, LoadCallback<String, AssignmentItem> callback) {
        // The page comes from params.key, the key the paging library kept from the previous load,
        // rather than from pageNumber.
        this.apiService.getStudentAssignments(this.language, params.key, this.token, this.status, this.isCompleted)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AssignmentsPageCallback(this, params, callback));
    }

    @Override
    public final void loadBefore(LoadParams<String> params, LoadCallback<String, AssignmentItem> callback) {
        // Only forward paging is done.
    }
}
