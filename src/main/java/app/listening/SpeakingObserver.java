/*
 * Routes LiveData updates to a SpeakingFragment, and observerType fixes how each value is read.
 * Type 0 stores a unit id in the fragment's unitKey, type 1 binds the first UnitDetailsItem of a
 * list to the recording screen, and type 2 or any other type hands a RequestStatus to
 * handleRequestStatus. Type 1 builds its audio and image URLs from whatever unitKey and token hold
 * at that moment, so the unit id must arrive before the list for the URLs to carry it. Type 1 also
 * creates the audio player, loads the lesson image, wires the fragment's recorder to the binding
 * and upload limits, and dismisses the loading dialog.
 */
package app.listening;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.lifecycle.Observer;

import app.audio.AudioArticlePlayer;
import app.databinding.RecordingBinding2;
import app.databinding.RecordingControlsBinding;
import app.recording.ui.AudioRecordingController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.istartarabic.vvm.unitdetails.speaking.SpeakingFragment;
import com.ralvovio.kgarabic.R;

import kotlin.jvm.internal.Intrinsics;
import util.HashHelper;

import java.util.List;

/**
 * There is one observer per LiveData. The value is cast without a check, so observerType must
 * match what the observed LiveData emits, or onChanged throws ClassCastException.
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
        // The fields are read into locals, and the tap lambda set up in type 1 captures the local
        // fragment.
        int observerType = this.observerType;
        SpeakingFragment speakingFragment = this.speakingFragment;
        switch (observerType) {
            case 0: {
                String unitId = (String) obj;
                int screenId = SpeakingFragment.SCREEN_ID;
                // This throws NullPointerException when the observer was built with a null
                // fragment, before any fragment field is written.
                Intrinsics.checkNotNullParameter(speakingFragment, "this$0");
                // Later type-1 updates read unitKey to build the media URLs.
                speakingFragment.unitKey = unitId;
                return;
            }
            case 1: {
                List list = (List) obj;
                int screenId = SpeakingFragment.SCREEN_ID;
                Intrinsics.checkNotNullParameter(speakingFragment, "this$0");
                // A null or empty list returns at once and leaves the views, the player and the
                // loading dialog untouched.
                if (list == null || list.isEmpty()) {
                    return;
                }

                // The dialog is dismissed only while it is added, so a dialog that was never shown
                // or is already gone is left alone.
                Fragment fragment = speakingFragment.loadingDialog;
                if (fragment != null && fragment.isAdded()) {
                    DialogFragment dialog = speakingFragment.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                // Only the first item is used; any further items in the list are ignored.
                UnitDetailsItem unitDetailsItem = (UnitDetailsItem) list.get(0);
                String question = unitDetailsItem.getQuestion();
                // Both branches write statusTextView, so when the item has both a question and a
                // max_time_upload, the hint wins. For example, the question "Say hello" with
                // max_time_upload "3" ends with the duration_size_hint text formatted with "3",
                // and the question is no longer shown.
                if (question != null && question.length() != 0) {
                    ((RecordingBinding2) speakingFragment.getBinding()).statusTextView.setText(unitDetailsItem.getQuestion());
                }
                String max_time_upload = unitDetailsItem.getMax_time_upload();
                if (max_time_upload != null && max_time_upload.length() != 0) {
                    ((RecordingBinding2) speakingFragment.getBinding()).statusTextView.setText(speakingFragment.getString(R.string.duration_size_hint, unitDetailsItem.getMax_time_upload()));
                }
                String audio = unitDetailsItem.getAudio();
                // With no audio, the fragment's earlier presenter, if any, is kept, and the tap
                // listener below still drives it.
                if (audio != null) {
                    // buildUrl combines unitKey, the audio path and the "&type=audio" suffix; the
                    // image below uses the same call with "&type=image".
                    String audioUrl = HashHelper.buildUrl(speakingFragment.unitKey, audio, "&type=audio");
                    String token = speakingFragment.token;
                    AudioArticlePlayer audioArticlePlayer;
                    // Without a token no player is made and presenter becomes null, which drops
                    // any earlier player, so taps on statusImageView then do nothing.
                    if (token != null) {
                        Context requireContext = speakingFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        FragmentManager fragmentManager = speakingFragment.getParentFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
                        ImageView statusView = ((RecordingBinding2) speakingFragment.getBinding()).statusImageView;
                        Intrinsics.checkNotNullParameter(audioUrl, "audioArticleUrl");
                        // The player receives the parent fragment manager, statusImageView, the
                        // audio URL and the token.
                        audioArticlePlayer = new AudioArticlePlayer(requireContext, fragmentManager, statusView, null, null, audioUrl, token);
                    } else {
                        audioArticlePlayer = null;
                    }
                    speakingFragment.presenter = audioArticlePlayer;
                    if (audioArticlePlayer != null) {
                        // prepare runs right after creation, before any tap can reach
                        // togglePlayback.
                        audioArticlePlayer.prepare();
                    }
                }
                ((RecordingBinding2) speakingFragment.getBinding()).statusImageView.setOnClickListener(view -> {
                    AudioArticlePlayer presenter = speakingFragment.presenter;
                    if (presenter != null) {
                        presenter.togglePlayback();
                    }
                });

                String lesson_image = unitDetailsItem.getLesson_image();
                // A missing or empty image path shows the ic_speaking_placeholder drawable and
                // loads nothing.
                if (lesson_image != null && lesson_image.length() != 0) {
                    // A spinning CircularProgressDrawable with stroke 5 and radius 30 is the Glide
                    // placeholder while the image loads; start() begins its animation.
                    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(speakingFragment.requireContext());
                    circularProgressDrawable.setStrokeWidth(5.0f);
                    circularProgressDrawable.setCenterRadius(30.0f);
                    circularProgressDrawable.start();
                    BaseRequestOptions baseOptions = new RequestOptions().placeholder(circularProgressDrawable);
                    Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions()\n       \u2026R.drawable.placeholder*/)");
                    RequestOptions requestOptions = (RequestOptions) baseOptions;
                    String imageUrl = HashHelper.buildUrl(speakingFragment.unitKey, lesson_image, "&type=image");
                    String imageToken = speakingFragment.token;
                    LazyHeaders lazyHeaders;
                    // The token is sent as a "token" request header; without a token the GlideUrl
                    // carries no extra headers.
                    if (imageToken != null) {
                        LazyHeaders.Builder lazyHeadersBuilder = new LazyHeaders.Builder();
                        lazyHeadersBuilder.addHeader("token", imageToken);
                        lazyHeaders = lazyHeadersBuilder.build();
                    } else {
                        lazyHeaders = null;
                    }
                    // The load below is tied to the activity's lifecycle. It shows a thumbnail at
                    // 40% of full size first, caches both source and transformed data on disk, and
                    // cross-fades into statusIconImageView.
                    GlideUrl glideUrl = new GlideUrl(imageUrl, lazyHeaders);
                    FragmentActivity lifecycleFromContext = speakingFragment.requireActivity();
                    if (lifecycleFromContext == null) {
                        throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    }
                    ((RequestBuilder) Glide.with(lifecycleFromContext).load(glideUrl).apply(requestOptions).thumbnail(0.4f)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.withCrossFade()).into(((RecordingBinding2) speakingFragment.getBinding()).statusIconImageView);
                } else {
                    ((RecordingBinding2) speakingFragment.getBinding()).statusIconImageView.setImageResource(R.drawable.ic_speaking_placeholder);
                }

                // The recorder wiring and limits are applied only while the fragment has a view;
                // otherwise the text and media above are still set, but the recorder is left as it
                // was.
                if (speakingFragment.getView() != null) {
                    // A null recorder skips this wiring; the limits block below checks the
                    // recorder again on its own.
                    AudioRecordingController audioRecordingController = speakingFragment.recorder;
                    if (audioRecordingController != null) {
                        RecordingBinding2 binding = (RecordingBinding2) speakingFragment.getBinding();
                        Context requireContext2 = speakingFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        FragmentActivity requireActivity = speakingFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        SpeakingViewModel value = (SpeakingViewModel) speakingFragment.getViewModel();
                        String eventSource = speakingFragment.moduleKey;
                        SpeakingFragmentRef speakingFragmentRef = new SpeakingFragmentRef(speakingFragment);
                        Intrinsics.checkNotNullParameter(value, "mviewModel");
                        Intrinsics.checkNotNullParameter(eventSource, "meventSource");
                        // The controller gets the binding, activity, context, view model,
                        // moduleKey as its event source and a SpeakingFragmentRef wrapping the
                        // fragment, and isActive is set to true.
                        audioRecordingController.binding = binding;
                        audioRecordingController.mactivity = requireActivity;
                        audioRecordingController.context = requireContext2;
                        audioRecordingController.viewModel = value;
                        audioRecordingController.eventSource = eventSource;
                        audioRecordingController.eventTracker = speakingFragmentRef;
                        audioRecordingController.isActive = true;
                        // The fixed string "Speaking" matches none of the mode names, so
                        // isListenMode and isRecordMode are false, and showControls comes only
                        // from isActive, which was just set to true.
                        boolean isListenMode = Intrinsics.areEqual("Speaking", "listen") || Intrinsics.areEqual("Speaking", "book_listen");
                        boolean isRecordMode = Intrinsics.areEqual("Speaking", "read") || Intrinsics.areEqual("Speaking", "book_read")
                                || Intrinsics.areEqual("Speaking", "record") || Intrinsics.areEqual("Speaking", "book_record");
                        boolean showControls = isListenMode || isRecordMode || audioRecordingController.isActive;
                        RecordingControlsBinding recordingControlsBinding = binding.recordingControls;
                        if (!showControls) {
                            // In these setVisibility calls, 8 is View.GONE and 0 is View.VISIBLE.
                            recordingControlsBinding.deleteLayout.setVisibility(8);
                        } else {
                            recordingControlsBinding.deleteLayout.setVisibility(showControls ? 0 : 8);
                            // With isActive true this condition holds and resetViews runs. The
                            // else branch, which hides every button, runs only when neither record
                            // mode nor isActive applies.
                            if (showControls && (isRecordMode || audioRecordingController.isActive)) {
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
                            // The bookmark button is hidden while the controller is active and
                            // shown otherwise; since isActive was just set, it is hidden here.
                            recordingControlsBinding.bookmarkButton.setVisibility(audioRecordingController.isActive ? 8 : 0);
                            // The controller is the click listener for every control button, and
                            // the back button gets the ic_close_blue icon.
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
                    // Limits are set only when the fragment id, both limits from the item and the
                    // recorder are all non-null; if any is missing, the recorder keeps its earlier
                    // speakingId and limits.
                    String speakingId = speakingFragment.id;
                    if (speakingId != null) {
                        String max_time_upload2 = unitDetailsItem.getMax_time_upload();
                        if (max_time_upload2 != null) {
                            String max_upload_size = unitDetailsItem.getMax_upload_size();
                            if (max_upload_size != null) {
                                AudioRecordingController audioRecordingController2 = speakingFragment.recorder;
                                if (audioRecordingController2 != null) {
                                    // speakingId and isLibraryMode are set before the numbers are
                                    // parsed, so they change even when parsing fails.
                                    boolean openLibrary = speakingFragment.openLibrary;
                                    audioRecordingController2.speakingId = speakingId;
                                    audioRecordingController2.isLibraryMode = openLibrary;
                                    // Both limits are parsed as whole numbers, and a value such as
                                    // "2.5" or "" leaves that limit and the ones after it as they were.
                                    try {
                                        // For max_time_upload "5" and max_upload_size "20",
                                        // maxDurationMinutes becomes 5 and maxFileSizeMb 20. With
                                        // "5" and "20MB", only the duration is set.
                                        audioRecordingController2.maxDurationMinutes = Integer.parseInt(max_time_upload2);
                                        audioRecordingController2.maxFileSizeMb = Integer.parseInt(max_upload_size);
                                    } catch (NumberFormatException e) {
                                    }
                                }
                            }
                        }
                    }
                }
                // After the setup the dialog is checked again and dismissed only if it is still
                // added; the method returns either way.
                Fragment fragment2 = speakingFragment.loadingDialog;
                if (fragment2 == null || !fragment2.isAdded()) {
                    return;
                }
                DialogFragment loadingDialog = speakingFragment.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                RequestStatus status = (RequestStatus) obj;
                int screenId = SpeakingFragment.SCREEN_ID;
                Intrinsics.checkNotNullParameter(speakingFragment, "this$0");
                // A null status throws NullPointerException here, so handleRequestStatus always
                // gets a non-null status.
                Intrinsics.checkNotNullExpressionValue(status, "it");
                speakingFragment.handleRequestStatus(status);
                return;
            }
            // Any observerType other than 0 and 1 is handled exactly like 2.
            default: {
                RequestStatus status2 = (RequestStatus) obj;
                int screenId = SpeakingFragment.SCREEN_ID;
                Intrinsics.checkNotNullParameter(speakingFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(status2, "it");
                speakingFragment.handleRequestStatus(status2);
                return;
            }
        }
    }
}
