/*
 * Loads GameItem pages from StudentApi.getGamesList, keyed by page strings and sent with the
 * stored language and an auth token. The constructor settles the language, then runs
 * TokenLoaderKt.loadToken through CoroutineLauncher.runBlocking. loadInitial reports RUNNING on
 * initialState and asks for page pageNumber; loadAfter asks for the key Paging passes. Results
 * arrive on the main thread in ResultCallback or ResponseCallback. loadBefore loads nothing, so
 * paging only moves forward.
 */
package app.dashboard.session;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import app.api.StudentApi;
import app.auth4.ResponseCallback;
import app.auth4.ResultCallback;
import app.data.dao.StudentInfoDao;
import app.holder.CoroutineLauncher;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.models.games.GameItem;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import db.migrations.PreferencesStore;

public final class StudentPageDataSource extends PageKeyedDataSource<String, GameItem> {

    public final StudentApi api;
    public final StudentInfoDao studentDao;
    public String language;
    public int pageNumber;
    public final MutableLiveData<RequestStatus> initialState;
    public final MutableLiveData<RequestStatus> errorState;
    public String authToken;
    public final MutableLiveData<String> loadingState;

    public StudentPageDataSource(StudentApi api, StudentInfoDao studentDao, PreferencesStore prefs) {
        Intrinsics.checkNotNullParameter(api, "apiService");
        Intrinsics.checkNotNullParameter(studentDao, "studentInfoDao");
        Intrinsics.checkNotNullParameter(prefs, "appPreferences");
        this.api = api;
        this.studentDao = studentDao;
        this.language = "en";
        this.pageNumber = 1;
        this.initialState = new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
        this.authToken = "";
        this.loadingState = new MutableLiveData<>();
        String lang = prefs.getString("language");
        if (lang == null) lang = "en";
        this.language = lang;
        // A null preference falls back to "en" without writing, while an empty one is also
        // rewritten to "en" in the store. Example: stored "" gives language "en" and stores "en";
        // stored null gives "en" and stores nothing.
        if (lang.length() == 0) {
            prefs.putString("language", "en");
            this.language = "en";
        }
        // Runs last so loadToken receives a source whose fields are already set.
        CoroutineLauncher.runBlocking((scope, continuation) -> TokenLoaderKt.loadToken(this, continuation));
    }

    @Override
    public final void loadInitial(LoadInitialParams<String> params, LoadInitialCallback<String, GameItem> callback) {
        Intrinsics.checkNotNullParameter(params, "params");

        postStatus(true, RequestStatus.RUNNING);
        // pageNumber starts at 1, so unless something changes it the first request asks for page
        // "1".
        String page = String.valueOf(pageNumber);
        api.getGamesList(language, page, authToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback(this, callback, 1));
    }

    @Override
    public final void loadAfter(LoadParams<String> params, LoadCallback<String, GameItem> callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        String key = params.key;
        api.getGamesList(language, key, authToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback(1, this, params, callback));
    }

    @Override
    public final void loadBefore(LoadParams<String> params, LoadCallback<String, GameItem> callback) {
        // Only checks its arguments and never calls the callback, so no page before the first is
        // ever requested.
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    /**
     * postValue lets callers on any thread report status; true selects initialState, false selects
     * errorState.
     */
    public final void postStatus(boolean initial, RequestStatus status) {
        if (initial) {
            initialState.postValue(status);
        } else {
            errorState.postValue(status);
        }
    }
}
