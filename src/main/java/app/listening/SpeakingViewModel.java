package app.listening;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.j0_2;

import viewmodel.BaseViewModel;

import com.ralvovio.kgarabic.R;

import d0.h_2;

import db.ActivityFactory;
import db.ActivityStore;

import hf.m_2;

import java.io.File;

import db.migrations.PreferencesStore;

import app.recording.ui.DialogCancelListener;
import app.recording.ui.SettingsClickListener;

import app.student.ProfileRepository;

import app.student2.RequestCallback;
import app.student2.UnitViewModel;

/**
 * Holds the permission launchers, the permission sets and the audio upload calls used by the
 * speaking screen.
 */
public final class SpeakingViewModel extends BaseViewModel {
    public final PreferencesStore appPreferences;
    public final String[] audioPermissions;
    public final m_2 audioPermissionLauncher;
    public final m_2 mediaPermissionLauncher;
    public final m_2 recordPermissionLauncher;
    public final String readAudioPermission;
    public final ActivityStore unitRepo;
    public final j0_2 statusLiveData;
    public final String[] storagePermissions;
    public final m_2 storagePermissionLauncher;
    public final m_2 writePermissionLauncher;

    public SpeakingViewModel(Application application, ProfileRepository profileRepository, ActivityStore unitRepo, PreferencesStore appPreferences) {
        super(application, profileRepository);
        d8.a_2.m(application, "application");
        d8.a_2.m(profileRepository, "studentRepository");
        d8.a_2.m(unitRepo, "unitRepo");
        d8.a_2.m(appPreferences, "appPreferences");
        this.unitRepo = unitRepo;
        this.appPreferences = appPreferences;
        this.statusLiveData = new j0_2();
        // Each launcher gets its own PermissionCallback index, so swapping two indexes swaps the
        // handling of two permission results.
        this.storagePermissionLauncher = new m_2(new PermissionCallback(this, 3));
        this.audioPermissionLauncher = new m_2(new PermissionCallback(this, 2));
        this.recordPermissionLauncher = new m_2(new PermissionCallback(this, 4));
        this.mediaPermissionLauncher = new m_2(new PermissionCallback(this, 1));
        this.writePermissionLauncher = new m_2(new PermissionCallback(this, 0));
        this.readAudioPermission = "android.permission.READ_MEDIA_AUDIO";
        // WRITE_EXTERNAL_STORAGE applies to older API levels, while READ_MEDIA_AUDIO exists only
        // from API 33; RECORD_AUDIO is needed in both sets.
        this.storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
        this.audioPermissions = new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO"};
    }

    public static void showAudioPermissionDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.accessAudioPermissionTitle));
        builder.setMessage(activity.getResources().getString(R.string.accessAudioPermission));
        builder.setPositiveButton(activity.getResources().getString(R.string.grant), new SettingsClickListener(activity, 1));
        builder.setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogCancelListener(4));
        builder.show();
    }

    /**
     * Returns true on API 33 or later when READ_MEDIA_AUDIO and RECORD_AUDIO are granted, or on
     * any level when WRITE_EXTERNAL_STORAGE and RECORD_AUDIO are granted; 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    public final boolean hasAudioPermissions() {
        return (Build.VERSION.SDK_INT >= 33 && h_2.a(getAppContext(), "android.permission.READ_MEDIA_AUDIO") == 0 && h_2.a(getAppContext(), "android.permission.RECORD_AUDIO") == 0) || (h_2.a(getAppContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && h_2.a(getAppContext(), "android.permission.RECORD_AUDIO") == 0);
    }

    /**
     * Every call returns the same file name inside the app's external "isaAudioRecorder" folder,
     * so a new recording replaces the previous one.
     */
    public final String getRecordingFilePath(Context context) {
        File file = new File(context.getExternalFilesDir("isaAudioRecorder").getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + "/readBook.mp3";
    }

    /**
     * Sends a new recording for the current lesson, using the lessonId and language held by the
     * unit view model at the time of the call.
     */
    public final void uploadAudio(String audio) {
        UnitViewModel unitViewModel = ((ActivityFactory) this.unitRepo).unitViewModel;
        unitViewModel.getClass();
        String lessonId = unitViewModel.lessonId;
        unitViewModel.apiService.uploadAudio(unitViewModel.language, audio, lessonId).d(ff.e_2.a).a(ue.c_2.a()).b(new RequestCallback(unitViewModel, 2));
    }

    /**
     * Same request shape as uploadAudio, but it calls the update endpoint and reports through
     * callback index 3 instead of 2.
     */
    public final void updateAudio(String audio) {
        UnitViewModel unitViewModel = ((ActivityFactory) this.unitRepo).unitViewModel;
        unitViewModel.getClass();
        String lessonId = unitViewModel.lessonId;
        unitViewModel.apiService.updateAudio(unitViewModel.language, audio, lessonId).d(ff.e_2.a).a(ue.c_2.a()).b(new RequestCallback(unitViewModel, 3));
    }
}
