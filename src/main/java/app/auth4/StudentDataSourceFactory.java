/*
 * Builds a new StudentDataSource on each create call from the API, DAO and preferences it holds.
 * It keeps the newest one in dataSource and posts it to dataSourceLiveData, so observers can reach
 * the current instance, for example its status LiveData or removeSaveForLater. A new instance
 * means the constructor's blocking token load runs again on each create.
 */
package app.auth4;

import androidx.lifecycle.MutableLiveData;

import app.api.StudentApi;
import app.data.dao.StudentInfoDao;
import androidx.paging.DataSource;
import db.migrations.PreferencesStore;
import kotlin.jvm.internal.Intrinsics;

public final class StudentDataSourceFactory extends DataSource.Factory {
    public final StudentApi apiService;
    public final StudentInfoDao studentInfoDao;
    public StudentDataSource dataSource;
    /**
     * postValue hands the new data source to observers on the main thread later, not before create
     * returns.
     */
    public final MutableLiveData dataSourceLiveData;
    public final PreferencesStore appPreferences;

    public StudentDataSourceFactory(StudentApi apiService, StudentInfoDao studentInfoDao, PreferencesStore appPreferences) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(studentInfoDao, "studentInfoDao");
        Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
        this.apiService = apiService;
        this.studentInfoDao = studentInfoDao;
        this.appPreferences = appPreferences;
        this.dataSourceLiveData = new MutableLiveData();
    }

    @Override
    public final DataSource create() {
        this.dataSource = new StudentDataSource(this.apiService, this.studentInfoDao, this.appPreferences);
        this.dataSourceLiveData.postValue(this.dataSource);

        // dataSource was assigned just above, so this always returns the new instance.
        if (dataSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataSource");
            throw null;
        } else {
            return dataSource;
        }
    }
}
