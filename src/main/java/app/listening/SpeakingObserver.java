package app.listening;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t_2;
import androidx.lifecycle.Observer;

import app.audio.AudioArticlePlayer;
import app.databinding.RecordingBinding2;
import app.databinding.RecordingControlsBinding;
import app.recording.ui.AudioRecordingController;

import com.google.android.material.datepicker.r_2;
import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.istartarabic.vvm.unitdetails.speaking.SpeakingFragment;
import com.ralvovio.kgarabic.R;

import g3.s_2;
import k3.n_2;
import k3.p_2;
import t3.g_2;

import java.util.List;

/**
 * One observer class serves several LiveData streams of the speaking screen, and observerType
 * picks which one; the cast of obj in each branch must match the stream it is registered on.
 */
public final class SpeakingObserver implements Observer {
    public final int observerType;
    public final SpeakingFragment speakingFragment;

    public SpeakingObserver(SpeakingFragment speakingFragment, int observerType) {
        this.observerType = observerType;
        this.speakingFragment = speakingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int observerType = this.observerType;
        SpeakingFragment speakingFragment = this.speakingFragment;
        // 0 carries the unit id, 1 the unit details list, and 2 and every other value a
        // RequestStatus; 2 and the default branch do the same thing.
        switch (observerType) {
            case 0: {
                String unitId = (String) obj;
                int screenId = SpeakingFragment.SCREEN_ID;
                d8.a_2.m(speakingFragment, "this$0");
                // Later emissions of type 1 build their audio and image URLs from unitKey, so the
                // unit id must arrive before the details for those URLs to include it.
                speakingFragment.unitKey = unitId;
                return;
            }
            case 1: {
                List list = (List) obj;
                int screenId = SpeakingFragment.SCREEN_ID;
                d8.a_2.m(speakingFragment, "this$0");
                // A null or empty list returns before anything is touched, so a loading dialog
                // already showing stays up.
                if (list == null || list.isEmpty()) {
                    return;
                }

                // The dialog is only acted on while it is added, because a dialog that was never
                // shown or was already removed has no fragment manager to leave.
                Fragment fragment = speakingFragment.loadingDialog;
                if (fragment != null && fragment.isAdded()) {
                    t_2 dialog = speakingFragment.loadingDialog;
                    if (dialog != null) {
                        dialog.v();
                    }
                }
                // Only the first item is used; further items in the list are ignored.
                UnitDetailsItem unitDetailsItem = (UnitDetailsItem) list.get(0);
                String question = unitDetailsItem.getQuestion();
                // Both this and the duration hint below write the same text view, so when both
                // values are present the duration hint wins.
                if (question != null && question.length() != 0) {
                    ((RecordingBinding2) speakingFragment.getBinding()).statusTextView.setText(unitDetailsItem.getQuestion());
                }
                String max_time_upload = unitDetailsItem.getMax_time_upload();
                if (max_time_upload != null && max_time_upload.length() != 0) {
                    ((RecordingBinding2) speakingFragment.getBinding()).statusTextView.setText(speakingFragment.getString(R.string.duration_size_hint, unitDetailsItem.getMax_time_upload()));
                }
                // With no audio, the player set up by an earlier emission is left in place; with
                // audio but no token, the player is cleared to null.
                String audio = unitDetailsItem.getAudio();
                if (audio != null) {
                    String audioUrl = l4.f_2.p(speakingFragment.unitKey, audio, "&type=audio");
                    String token = speakingFragment.token;
                    AudioArticlePlayer audioArticlePlayer;
                    if (token != null) {
                        Context requireContext = speakingFragment.requireContext();
                        d8.a_2.l(requireContext, "requireContext()");
                        FragmentManager fragmentManager = speakingFragment.getParentFragmentManager();
                        d8.a_2.l(fragmentManager, "parentFragmentManager");
                        ImageView statusView = ((RecordingBinding2) speakingFragment.getBinding()).statusImageView;
                        d8.a_2.m(audioUrl, "audioArticleUrl");
                        audioArticlePlayer = new AudioArticlePlayer(requireContext, fragmentManager, statusView, null, null, audioUrl, token);
                    } else {
                        audioArticlePlayer = null;
                    }
                    speakingFragment.presenter = audioArticlePlayer;
                    if (audioArticlePlayer != null) {
                        audioArticlePlayer.prepare();
                    }
                }
                ((RecordingBinding2) speakingFragment.getBinding()).statusImageView.setOnClickListener(new r_2(12, speakingFragment));

                String lesson_image = unitDetailsItem.getLesson_image();
                if (lesson_image != null && lesson_image.length() != 0) {
                    // The progress drawable is started here so it animates as the placeholder
                    // while the lesson image loads.
                    e2.e_2 circularProgressDrawable = new e2.e_2(speakingFragment.requireContext());
                    circularProgressDrawable.d(5.0f);
                    circularProgressDrawable.b();
                    circularProgressDrawable.start();
                    t3.a_2 baseOptions = new g_2().j(circularProgressDrawable);
                    d8.a_2.l(baseOptions, "RequestOptions()\n       \u2026R.drawable.placeholder*/)");
                    g_2 requestOptions = (g_2) baseOptions;
                    String imageUrl = l4.f_2.p(speakingFragment.unitKey, lesson_image, "&type=image");
                    String imageToken = speakingFragment.token;
                    k3.r_2 lazyHeaders;
                    // Without a token the image request is built with null headers rather than an
                    // empty set.
                    if (imageToken != null) {
                        p_2 lazyHeadersBuilder = new p_2();
                        lazyHeadersBuilder.a(imageToken);
                        lazyHeaders = lazyHeadersBuilder.b();
                    } else {
                        lazyHeaders = null;
                    }
                    n_2 glideUrl = new n_2(imageUrl, lazyHeaders);
                    FragmentActivity lifecycleFromContext = speakingFragment.requireActivity();
                    if (lifecycleFromContext == null) {
                        throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    }
                    ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.b(lifecycleFromContext).n.c(lifecycleFromContext).n(glideUrl).w(requestOptions).F(0.4f)
                            .e(s_2.a)).H(com.bumptech.glide.a_2.b()).A(((RecordingBinding2) speakingFragment.getBinding()).statusIconImageView);
                } else {
                    ((RecordingBinding2) speakingFragment.getBinding()).statusIconImageView.setImageResource(R.drawable.ic_speaking_placeholder);
                }

                // The controller writes into the binding, so wiring is skipped once the fragment
                // has no view.
                if (speakingFragment.getView() != null) {
                    AudioRecordingController audioRecordingController = speakingFragment.recorder;
                    if (audioRecordingController != null) {
                        RecordingBinding2 binding = (RecordingBinding2) speakingFragment.getBinding();
                        Context requireContext2 = speakingFragment.requireContext();
                        d8.a_2.l(requireContext2, "requireContext()");
                        FragmentActivity requireActivity = speakingFragment.requireActivity();
                        d8.a_2.l(requireActivity, "requireActivity()");
                        SpeakingViewModel value = (SpeakingViewModel) speakingFragment.viewModel.getValue();
                        String eventSource = speakingFragment.moduleKey;
                        SpeakingFragmentRef speakingFragmentRef = new SpeakingFragmentRef(speakingFragment);
                        d8.a_2.m(value, "mviewModel");
                        d8.a_2.m(eventSource, "meventSource");
                        // Every field the controller reads is assigned before isActive is set, so
                        // it is never marked active with a binding, context or view model left
                        // over from an earlier emission.
                        audioRecordingController.binding = binding;
                        audioRecordingController.hostActivity = requireActivity;
                        audioRecordingController.context = requireContext2;
                        audioRecordingController.viewModel = value;
                        audioRecordingController.eventSource = eventSource;
                        audioRecordingController.eventTracker = speakingFragmentRef;
                        audioRecordingController.isActive = true;
                        boolean isListenMode = d8.a_2.e("Speaking", "listen") || d8.a_2.e("Speaking", "book_listen");
                        boolean isRecordMode = d8.a_2.e("Speaking", "read") || d8.a_2.e("Speaking", "book_read")
                                || d8.a_2.e("Speaking", "record") || d8.a_2.e("Speaking", "book_record");
                        boolean showControls = isListenMode || isRecordMode || audioRecordingController.isActive;
                        RecordingControlsBinding recordingControlsBinding = binding.recordingControls;
                        if (!showControls) {
                            recordingControlsBinding.deleteLayout.setVisibility(8);
                        } else {
                            recordingControlsBinding.deleteLayout.setVisibility(showControls ? 0 : 8);
                            if (showControls && (isRecordMode || audioRecordingController.isActive)) {
                                // Record mode and an active controller both start from a fresh set
                                // of control views.
                                audioRecordingController.resetViews();
                            } else {
                                // Listen-only mode: hide every recording control
                                RecordingControlsBinding controlsBinding = audioRecordingController.binding.recordingControls;
                                controlsBinding.stopButton.setVisibility(8);
                                controlsBinding.pauseButton.setVisibility(8);
                                controlsBinding.playButton.setVisibility(8);
                                controlsBinding.recordButton.setVisibility(8);
                                controlsBinding.sendButton.setVisibility(8);
                                controlsBinding.discardButton.setVisibility(8);
                            }
                            // The bookmark is hidden while the controller is active and shown
                            // otherwise.
                            recordingControlsBinding.bookmarkButton.setVisibility(audioRecordingController.isActive ? 8 : 0);
                            // All of these controls share the controller as their click listener,
                            // so it has to tell them apart by view.
                            recordingControlsBinding.bookmarkButton.setOnClickListener(audioRecordingController);
                            recordingControlsBinding.backButton.setImageResource(R.drawable.ic_close_blue);
                            recordingControlsBinding.backButton.setOnClickListener(audioRecordingController);
                            recordingControlsBinding.stopButton.setOnClickListener(audioRecordingController);
                            recordingControlsBinding.sendButton.setOnClickListener(audioRecordingController);
                            recordingControlsBinding.pauseButton.setOnClickListener(audioRecordingController);
                            recordingControlsBinding.playButton.setOnClickListener(audioRecordingController);
                            recordingControlsBinding.recordButton.setOnClickListener(audioRecordingController);
                            recordingControlsBinding.discardButton.setOnClickListener(audioRecordingController);
                        }
                    }
                    // Recording limits are applied only when the speaking id, both limits and the
                    // recorder are all present; if any one is missing, the recorder keeps whatever
                    // limits it already had.
                    String speakingId = speakingFragment.id;
                    if (speakingId != null) {
                        String max_time_upload2 = unitDetailsItem.getMax_time_upload();
                        if (max_time_upload2 != null) {
                            String max_upload_size = unitDetailsItem.getMax_upload_size();
                            if (max_upload_size != null) {
                                AudioRecordingController audioRecordingController2 = speakingFragment.recorder;
                                if (audioRecordingController2 != null) {
                                    boolean openLibrary = speakingFragment.openLibrary;
                                    audioRecordingController2.speakingId = speakingId;
                                    audioRecordingController2.isLibraryMode = openLibrary;
                                    // Both limits are parsed as whole numbers, and a value such as
                                    // "2.5" or "" throws NumberFormatException out of onChanged
                                    // before the dialog check below.
                                    audioRecordingController2.maxDurationMinutes = Integer.parseInt(max_time_upload2);
                                    audioRecordingController2.maxFileSizeMb = Integer.parseInt(max_upload_size);
                                }
                            }
                        }
                    }
                }
                // The loading dialog is checked again here because the view setup above runs
                // between the first check and this point.
                Fragment fragment2 = speakingFragment.loadingDialog;
                if (fragment2 == null || !fragment2.isAdded()) {
                    return;
                }
                t_2 loadingDialog = speakingFragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.v();
                    return;
                }
                return;
            }
            case 2: {
                RequestStatus status = (RequestStatus) obj;
                int screenId = SpeakingFragment.SCREEN_ID;
                d8.a_2.m(speakingFragment, "this$0");
                d8.a_2.l(status, "it");
                speakingFragment.handleRequestStatus(status);
                return;
            }
            default: {
                RequestStatus status2 = (RequestStatus) obj;
                int screenId = SpeakingFragment.SCREEN_ID;
                d8.a_2.m(speakingFragment, "this$0");
                d8.a_2.l(status2, "it");
                speakingFragment.handleRequestStatus(status2);
                return;
            }
        }
    }
}
