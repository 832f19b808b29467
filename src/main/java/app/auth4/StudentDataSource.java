/*
 * Pages a list of saved-for-later units from the remote API for the Android Paging library, using
 * the page number as a string key. The constructor settles the language from preferences and
 * blocks until TokenLoader's loadToken has run with this instance. Only after that can the paging
 * library call the load methods. loadInitial and loadAfter pass language, page key and token to
 * getSavedForLater, run the call on the IO scheduler and deliver the result on the main thread to
 * ResultCallback or ResponseCallback. Those callbacks and RemoveCallback get this instance, and
 * with it the status LiveData fields that postStatus fills.
 */
package app.auth4;

import androidx.lifecycle.MutableLiveData;

import com.ralvovio.istartarabic.RequestStatus;

import androidx.paging.PageKeyedDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.api.StudentApi;
import app.holder.CoroutineLauncher;
import app.data.dao.StudentInfoDao;
import com.ralvovio.istartarabic.data.entities.UnitSavedEntity;
import db.migrations.PreferencesStore;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;

public final class StudentDataSource extends PageKeyedDataSource<String, UnitSavedEntity> {
    public final StudentApi apiService;
    public final StudentInfoDao studentInfoDao;
    public String language;
    /**
     * Page sent by loadInitial; it starts at 1 for each new instance.
     */
    public int pageNumber;
    /**
     * Sent with every API call; it starts empty, and the constructor runs TokenLoader with this
     * instance before returning.
     */
    public String token;

    /**
     * These LiveData fields carry RequestStatus values. postStatus writes successStatus or
     * failureStatus, and loadingStatus is not written in this class.
     */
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
        this.token = "";
        this.language = "en";

        // Falls back to English when no language is stored, and stores it when the value is empty.
        String storedLanguage = appPreferences.getString("language");
        if (storedLanguage == null) {
            storedLanguage = "en";
        }
        this.language = storedLanguage;
        // Example: a null stored value gives "en", an empty stored value gives "en" and also
        // writes "en" back, and "ar" is used as it is.
        if (storedLanguage.length() == 0) {
            appPreferences.putString("language", "en");
            this.language = "en";
        }

        // runBlocking holds the calling thread until loadToken completes, so the constructor does
        // not return before the token step has finished.
        CoroutineLauncher.runBlocking((scope, continuation) -> new TokenLoader(this).loadToken(continuation));
    }

    /**
     * Routes a status by outcome: true posts it to successStatus, and false posts it to
     * failureStatus. postValue delivers it to observers on the main thread later, so this works
     * from any thread.
     */
    public static final void postStatus(StudentDataSource dataSource, boolean statusVal, RequestStatus requestStatus) {
        if (!statusVal) {
            dataSource.failureStatus.postValue(requestStatus);
        } else {
            dataSource.successStatus.postValue(requestStatus);
        }
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams<String> params, PageKeyedDataSource.LoadInitialCallback<String, UnitSavedEntity> itemListStore) {
        Intrinsics.checkNotNullParameter(params, "params");
        // On a fresh instance the first page key sent is "1".
        String page = String.valueOf(this.pageNumber);
        this.apiService.getSavedForLater(this.language, page, this.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback(this, itemListStore, 0));
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams<String> params, PageKeyedDataSource.LoadCallback<String, UnitSavedEntity> itemCallback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(itemCallback, "callback");
        // The key is the next-page key that an earlier callback handed to the paging library. It
        // is sent unchanged as the page argument.
        String key = (String) params.key;
        this.apiService.getSavedForLater(this.language, key, this.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback(0, this, params, itemCallback));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams<String> params, PageKeyedDataSource.LoadCallback<String, UnitSavedEntity> callback) {
        // loadBefore never calls its callback, so no pages before the initial one are requested.
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    /**
     * Removes the item at the server; RemoveCallback then posts REFRESH, which reloads the list.
     */
    public final void removeSaveForLater(UnitSavedEntity item) {
        // The content id, type and source are sent as strings along with the language and token.
        this.apiService.removeSaveForLater(this.language, String.valueOf(item.getContent_id()), String.valueOf(item.getContent_type()), String.valueOf(item.getSource()), this.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveCallback(this, 0));
    }
}
