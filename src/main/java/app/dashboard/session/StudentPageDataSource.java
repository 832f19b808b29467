package app.dashboard.session;

import androidx.lifecycle.j0_2;

import app.api.StudentApi;
import app.auth4.ResponseCallback;
import app.auth4.ResultCallback;
import app.base.InitialPageRequest;
import app.base.ListStore;
import app.base.PageCallback;
import app.base.PageRequest;
import app.base.ResultTarget;
import app.data.dao.StudentInfoDao;
import app.holder.CoroutineLauncher;

import com.ralvovio.istartarabic.RequestStatus;

import kotlin.jvm.internal.Intrinsics;

import schedulers.IoScheduler;

import rx.MainThreadScheduler;

import db.migrations.PreferencesStore;

/**
 * Pages the games list for one language, loading forward from pageNumber.
 */
public final class StudentPageDataSource extends ResultTarget {

    public final StudentApi api;
    public final StudentInfoDao studentDao;
    public String language;
    public int pageNumber;
    public final j0_2 initialState;
    public final j0_2 errorState;
    public String authToken;
    public final j0_2 loadingState;

    public StudentPageDataSource(StudentApi api, StudentInfoDao studentDao, PreferencesStore prefs) {
        Intrinsics.checkNotNullParameter(api, "apiService");
        Intrinsics.checkNotNullParameter(studentDao, "studentInfoDao");
        Intrinsics.checkNotNullParameter(prefs, "appPreferences");
        this.api = api;
        this.studentDao = studentDao;
        // Fallbacks first, so every field holds a value before the stored language is read.
        this.language = "en";
        this.pageNumber = 1;
        this.initialState = new j0_2();
        this.errorState = new j0_2();
        this.authToken = "";
        this.loadingState = new j0_2();
        String lang = prefs.getString("language");
        // A missing preference gives "en" but is not written back.
        if (lang == null) lang = "en";
        this.language = lang;
        // An empty stored value is overwritten with "en", so later reads get a real language.
        if (lang.length() == 0) {
            prefs.putString2("language", "en");
            this.language = "en";
        }
        // Runs last, after language is settled.
        CoroutineLauncher.launch(new StudentInfoLoader(this, null));
    }

    @Override
    public final void loadInitial(InitialPageRequest params, ListStore callback) {
        Intrinsics.checkNotNullParameter(params, "params");

        postStatus(true, RequestStatus.RUNNING);
        // Example: the first page is sent to the API as the string "1".
        String page = String.valueOf(pageNumber);
        api.getGamesList(language, page, authToken)
                .subscribeOn(IoScheduler.INSTANCE)
                .observeOn(MainThreadScheduler.get())
                .subscribe(new ResultCallback(this, callback, 1));
    }

    @Override
    public final void loadAfter(PageRequest params, PageCallback callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The key must be a String; any other key type throws ClassCastException here.
        String key = (String) params.key;
        api.getGamesList(language, key, authToken)
                .subscribeOn(IoScheduler.INSTANCE)
                .observeOn(MainThreadScheduler.get())
                .subscribe(new ResponseCallback(1, this, params, callback));
    }

    @Override
    public final void loadBefore(PageRequest params, PageCallback callback) {
        // Only the null checks run; no earlier page is ever requested.
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    /**
     * true updates initialState and false updates errorState; the two never both change in one
     * call.
     */
    public final void postStatus(boolean initial, RequestStatus status) {
        if (initial) {
            initialState.i(status);
        } else {
            errorState.i(status);
        }
    }
}
