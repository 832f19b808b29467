package app.notifications;

import androidx.lifecycle.j0_2;

import app.api.StudentApi;

import app.data.dao.StudentInfoDao;

import db.migrations.PreferencesStore;

import app.base.p_2;
import app.base.u_2;

/**
 * Holds the dependencies so that every refresh can build a fresh TeacherPageDataSource.
 */
public final class TeacherDataSourceFactory extends p_2 {

    public final StudentApi apiService;

    public final PreferencesStore appPreferences;
    public TeacherPageDataSource dataSource;

    public final j0_2 dataSourceLiveData;

    public final StudentInfoDao studentInfoDao;

    public TeacherDataSourceFactory(StudentApi studentApi, StudentInfoDao studentInfoDao, PreferencesStore preferencesStore) {
        d8.a_2.m(studentApi, "apiService");
        d8.a_2.m(studentInfoDao, "studentInfoDao");
        d8.a_2.m(preferencesStore, "appPreferences");
        this.apiService = studentApi;
        this.studentInfoDao = studentInfoDao;
        this.appPreferences = preferencesStore;
        this.dataSourceLiveData = new j0_2();
    }

    @Override
    public final u_2 create() {
        // Each call builds a new data source, which rereads the language from preferences, and
        // publishes it through dataSourceLiveData so observers reach the current instance.
        this.dataSource = new TeacherPageDataSource(this.apiService, this.studentInfoDao, this.appPreferences);
        this.dataSourceLiveData.i(this.dataSource);
        TeacherPageDataSource pageDataSource = this.dataSource;
        if (pageDataSource != null) {
            return pageDataSource;
        }
        d8.a_2.c0("dataSource");
        throw null;
    }
}
