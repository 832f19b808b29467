package app.notifications;

import androidx.lifecycle.j0_2;

import com.ralvovio.istartarabic.RequestStatus;

import app.api.StudentApi;

import app.callbacks.PageLoadCallback;
import app.auth4.ResultCallback;

import app.data.dao.StudentInfoDao;

import db.migrations.PreferencesStore;

import app.base.t0_2;
import app.base.u0_2;
import app.base.v0_2;
import app.base.w0_2;
import app.base.z0_2;

/**
 * Pages active teachers from getUsers, filtered by searchQuery and requested in the saved
 * language.
 */
public final class TeacherPageDataSource extends z0_2 {

    public final StudentApi apiService;

    public final j0_2 notificationsCountLiveData;

    public final j0_2 pagingStatus;

    public String searchQuery;

    public final StudentInfoDao studentInfoDao;

    public final j0_2 statusLiveData;

    public String language = "en";
    public int page = 1;

    public TeacherPageDataSource(StudentApi studentApi, StudentInfoDao studentInfoDao, PreferencesStore preferencesStore) {
        d8.a_2.m(studentApi, "apiService");
        d8.a_2.m(studentInfoDao, "studentInfoDao");
        d8.a_2.m(preferencesStore, "appPreferences");
        this.apiService = studentApi;
        this.studentInfoDao = studentInfoDao;
        this.statusLiveData = new j0_2();
        new j0_2();
        this.searchQuery = "";
        this.pagingStatus = new j0_2();
        this.notificationsCountLiveData = new j0_2();
        String savedLanguage = preferencesStore.getString("language");
        // A missing language falls back to "en". An empty one is replaced as well, and "en" is
        // written back to the preferences.
        savedLanguage = savedLanguage == null ? "en" : savedLanguage;
        this.language = savedLanguage;
        if (savedLanguage.length() == 0) {
            preferencesStore.putString("language", "en");
            this.language = "en";
        }
        w6.a_2.y0(new ServingTokenLoader(this, null));
    }

    public final void setStatus(RequestStatus requestStatus) {
        this.statusLiveData.i(requestStatus);
    }

    @Override
    public final void loadAfter(w0_2 params, t0_2 callback) {
        d8.a_2.m(params, "params");
        d8.a_2.m(callback, "callback");
        // Later pages use the key in params.a, while the first page uses the page field, which
        // starts at 1.
        this.apiService.getUsers(this.language, (String) params.a, this.searchQuery, "active", "teacher").d(ff.e_2.a).a(ue.c_2.a()).b(new PageLoadCallback(2, this, params, callback));
    }

    @Override
    public final void loadBefore(w0_2 params, t0_2 callback) {
        // Only forward paging is done; earlier pages are never requested.
        d8.a_2.m(params, "params");
        d8.a_2.m(callback, "callback");
    }

    @Override
    public final void loadInitial(v0_2 params, u0_2 callback) {
        d8.a_2.m(params, "params");
        // Status is set to LOADING only for the first page.
        setStatus(RequestStatus.LOADING);
        this.apiService.getUsers(this.language, String.valueOf(this.page), this.searchQuery, "active", "teacher").d(ff.e_2.a).a(ue.c_2.a()).b(new ResultCallback(this, callback, 3));
    }
}
