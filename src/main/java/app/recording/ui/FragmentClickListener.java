/*
 * Handles a dialog button: it cancels the dialog, then its kind selects what happens next, with
 * owner cast to the type that branch needs. Kind 0 makes a MautherFragment go back, kind 1 sends a
 * back press through an AudioRecordingController's host activity, and any other kind opens the app
 * details settings from a Fragment. A kind that does not match the owner's type fails with
 * ClassCastException.
 */
package app.recording.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvovio.istartarabic.vvm.contentdisplay.webviews.MautherFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final View.OnClickListener owner;

    public FragmentClickListener(View.OnClickListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        View.OnClickListener owner = this.owner;
        switch (kind) {
            case 0:
                MautherFragment fragment = (MautherFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialogInterface.cancel();
                fragment.goBack();
                break;
            case 1:
                AudioRecordingController fragment1 = (AudioRecordingController) owner;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                dialogInterface.cancel();
                // mactivity must be set before the button is clicked, or this throws
                // UninitializedPropertyAccessException; it must also be a FragmentActivity to pass
                // the cast below.
                Activity hostActivity = fragment1.mactivity;
                if (hostActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mactivity");
                    throw null;
                }

                ((FragmentActivity) hostActivity).getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                Fragment fragment2 = (Fragment) owner;
                Intrinsics.checkNotNullParameter(fragment2, "$fragment");
                dialogInterface.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI makes the settings screen open on this app. requireActivity
                // throws if the fragment is detached, and onActivityResult receives request code
                // 202.
                intent.setData(Uri.fromParts("package", fragment2.requireActivity().getPackageName(), null));
                fragment2.startActivityForResult(intent, 202);
        }
    }
}
