package app.student;

import android.app.Application;

import androidx.lifecycle.j0_2;

import app.api.StudentApi;
import app.auth4.ResponseCallback;
import app.holder.CoroutineLauncher;
import app.data.dao.LevelDao;
import app.data.dao.StudentInfoDao;
import app.data.dao.SubLevelStore;
import db.migrations.PreferencesStore;
import schedulers.UiSchedulers;
import threads.BackgroundSchedulers;

import com.ralvovio.istartarabic.RequestStatus;

/**
 * Shared state for student calls. Callbacks write requestStatus, responseStatus, studentInfo and
 * studentData. The token field is sent with every API request made here.
 */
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

    public final j0_2 levels = new j0_2();
    public final j0_2 subLevels = new j0_2();
    public final j0_2 requestStatus = new j0_2();
    public String token;
    public final j0_2 studentInfo = new j0_2();
    public final j0_2 studentData;
    public final j0_2 responseStatus;

    public StudentViewModel(
            Application application,
            StudentApi apiService,
            StudentInfoDao studentInfoDao,
            SessionRepository localDataSource,
            LevelDao levelDao,
            SubLevelStore subLevelDao,
            PreferencesStore appPreferences) {
        // token starts empty and is sent as is until a login response supplies one.
        this.token = "";
        this.studentData = new j0_2();
        this.responseStatus = new j0_2();
        // created but never stored
        new j0_2();
        this.appPreferences = appPreferences;
        this.title = "";
        this.language = "en";
        this.application = application;
        this.apiService = apiService;
        this.studentInfoDao = studentInfoDao;
        this.localDataSource = localDataSource;
        this.levelDao = levelDao;
        this.subLevelDao = subLevelDao;

        // A missing preference falls back to "en" without being written. An empty stored value is
        // rewritten as "en", so later reads find "en".
        String savedLanguage = appPreferences.getString("language");
        if (savedLanguage == null) {
            savedLanguage = "en";
        }
        this.language = savedLanguage;

        if (savedLanguage.length() == 0) {
            appPreferences.putString2("language", "en");
            this.language = "en";
        }
        // Started last, after every field is assigned, because TokenLoader receives this view
        // model.
        CoroutineLauncher.runTask(new TokenLoader(this, null));
    }

    public final void translate(String from, String to, String lng) {
        String selectedLang = lng;
        // An empty lng falls back to the stored language. from and to go both to the request and
        // to ResponseCallback.
        if (lng.length() == 0) {
            selectedLang = this.language;
        }
        this.apiService.getStudentStatistics(selectedLang, from, to, this.token)
                .subscribeOn(BackgroundSchedulers.IO)
                .observeOn(UiSchedulers.main())
                .subscribe(new ResponseCallback(3, from, to, this));
    }

    /**
     * langSelected is sent as given. Neither language nor the stored preference is changed here.
     */
    public final void changeLanguage(String langSelected) {
        this.apiService.getStudentLevels(langSelected, this.token)
                .subscribeOn(BackgroundSchedulers.IO)
                .observeOn(UiSchedulers.main())
                .subscribe(new ApiResponseCallback(this, 2));
    }

    /**
     * All request status changes from the callbacks go through here into requestStatus.
     */
    public final void setRequestStatus(RequestStatus status) {
        this.requestStatus.i(status);
    }
}
