/*
 * Holds the unit screen's request parameters and LiveData outputs and starts the units request.
 * RequestCallback writes results into the public fields, and postStatus is the path for status
 * updates. The constructor reads the stored language, falling back to "en" when none is saved,
 * then passes a token fetch for this instance to CoroutineLauncher.runBlocking.
 */
package app.student2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.ralvovio.istartarabic.RequestStatus;

import app.api.StudentApi;
import app.holder.CoroutineLauncher;
import app.data.dao.StudentInfoDao;
import db.migrations.PreferencesStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UnitViewModel {
    public final Application application;
    public final StudentApi apiService;
    /**
     * unitId, categoryId and lessonId start empty and are sent exactly as stored, so callers set
     * them before calling fetchContent.
     */
    public String categoryId;
    public final MutableLiveData contentStatus;
    public String language;
    public String lessonId;
    public final StudentInfoDao studentInfoDao;
    public final MutableLiveData previewUrl;
    public final MutableLiveData requestStatus;
    public final MutableLiveData responseStatus;
    public final MutableLiveData servingUrl;
    public final MutableLiveData speakingData;
    public String unitId;
    public final MutableLiveData unitDetails;
    public final MutableLiveData unitList;

    public UnitViewModel(Application application, StudentApi apiService, StudentInfoDao studentInfoDao, PreferencesStore appPreferences) {
        this.application = application;
        this.apiService = apiService;
        this.studentInfoDao = studentInfoDao;
        this.language = "en";
        this.unitDetails = new MutableLiveData();
        this.unitList = new MutableLiveData();
        this.speakingData = new MutableLiveData();
        this.contentStatus = new MutableLiveData();
        this.lessonId = "";
        this.requestStatus = new MutableLiveData();
        this.servingUrl = new MutableLiveData();
        this.previewUrl = new MutableLiveData();
        this.responseStatus = new MutableLiveData();
        this.unitId = "";
        this.categoryId = "";
        String string = appPreferences.getString("language");
        this.language = string == null ? "en" : string;
        CoroutineLauncher.runBlocking((scope, continuation) -> new TokenFetchCoroutine().fetchToken(this, continuation));
    }

    /**
     * Posts RUNNING, then requests the unit list with the flag sent as "1" or "0". The call runs
     * on the IO scheduler, and its result reaches a type-4 RequestCallback on the main thread,
     * which replaces RUNNING with SUCCESS, FAILED or an error status.
     */
    public final void fetchContent(boolean flag) {
        postStatus(RequestStatus.RUNNING);
        String str = flag ? "1" : "0";
        StudentApi studentApi = this.apiService;
        studentApi.getStudentUnits(this.language, this.unitId, this.categoryId, str, this.lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback(this, 4));
    }

    /**
     * postValue allows calls from any thread; calls made back to back before the main thread runs
     * keep only the last status.
     */
    public final void postStatus(RequestStatus requestStatus) {
        this.requestStatus.postValue(requestStatus);
    }
}
