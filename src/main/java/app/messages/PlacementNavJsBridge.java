/*
 * Gives page script a second bridge with the same method names as PlacementJsBridge but different
 * effects. Here mautherLevelexam and complete post a back press instead of calling the view model,
 * and there is no finishTask. Only placementTestFinish does more than navigate: it logs to
 * DebugLog, requests a saved-credential login and records a Placement_Taken analytics event.
 */
package app.messages;

import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import app.recording.ui.AudioRecordViewModel;
import analytics.AnalyticsEvents;
import logging.DebugLog;

import java.util.Arrays;

public final class PlacementNavJsBridge {
    public final AudioRecordViewModel viewModel;
    /** The page calls on its own thread: back goes through this activity's main thread. */
    public final FragmentActivity fragment;

    public PlacementNavJsBridge(final FragmentActivity fragment, final AudioRecordViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    /**
     * The body is empty, so a reload call from the page has no effect.
     */
    @JavascriptInterface
    public final void reload() {
    }

    /**
     * Here the level exam call only goes back. PlacementJsBridge refreshes student info instead.
     */
    @JavascriptInterface
    public final void mautherLevelexam() {
        fragment.runOnUiThread(() -> {
            fragment.getOnBackPressedDispatcher().onBackPressed();
        });
    }

    @JavascriptInterface
    public final void mautherWorksheet() {
        fragment.runOnUiThread(() -> {
            fragment.getOnBackPressedDispatcher().onBackPressed();
        });
    }

    @JavascriptInterface
    public final void mautherVideos() {
        fragment.runOnUiThread(() -> {
            fragment.getOnBackPressedDispatcher().onBackPressed();
        });
    }

    @JavascriptInterface
    public final void mautherVocabulary() {
        fragment.runOnUiThread(() -> {
            fragment.getOnBackPressedDispatcher().onBackPressed();
        });
    }

    @JavascriptInterface
    public final void mautherQuiz() {
        fragment.runOnUiThread(() -> {
            fragment.getOnBackPressedDispatcher().onBackPressed();
        });
    }

    /**
     * Completion also just goes back, with no student info refresh.
     */
    @JavascriptInterface
    public final void complete() {
        fragment.runOnUiThread(() -> {
            fragment.getOnBackPressedDispatcher().onBackPressed();
        });
    }

    @JavascriptInterface
    public final void placementTestFinish() {
        "ISA_".concat("placementTestFinish");
        DebugLog.log(Arrays.copyOf(new Object[0], 0));
        // The login request comes first, and the Placement_Taken event is logged after it.
        viewModel.loginSavedCredentials();
        AnalyticsEvents.logEvent("Placement_Taken");
    }
}
