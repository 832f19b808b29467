package app.messages;

import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import app.recording.ui.AudioRecordViewModel;
import analytics.AnalyticsEvents;
import logging.DebugLog;

import java.util.Arrays;

/**
 * Navigation variant of PlacementJsBridge. complete and mautherLevelexam use the back dispatcher
 * here instead of the view model.
 */
public final class PlacementNavJsBridge {
    public final AudioRecordViewModel viewModel;
    public final FragmentActivity fragment;

    public PlacementNavJsBridge(final FragmentActivity fragment, final AudioRecordViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @JavascriptInterface
    public final void reload() {
    }

    @JavascriptInterface
    public final void mautherLevelexam() {
        fragment.getOnBackPressedDispatcher().onBackPressed();
    }

    @JavascriptInterface
    public final void mautherWorksheet() {
        fragment.getOnBackPressedDispatcher().onBackPressed();
    }

    @JavascriptInterface
    public final void mautherVideos() {
        fragment.getOnBackPressedDispatcher().onBackPressed();
    }

    @JavascriptInterface
    public final void mautherVocabulary() {
        fragment.getOnBackPressedDispatcher().onBackPressed();
    }

    @JavascriptInterface
    public final void mautherQuiz() {
        fragment.getOnBackPressedDispatcher().onBackPressed();
    }

    @JavascriptInterface
    public final void complete() {
        fragment.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Calls loginSavedCredentials first, then logs Placement_Taken.
     */
    @JavascriptInterface
    public final void placementTestFinish() {
        "ISA_".concat("placementTestFinish");
        DebugLog.log(Arrays.copyOf(new Object[0], 0));
        viewModel.loginSavedCredentials();
        AnalyticsEvents.logEvent("Placement_Taken");
    }
}
