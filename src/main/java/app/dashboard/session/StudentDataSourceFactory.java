package app.dashboard.session;

import androidx.lifecycle.j0_2;

import app.api.StudentApi;
import app.base.PagedSource;
import app.base.SourceFactory;
import app.data.dao.StudentInfoDao;

import db.migrations.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the paging sources and exposes the latest one to observers.
 */
public final class StudentDataSourceFactory extends SourceFactory {

    public final StudentApi apiService;
    public final StudentInfoDao studentInfoDao;
    public final PreferencesStore appPreferences;
    public final j0_2 sourceLiveData;
    public StudentPageDataSource currentSource;

    public StudentDataSourceFactory(StudentApi api, StudentInfoDao dao, PreferencesStore prefs) {
        Intrinsics.checkNotNullParameter(api, "apiService");
        Intrinsics.checkNotNullParameter(dao, "studentInfoDao");
        Intrinsics.checkNotNullParameter(prefs, "appPreferences");
        this.apiService = api;
        this.studentInfoDao = dao;
        this.appPreferences = prefs;
        this.sourceLiveData = new j0_2();
    }

    @Override
    public final PagedSource create() {
        StudentPageDataSource source = new StudentPageDataSource(apiService, studentInfoDao, appPreferences);
        currentSource = source;
        sourceLiveData.i(source);
        return currentSource;
    }
}
