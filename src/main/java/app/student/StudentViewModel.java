/*
 * Holds the student screen's state as LiveData fields, along with the API and storage objects that
 * callbacks use. The constructor resolves the UI language from preferences, falling back to "en",
 * and then hands itself to TokenLoader. translate and changeLanguage send API requests on the io
 * scheduler and deliver results on the main thread to callbacks that write back into this object.
 * Callback classes write to token, studentInfo, studentData, responseStatus and requestStatus
 * directly.
 */
package app.student;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.StudentApi;
import app.holder.CoroutineLauncher;
import app.auth4.ResponseCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import app.data.dao.LevelDao;
import app.data.dao.StudentInfoDao;
import app.data.dao.SubLevelStore;
import db.migrations.PreferencesStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.ralvovio.istartarabic.RequestStatus;

public final class StudentViewModel {
    public final Application application;
    public final StudentApi apiService;
    public final StudentInfoDao studentInfoDao;
    public final SessionRepository localDataSource;
    public final LevelDao levelDao;
    public final SubLevelStore subLevelDao;
    public final PreferencesStore appPreferences;
    public String title;
    public String language;

    /**
     * The LiveData fields are raw, so readers cast what getValue returns, as the saver classes do
     * with studentData.
     */
    public final MutableLiveData levels = new MutableLiveData();
    public final MutableLiveData subLevels = new MutableLiveData();
    public final MutableLiveData requestStatus = new MutableLiveData();
    /**
     * This starts empty and is sent with every request below. LoginCallback overwrites it when a
     * login response includes a token.
     */
    public String token;
    public String deviceToken;
    public final MutableLiveData studentInfo = new MutableLiveData();
    public final MutableLiveData studentData;
    public final MutableLiveData responseStatus;

    public StudentViewModel(
            Application application,
            StudentApi apiService,
            StudentInfoDao studentInfoDao,
            SessionRepository localDataSource,
            LevelDao levelDao,
            SubLevelStore subLevelDao,
            PreferencesStore appPreferences) {
        this.token = "";
        this.studentData = new MutableLiveData();
        this.responseStatus = new MutableLiveData();
        // created but never stored
        new MutableLiveData();
        this.appPreferences = appPreferences;
        this.title = "";
        this.language = "en";
        this.application = application;
        this.apiService = apiService;
        this.studentInfoDao = studentInfoDao;
        this.localDataSource = localDataSource;
        this.levelDao = levelDao;
        this.subLevelDao = subLevelDao;

        // Worked cases: a missing key gives "en" without writing anything back, a stored "" gives
        // "en" and also writes "en" to preferences, and a stored "ar" is kept as is.
        String savedLanguage = appPreferences.getString("language");
        if (savedLanguage == null) {
            savedLanguage = "en";
        }
        this.language = savedLanguage;

        if (savedLanguage.length() == 0) {
            appPreferences.putString("language", "en");
            this.language = "en";
        }
        // This comes last, so TokenLoader receives a view model whose dependencies are all
        // assigned.
        CoroutineLauncher.runBlocking((scope, continuation) -> new TokenLoader(this).load(continuation));
    }

    public final void translate(String from, String to, String lng) {
        String selectedLang = lng;
        // An empty lng falls back to the stored language, for example translate("a", "b", "") uses
        // this.language. A null lng would throw on length().
        if (lng.length() == 0) {
            selectedLang = this.language;
        }
        // The request runs on an io thread, and the callback is invoked on the main thread, where
        // it may use setValue.
        this.apiService.getStudentStatistics(selectedLang, from, to, this.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback(3, from, to, this));
    }

    public final void changeLanguage(String langSelected) {
        // This does not change this.language. Only the request goes out with the selected code.
        this.apiService.getStudentLevels(langSelected, this.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResponseCallback(this, 2));
    }

    public final void setRequestStatus(RequestStatus status) {
        // postValue can be called from any thread. If several posts arrive before the main thread
        // runs, observers see only the last one.
        this.requestStatus.postValue(status);
    }
}
