/*
 * Backs the speaking screen with the unit repository and preferences it was built with. It checks
 * recording permissions, shows a dialog that points the user to grant them, and hands out the
 * local path for a recorded file. Two request methods fetch content through the repository's
 * UnitViewModel on an IO thread and deliver results on the main thread. Five LiveData getters each
 * return a Kotlin lazy value created from a PermissionCallback with its own index; the value is
 * built on first access, and later calls return the same object.
 */
package app.listening;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import viewmodel.BaseViewModel;

import com.ralvovio.kgarabic.R;

import db.ActivityFactory;
import db.ActivityStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import db.migrations.PreferencesStore;

import app.recording.ui.DialogCancelListener;
import app.recording.ui.SettingsClickListener;

import app.student.ProfileRepository;

import app.student2.RequestCallback;
import app.student2.UnitViewModel;

public final class SpeakingViewModel extends BaseViewModel {
    public final PreferencesStore appPreferences;
    /**
     * Each array pairs RECORD_AUDIO with one of the permissions hasRecordPermissions checks:
     * audioPermissions with READ_MEDIA_AUDIO, and storagePermissions with WRITE_EXTERNAL_STORAGE.
     */
    public final String[] audioPermissions;
    public final Lazy audioPermissionLauncher;
    public final Lazy mediaPermissionLauncher;
    public final Lazy recordPermissionLauncher;
    public final String readAudioPermission;
    public final ActivityStore unitRepo;
    public final MutableLiveData statusLiveData;
    public final String[] storagePermissions;
    public final Lazy storagePermissionLauncher;
    public final Lazy writePermissionLauncher;

    /**
     * super receives application and profileRepository first. The Intrinsics checks then throw
     * NullPointerException, naming the parameter, when any argument is null.
     */
    public SpeakingViewModel(Application application, ProfileRepository profileRepository, ActivityStore unitRepo, PreferencesStore appPreferences) {
        super(application, profileRepository);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(profileRepository, "studentRepository");
        Intrinsics.checkNotNullParameter(unitRepo, "unitRepo");
        Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
        this.unitRepo = unitRepo;
        this.appPreferences = appPreferences;
        this.statusLiveData = new MutableLiveData();
        // Each lazy keeps its PermissionCallback and runs it only on the first getter call; the
        // index, from 0 to 4, is what tells the five callbacks apart.
        this.storagePermissionLauncher = LazyKt.lazy(new PermissionCallback(this, 3));
        this.audioPermissionLauncher = LazyKt.lazy(new PermissionCallback(this, 2));
        this.recordPermissionLauncher = LazyKt.lazy(new PermissionCallback(this, 4));
        this.mediaPermissionLauncher = LazyKt.lazy(new PermissionCallback(this, 1));
        this.writePermissionLauncher = LazyKt.lazy(new PermissionCallback(this, 0));
        this.readAudioPermission = "android.permission.READ_MEDIA_AUDIO";
        this.storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
        this.audioPermissions = new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO"};
    }

    /**
     * The method is static and needs only an Activity for resources and as the dialog's context.
     * The grant button gets a SettingsClickListener bound to that activity, the cancel button gets
     * a DialogCancelListener, and show() displays the dialog at once.
     */
    public static void allowPermissionDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.accessAudioPermissionTitle));
        builder.setMessage(activity.getResources().getString(R.string.accessAudioPermission));
        builder.setPositiveButton(activity.getResources().getString(R.string.grant), new SettingsClickListener(activity, 1));
        builder.setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogCancelListener(4));
        builder.show();
    }

    public final boolean hasRecordPermissions() {
        // Here 0 is PackageManager.PERMISSION_GRANTED. On API 33 or later, READ_MEDIA_AUDIO plus
        // RECORD_AUDIO is enough; failing that, WRITE_EXTERNAL_STORAGE plus RECORD_AUDIO counts on
        // any API level. So API 34 with RECORD_AUDIO and WRITE_EXTERNAL_STORAGE but no
        // READ_MEDIA_AUDIO returns true, while RECORD_AUDIO alone returns false everywhere.
        return (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(getAppContext(), "android.permission.READ_MEDIA_AUDIO") == 0 && ContextCompat.checkSelfPermission(getAppContext(), "android.permission.RECORD_AUDIO") == 0) || (ContextCompat.checkSelfPermission(getAppContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(getAppContext(), "android.permission.RECORD_AUDIO") == 0);
    }

    public final String getReadBookPath(Context context) {
        // The isaAudioRecorder folder under the app-specific external files directory is created
        // when missing, before its path is handed out; for a given context, every call yields the
        // same readBook.mp3 path.
        File file = new File(context.getExternalFilesDir("isaAudioRecorder").getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + "/readBook.mp3";
    }

    /**
     * Loads a listening (GET {lang}/Listening/getListening) by its id, with the language and the
     * token (held as lessonId) of the unit view model at the time of the call.
     */
    public final void uploadReadBook(String audio) {
        // The cast requires unitRepo to be an ActivityFactory, whose dataSource supplies the API
        // service, language and lessonId.
        UnitViewModel unitViewModel = ((ActivityFactory) this.unitRepo).dataSource;
        // Dereferencing dataSource here throws NullPointerException before any request when it is
        // null.
        unitViewModel.getClass();
        // language and lessonId are read at call time, so a later change in the UnitViewModel
        // affects only later requests.
        String lessonId = unitViewModel.lessonId;
        // The request runs on the IO scheduler, and RequestCallback receives the result on the
        // main thread.
        unitViewModel.apiService.getListening(unitViewModel.language, audio, lessonId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallback(unitViewModel, 2));
    }

    /**
     * Same request shape as uploadReadBook, but it loads a speaking (GET {lang}/Speaking/getSpeaking)
     * and reports through callback index 3 instead of 2.
     */
    public final void updateReadBook(String audio) {
        UnitViewModel unitViewModel = ((ActivityFactory) this.unitRepo).dataSource;
        unitViewModel.getClass();
        String lessonId = unitViewModel.lessonId;
        unitViewModel.apiService.getSpeaking(unitViewModel.language, audio, lessonId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestCallback(unitViewModel, 3));
    }

    /** The serving URL of the content's files (audio, images). */
    public final LiveData getRequestStatus() {
        // Returns the lazy's value, computed on the first call from PermissionCallback index 0;
        // the cast requires that value to be a LiveData.
        return (LiveData) this.writePermissionLauncher.getValue();
    }

    /** The preview URL (listening). */
    public final LiveData getRecordingStatus() {
        // Same as above, with PermissionCallback index 1.
        return (LiveData) this.mediaPermissionLauncher.getValue();
    }

    /** The content items of the listening or speaking. */
    public final LiveData getBookDetails() {
        // Same pattern, with index 2.
        return (LiveData) this.audioPermissionLauncher.getValue();
    }

    /** The status of the requests (loading, alert, refresh after an upload). */
    public final LiveData getShouldNavigate() {
        // Same pattern, with index 3.
        return (LiveData) this.storagePermissionLauncher.getValue();
    }

    /** The status this view model posts itself (recording limits reached). */
    public final LiveData getRecordingResult() {
        // Same pattern, with index 4.
        return (LiveData) this.recordPermissionLauncher.getValue();
    }
}
