package app.auth4;

import androidx.lifecycle.MutableLiveData;

import com.ralvovio.istartarabic.RequestStatus;

import androidschedulers.AndroidSchedulers;
import app.api.StudentApi;
import app.holder.CoroutineLauncher;
import app.data.dao.StudentInfoDao;
import paging.InitialParams;
import app.base.ListStore;
import paging.LoadCallback;
import paging.LoadParams;
import app.base.ResultTarget;
import db.migrations.PreferencesStore;
import runtime.Intrinsics;
import schedulers.IoScheduler;

public final class StudentDataSource extends ResultTarget {
    public final StudentApi apiService;
    public final StudentInfoDao studentInfoDao;
    public String language;
    public int pageNumber;
    public String nextPage;

    public final MutableLiveData successStatus;
    public final MutableLiveData failureStatus;
    public final MutableLiveData loadingStatus;

    public StudentDataSource(StudentApi apiService, StudentInfoDao studentInfoDao, PreferencesStore appPreferences) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(studentInfoDao, "studentInfoDao");
        Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
        this.apiService = apiService;
        this.studentInfoDao = studentInfoDao;
        this.pageNumber = 1;
        this.successStatus = new MutableLiveData();
        this.failureStatus = new MutableLiveData();
        this.loadingStatus = new MutableLiveData();
        this.nextPage = "";
        this.language = "en";

        // Falls back to English when no language is stored, and stores it when the value is empty.
        String storedLanguage = appPreferences.getString("language");
        if (storedLanguage == null) {
            storedLanguage = "en";
        }
        this.language = storedLanguage;
        if (storedLanguage.length() == 0) {
            appPreferences.putString("language", "en");
            this.language = "en";
        }

        CoroutineLauncher.runBlocking(new InitialLoadJob(this, null));
    }

    public static final void postStatus(StudentDataSource dataSource, boolean statusVal, RequestStatus requestStatus) {
        if (!statusVal) {
            dataSource.failureStatus.postValue(requestStatus);
        } else {
            dataSource.successStatus.postValue(requestStatus);
        }
    }

    @Override
    public final void loadInitial(InitialParams params, ListStore itemListStore) {
        Intrinsics.checkNotNullParameter(params, "params");
        String page = String.valueOf(this.pageNumber);
        this.apiService.getSavedForLater(this.language, page, this.nextPage)
                .subscribeOn(IoScheduler.SCHEDULER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback(this, itemListStore, 0));
    }

    @Override
    public final void loadAfter(LoadParams params, LoadCallback itemCallback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(itemCallback, "callback");
        String key = (String) params.key;
        this.apiService.getSavedForLater(this.language, key, this.nextPage)
                .subscribeOn(IoScheduler.SCHEDULER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback(0, this, params, itemCallback));
    }

    @Override
    public final void loadBefore(LoadParams params, LoadCallback callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }
}
