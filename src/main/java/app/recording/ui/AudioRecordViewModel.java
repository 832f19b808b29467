/*
 * Backs an audio recording screen: it checks and requests recording permissions, shows a dialog
 * that leads to the app's settings, and manages the recording folder under the app's external
 * files. It also reaches the student repository. studentRepository is cast to
 * StudentRepositoryImpl for registerDevice, for the remote source in submitRecording and, through
 * SaveStudentInfoJob, for local saving, so those paths need that implementation. The user name and
 * password are read from preferences under "userName" and "password". Four lazy states come from
 * StoreProvider with indexes 0 to 3, and SaveStudentInfoJob reads studentInfoState.
 */
package app.recording.ui;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.kgarabic.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import db.migrations.PreferencesStore;
import app.student.ApiResponseCallback;
import app.student.ProfileRepository;
import app.student.StudentRepositoryImpl;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.BaseViewModel;

import java.io.File;

public final class AudioRecordViewModel extends BaseViewModel {

    public final ProfileRepository studentRepository;
    public final PreferencesStore appPreferences;
    /**
     * Each lazy builds its value on its first getValue, through StoreProvider with this view model
     * and an index that selects what it provides.
     */
    public final Lazy recordPermissionState;
    public final Lazy storagePermissionState;
    public final Lazy audioPermissionState;
    public final Lazy studentInfoState;

    public final String readAudioPermission;
    /**
     * Index order matters: hasAudioPermissions reads legacyRecordPermissions[0] as
     * WRITE_EXTERNAL_STORAGE, audioPermissions[0] as READ_MEDIA_AUDIO and audioPermissions[1] as
     * RECORD_AUDIO.
     */
    public final String[] legacyRecordPermissions;
    public final String[] audioPermissions;

    public AudioRecordViewModel(Application context, PreferencesStore appPreferences, ProfileRepository studentRepository) {
        super(context, studentRepository);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(studentRepository, "studentRepository");
        Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
        this.studentRepository = studentRepository;
        this.appPreferences = appPreferences;
        this.recordPermissionState = LazyKt.lazy(new StoreProvider(this, 0));
        this.storagePermissionState = LazyKt.lazy(new StoreProvider(this, 1));
        this.audioPermissionState = LazyKt.lazy(new StoreProvider(this, 2));
        this.studentInfoState = LazyKt.lazy(new StoreProvider(this, 3));
        this.readAudioPermission = "android.permission.READ_MEDIA_AUDIO";
        this.legacyRecordPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
        this.audioPermissions = new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO"};
    }

    /**
     * The positive button, a SettingsClickListener of kind 0, opens the app details settings with
     * request code 202. The negative button only cancels the dialog.
     */
    public static void showPermissionDialog(FragmentActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.accessAudioPermissionTitle));
        builder.setMessage(activity.getResources().getString(R.string.accessAudioPermission));
        builder.setPositiveButton(activity.getResources().getString(R.string.grant), new SettingsClickListener(activity, 0));
        builder.setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogCancelListener(1));
        builder.show();
    }

    /**
     * A value of 0 means granted. From API 33 it returns true when READ_MEDIA_AUDIO and
     * RECORD_AUDIO are both granted. In every other case, below 33 or with either one missing, the
     * result is whether WRITE_EXTERNAL_STORAGE and RECORD_AUDIO are both granted.
     */
    public final boolean hasAudioPermissions() {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this.getAppContext(), this.audioPermissions[0]) == 0
                && ContextCompat.checkSelfPermission(this.getAppContext(), "android.permission.RECORD_AUDIO") == 0) {
            return true;
        } else {
            return ContextCompat.checkSelfPermission(this.getAppContext(), this.legacyRecordPermissions[0]) == 0
                    && ContextCompat.checkSelfPermission(this.getAppContext(), this.audioPermissions[1]) == 0;
        }
    }

    /**
     * Deletes each entry directly inside isaAudioRecorder. File.delete fails on a non-empty
     * subfolder, so such folders stay. A null from getExternalFilesDir or from list() ends in an
     * exception, which is printed and swallowed.
     */
    public final void clearRecordings(Context context) {
        try {
            File directory = new File(context.getExternalFilesDir("isaAudioRecorder").getAbsolutePath());
            if (directory.isDirectory()) {
                for (String file : directory.list()) {
                    new File(directory, file).delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the folder if it is missing. Every call returns the same file path, readBook.mp3 in
     * that folder.
     */
    public final String getRecordingPath(Context context) {
        File file = new File(context.getExternalFilesDir("isaAudioRecorder").getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath() + "/readBook.mp3";
    }

    /**
     * Registers the device only when both stored values are non-null and non-empty; otherwise it
     * does nothing.
     */
    public final void loginSavedCredentials() {
        String userName = this.appPreferences.getString("userName");
        String password = this.appPreferences.getString("password");
        if (userName != null && userName.length() != 0 && password != null && password.length() != 0) {
            ((StudentRepositoryImpl) this.studentRepository).registerDevice(userName, password);
        }

    }

    public final void syncStudentInfo() {
        String userName = this.appPreferences.getString("userName");
        String password = this.appPreferences.getString("password");

        // Runs in viewModelScope, so the job is cancelled when the view model is cleared; the job
        // checks the credentials itself.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveStudentInfoJob(userName, password, this, null));
    }

    /**
     * Asks for the recording permissions (READ_MEDIA_AUDIO from API 33, WRITE_EXTERNAL_STORAGE
     * before, and RECORD_AUDIO), with request code 200, unless a rationale is due or the
     * preferences say they were asked for already; then the dialog leading to the app's settings
     * shows instead.
     */
    public final void checkAudioMediaPermissions(FragmentActivity activity) {
        // The READ_MEDIA_AUDIO rationale is checked only from API 33, while the
        // WRITE_EXTERNAL_STORAGE and RECORD_AUDIO rationales are checked on every version.
        if ((Build.VERSION.SDK_INT >= 33 && ActivityCompat.shouldShowRequestPermissionRationale(activity, this.readAudioPermission))
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.RECORD_AUDIO")) {
            showPermissionDialog(activity);
        } else if (!this.appPreferences.getBoolean("android.permission.WRITE_EXTERNAL_STORAGE")
                && !this.appPreferences.getBoolean("android.permission.RECORD_AUDIO")) {
            // The request is made only when neither preference flag is true. The flags are read
            // under the permission names as keys.
            ActivityCompat.requestPermissions(activity, Build.VERSION.SDK_INT >= 33 ? this.audioPermissions : this.legacyRecordPermissions, 200);
        } else {
            showPermissionDialog(activity);
        }
    }

    /**
     * Uploads a recording as Base64 (POST {lang}/Student/uploadRecordingBase64). The result reaches
     * the response and request statuses.
     */
    public final void submitRecording(String bookId, String startRecording, String recordingSource, String audioFile, String audioExtension, String eventSource) {
        app.student.StudentViewModel remoteSource = ((StudentRepositoryImpl) this.studentRepository).remoteLocalDataSource;
        // RUNNING is set before the call so that observers can show loading at once.
        // ApiResponseCallback of kind 3 then handles the response on the main thread.
        remoteSource.setRequestStatus(RequestStatus.RUNNING);
        remoteSource.apiService.uploadRecordingBase64(remoteSource.language, bookId, startRecording, recordingSource, audioFile, audioExtension, eventSource, remoteSource.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResponseCallback(remoteSource, 3));
    }
}
