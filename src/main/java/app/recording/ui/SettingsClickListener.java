/*
 * Handles a dialog button: it cancels the dialog, then opens the system app details settings for
 * the activity's package. The screen is started for result with request code 202. Both kinds do
 * the same thing.
 */
package app.recording.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public SettingsClickListener(Activity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        Activity audioRecordViewModel = activity;

        // Throws if the activity is null, before the dialog is cancelled.
        Intrinsics.checkNotNullParameter(audioRecordViewModel, "$fragment");
        switch (kind) {
            case 0:
                dialogInterface.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI makes the settings screen open on this app rather than on a list
                // of all apps.
                intent.setData(Uri.fromParts("package", audioRecordViewModel.getPackageName(), null));
                audioRecordViewModel.startActivityForResult(intent, 202);
                break;
            default:
                dialogInterface.cancel();
                Intent intent1 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent1.setData(Uri.fromParts("package", audioRecordViewModel.getPackageName(), null));
                audioRecordViewModel.startActivityForResult(intent1, 202);
                break;
        }
    }
}
