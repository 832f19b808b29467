/*
 * A page-keyed source of teacher notifications. The constructor settles the request language from
 * preferences and hands this instance to ServingTokenLoader. loadInitial then fetches page "1" and
 * loadAfter fetches each later page by its key, both with the filters "active" and "teacher".
 * Requests run on the IO scheduler and results are delivered on the main thread to callbacks built
 * with this source. Status and count reach observers through LiveData fields.
 */
package app.notifications;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.models.notification.NotificationItem;

import app.api.StudentApi;

import app.auth4.ResponseCallback;
import app.auth4.ResultCallback;

import app.data.dao.StudentInfoDao;

import db.migrations.PreferencesStore;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import app.holder.CoroutineLauncher;

/**
 * Pages the student's active notifications from teachers, sent with the stored token
 * (searchQuery) and requested in the saved language.
 */
public final class TeacherPageDataSource extends PageKeyedDataSource<String, NotificationItem> {

    public final StudentApi apiService;

    /**
     * NotificationCountUpdater writes this with the count taken from a NotificationResult.
     */
    public final MutableLiveData<String> notificationsCountLiveData;

    public final MutableLiveData<HashMap<String, String>> pagingStatus;

    public String searchQuery;

    public final StudentInfoDao studentInfoDao;

    public final MutableLiveData<RequestStatus> statusLiveData;

    public String language = "en";
    /**
     * Used only to key the first request, as String.valueOf(page), and the shown code never
     * changes it.
     */
    public int page = 1;

    public TeacherPageDataSource(StudentApi studentApi, StudentInfoDao studentInfoDao, PreferencesStore preferencesStore) {
        Intrinsics.checkNotNullParameter(studentApi, "apiService");
        Intrinsics.checkNotNullParameter(studentInfoDao, "studentInfoDao");
        Intrinsics.checkNotNullParameter(preferencesStore, "appPreferences");
        this.apiService = studentApi;
        this.studentInfoDao = studentInfoDao;
        this.statusLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        this.searchQuery = "";
        this.pagingStatus = new MutableLiveData<>();
        this.notificationsCountLiveData = new MutableLiveData<>();
        String savedLanguage = preferencesStore.getString("language");
        savedLanguage = savedLanguage == null ? "en" : savedLanguage;
        this.language = savedLanguage;
        // An empty stored language is also repaired in preferences, so later readers get "en" too.
        // A missing one falls back to "en" without being written.
        if (savedLanguage.length() == 0) {
            preferencesStore.putString("language", "en");
            this.language = "en";
        }
        // The loader receives this instance from inside the constructor, after the language is
        // settled and while searchQuery is still "".
        CoroutineLauncher.runBlocking((scope, continuation) -> new ServingTokenLoader(this).invoke(continuation));
    }

    public final void setStatus(RequestStatus requestStatus) {
        // postValue makes this callable from the IO thread as well as the main thread.
        this.statusLiveData.postValue(requestStatus);
    }

    @Override
    public final void loadAfter(LoadParams<String> params, LoadCallback<String, NotificationItem> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Later pages use the key in params.key, while the first page uses the page field, which
        // starts at 1.
        this.apiService.getStudentNotifications(this.language, params.key, this.searchQuery, "active", "teacher").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseCallback(2, this, params, callback));
    }

    @Override
    public final void loadBefore(LoadParams<String> params, LoadCallback<String, NotificationItem> callback) {
        // Only checks its arguments and never calls the callback, so no page before the first is
        // ever loaded.
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public final void loadInitial(LoadInitialParams<String> params, LoadInitialCallback<String, NotificationItem> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        // LOADING is posted before the request is made.
        setStatus(RequestStatus.LOADING);
        this.apiService.getStudentNotifications(this.language, String.valueOf(this.page), this.searchQuery, "active", "teacher").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultCallback(this, callback, 3));
    }
}
