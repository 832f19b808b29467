/*
 * Paging factory whose create builds a fresh StudentPageDataSource on every call, each from the
 * same api, DAO and preferences. It keeps the newest source in currentSource and publishes it
 * through sourceLiveData, so observers learn of each new source.
 */
package app.dashboard.session;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import app.api.StudentApi;
import com.ralvovio.istartarabic.data.models.games.GameItem;
import app.data.dao.StudentInfoDao;

import db.migrations.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class StudentDataSourceFactory extends DataSource.Factory<String, GameItem> {

    public final StudentApi apiService;
    public final StudentInfoDao studentInfoDao;
    public final PreferencesStore appPreferences;
    public final MutableLiveData<StudentPageDataSource> sourceLiveData;
    public StudentPageDataSource currentSource;

    public StudentDataSourceFactory(StudentApi api, StudentInfoDao dao, PreferencesStore prefs) {
        Intrinsics.checkNotNullParameter(api, "apiService");
        Intrinsics.checkNotNullParameter(dao, "studentInfoDao");
        Intrinsics.checkNotNullParameter(prefs, "appPreferences");
        this.apiService = api;
        this.studentInfoDao = dao;
        this.appPreferences = prefs;
        this.sourceLiveData = new MutableLiveData<>();
    }

    @Override
    public final DataSource<String, GameItem> create() {
        StudentPageDataSource source = new StudentPageDataSource(apiService, studentInfoDao, appPreferences);
        currentSource = source;
        // postValue hands the source to the main thread later, so currentSource changes at once
        // while observers see it afterwards; several quick creates may deliver only the last.
        sourceLiveData.postValue(source);
        return currentSource;
    }
}
