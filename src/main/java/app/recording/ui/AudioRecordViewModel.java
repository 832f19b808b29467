package app.recording.ui;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.ralvovio.kgarabic.R;

import basics.LazyValue;
import compat.DrawableStore;
import app.holder.CoroutineLauncher;
import db.migrations.PreferencesStore;
import app.student.ProfileRepository;
import app.student.StudentRepositoryImpl;
import runtime.Intrinsics;
import utils.StringUtils;
import viewmodel.BaseViewModel;

import java.io.File;

public final class AudioRecordViewModel extends BaseViewModel {

    public final ProfileRepository studentRepository;
    public final PreferencesStore appPreferences;
    public final LazyValue recordPermissionState;
    public final LazyValue storagePermissionState;
    public final LazyValue audioPermissionState;
    public final LazyValue studentInfoState;

    public final String readAudioPermission;
    public final String[] legacyRecordPermissions;
    public final String[] audioPermissions;

    public AudioRecordViewModel(Application context, PreferencesStore appPreferences, ProfileRepository studentRepository) {
        super(context, studentRepository);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(studentRepository, "studentRepository");
        Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
        this.studentRepository = studentRepository;
        this.appPreferences = appPreferences;
        this.recordPermissionState = new LazyValue(new StoreProvider(this, 0));
        this.storagePermissionState = new LazyValue(new StoreProvider(this, 1));
        this.audioPermissionState = new LazyValue(new StoreProvider(this, 2));
        this.studentInfoState = new LazyValue(new StoreProvider(this, 3));
        this.readAudioPermission = "android.permission.READ_MEDIA_AUDIO";
        this.legacyRecordPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
        this.audioPermissions = new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO"};
    }

    public static void showPermissionDialog(FragmentActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.accessAudioPermissionTitle));
        builder.setMessage(activity.getResources().getString(R.string.accessAudioPermission));
        builder.setPositiveButton(activity.getResources().getString(R.string.grant), new SettingsClickListener(activity, 0));
        builder.setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogCancelListener(1));
        builder.show();
    }

    public final boolean hasAudioPermissions() {
        if (Build.VERSION.SDK_INT >= 33 && DrawableStore.checkSelfPermission(this.getAppContext(), this.audioPermissions[0]) == 0
                && DrawableStore.checkSelfPermission(this.getAppContext(), "android.permission.RECORD_AUDIO") == 0) {
            return true;
        } else {
            return DrawableStore.checkSelfPermission(this.getAppContext(), this.legacyRecordPermissions[0]) == 0
                    && DrawableStore.checkSelfPermission(this.getAppContext(), this.audioPermissions[1]) == 0;
        }
    }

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

    public final String getRecordingPath(Context context) {
        File file = new File(context.getExternalFilesDir("isaAudioRecorder").getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }

        return android.support.v4.media.StringHelper.concat(file.getAbsolutePath(), "/readBook.mp3");
    }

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

        CoroutineLauncher.launch(StringUtils.scopeOf(this), null, new SaveStudentInfoJob(userName, password, this, null), 3);
    }
}
