/*
 * A paging factory that makes a new TeacherPageDataSource from the same API service, DAO and
 * preference store on each call to create(). It keeps the newest source in dataSource and
 * publishes it through dataSourceLiveData, so other code can reach the current source's status and
 * count LiveData.
 */
package app.notifications;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import app.api.StudentApi;

import app.data.dao.StudentInfoDao;

import db.migrations.PreferencesStore;

import com.ralvovio.istartarabic.data.models.notification.NotificationItem;

import kotlin.jvm.internal.Intrinsics;

public final class TeacherDataSourceFactory extends DataSource.Factory<String, NotificationItem> {

    public final StudentApi apiService;

    public final PreferencesStore appPreferences;
    /**
     * Holds only the most recent source, and each create() replaces the previous one.
     */
    public TeacherPageDataSource dataSource;

    public final MutableLiveData<TeacherPageDataSource> dataSourceLiveData;

    public final StudentInfoDao studentInfoDao;

    public TeacherDataSourceFactory(StudentApi studentApi, StudentInfoDao studentInfoDao, PreferencesStore preferencesStore) {
        Intrinsics.checkNotNullParameter(studentApi, "apiService");
        Intrinsics.checkNotNullParameter(studentInfoDao, "studentInfoDao");
        Intrinsics.checkNotNullParameter(preferencesStore, "appPreferences");
        this.apiService = studentApi;
        this.studentInfoDao = studentInfoDao;
        this.appPreferences = preferencesStore;
        this.dataSourceLiveData = new MutableLiveData<>();
    }

    @Override
    public final DataSource<String, NotificationItem> create() {
        this.dataSource = new TeacherPageDataSource(this.apiService, this.studentInfoDao, this.appPreferences);
        // postValue delivers later on the main thread, so observers may briefly still see the
        // previous source after create() returns.
        this.dataSourceLiveData.postValue(this.dataSource);
        TeacherPageDataSource pageDataSource = this.dataSource;
        if (pageDataSource != null) {
            return pageDataSource;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataSource");
        throw null;
    }
}
