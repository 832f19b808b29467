/*
 * Handles MediaRecorder info events for an AudioRecordingController. When the recorder reports the
 * duration or file-size limit, it builds an alert text from the controller's matching limit and
 * stops recording. It then switches the controller to its play state and posts an ALERT status to
 * the SpeakingViewModel's statusLiveData. Other info codes return at once, before anything
 * changes.
 */
package app.recording.ui;

import android.content.Context;
import android.media.MediaRecorder;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.kgarabic.R;

import app.crashlytics.DefaultHandlers;
import app.listening.SpeakingViewModel;
import logging.DebugLog;
import kotlin.jvm.internal.Intrinsics;
import app.messages.LoadState;

public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    public final AudioRecordingController owner;

    public RecorderInfoListener(AudioRecordingController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int i, int i2) {
        String alertMessage;
        AudioRecordingController audioRecordViewModel = owner;

        Intrinsics.checkNotNullParameter(audioRecordViewModel, "this$0");
        // 800: maximum duration reached, 801: maximum file size reached.
        if (i == 800) {
            Context ctx = audioRecordViewModel.context;
            // context must be set on the controller, or this throws
            // UninitializedPropertyAccessException.
            if (ctx == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // maxDurationMinutes goes into duration_time_validation as a string; a limit of 5, for
            // example, puts "5" into the text.
            alertMessage = ctx.getString(R.string.duration_time_validation, String.valueOf(audioRecordViewModel.maxDurationMinutes));

            Intrinsics.checkNotNullExpressionValue(alertMessage, "context.getString(\n     \u2026g()\n                    )");
        } else {
            alertMessage = "";
            if (i == 801) {
                DebugLog.log();

                Context ctx = audioRecordViewModel.context;
                if (ctx == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Same as the duration case, with maxFileSizeMb put into duration_size_validation.
                alertMessage = ctx.getString(R.string.duration_size_validation, String.valueOf(audioRecordViewModel.maxFileSizeMb));

                Intrinsics.checkNotNullExpressionValue(alertMessage, "context.getString(\n     \u2026g()\n                    )");
            } else {
                return;
            }

        }

        // Recording stops before the play state shows and before the alert is posted.
        audioRecordViewModel.stopRecording();
        audioRecordViewModel.showPlayState();
        // viewModel must be set on the controller, or this throws
        // UninitializedPropertyAccessException.
        if (audioRecordViewModel.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            SpeakingViewModel speakingViewModel = audioRecordViewModel.viewModel;

            RequestStatus status = DefaultHandlers.statusOf(LoadState.ALERT, alertMessage);
            DebugLog.log();
            // postValue delivers the alert on the main thread, even if this callback runs on
            // another thread.
            speakingViewModel.statusLiveData.postValue(status);
        }
    }
}
