/*
 * Creates one AssignmentsDataSource on each call of create, built from the same API, DAO,
 * preferences, status and completion filter, and posts it to sourceLiveData so observers can reach
 * the latest source. The paging library calls create again whenever the current source is
 * invalidated, so sourceLiveData moves to whichever source now backs the list.
 */
package app.homeworks;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.ralvovio.istartarabic.data.models.homeworks.AssignmentItem;

import app.api.StudentApi;
import app.data.dao.StudentInfoDao;
import db.migrations.PreferencesStore;

/**
 * Builds a fresh assignments source on every refresh and publishes the current one.
 */
public final class AssignmentsDataSourceFactory extends DataSource.Factory<String, AssignmentItem> {
    public final StudentApi apiService;
    public final StudentInfoDao studentInfoDao;
    public final PreferencesStore appPreferences;
    public final String status;
    public final String isCompleted;
    public final MutableLiveData<AssignmentsDataSource> sourceLiveData = new MutableLiveData<>();

    public AssignmentsDataSourceFactory(StudentApi apiService, StudentInfoDao studentInfoDao, PreferencesStore appPreferences, String status, String isCompleted) {
        this.apiService = apiService;
        this.studentInfoDao = studentInfoDao;
        this.appPreferences = appPreferences;
        this.status = status;
        this.isCompleted = isCompleted;
    }

    @Override
    public final DataSource<String, AssignmentItem> create() {
        AssignmentsDataSource source = new AssignmentsDataSource(apiService, studentInfoDao, appPreferences, status, isCompleted);
        // postValue hands the new source to observers on the main thread, so it works even when
        // create runs on a background thread; observers receive it shortly after this method
        // returns.
        sourceLiveData.postValue(source);
        return source;
    }
}
