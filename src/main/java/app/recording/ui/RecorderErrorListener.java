/*
 * Handles MediaRecorder errors for two owners: kind 0 treats owner as a MautherFragment, and any
 * other kind treats it as an AudioRecordingController. In both cases it logs the two error codes
 * and stops recording on the owner. An owner of the wrong type for its kind fails on the cast.
 */
package app.recording.ui;

import android.media.MediaRecorder;
import android.util.Log;

import com.ralvovio.istartarabic.vvm.contentdisplay.webviews.MautherFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    public final int kind;
    public final Object owner;

    public RecorderErrorListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onError(MediaRecorder mediaRecorder, int i, int i2) {
        int kind = this.kind;
        Object owner = this.owner;

        switch (kind) {
            case 0:
                MautherFragment fragment = (MautherFragment) owner;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The log uses the tag "Error: " and the message is the two codes separated by a
                // comma.
                Log.e("Error: ", i + ", " + i2);
                fragment.stopRecording();
                break;
            default:
                AudioRecordingController controller = (AudioRecordingController) owner;

                Intrinsics.checkNotNullParameter(controller, "this$0");
                Log.e("Error: ", i + ", " + i2);
                controller.stopRecording();
        }
    }
}
