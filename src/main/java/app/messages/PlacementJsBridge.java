/*
 * Exposes methods that page script in a WebView can call, marked with JavascriptInterface.
 * finishTask logs an analytics event chosen by the static LevelExamFragment flags.
 * mautherLevelexam and complete refresh student info and then request a login with saved
 * credentials. placementTestFinish only requests that login. The worksheet, videos, vocabulary and
 * quiz calls post a back press to the activity's main thread.
 */
package app.messages;

import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import app.recording.ui.AudioRecordViewModel;
import analytics.AnalyticsEvents;
import com.ralvovio.istartarabic.LevelExamFragment;
import logging.DebugLog;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlacementJsBridge {
    public final AudioRecordViewModel viewModel;
    /** The page calls on its own thread: back goes through this activity's main thread. */
    public final FragmentActivity fragment;

    public PlacementJsBridge(final FragmentActivity fragment, final AudioRecordViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @JavascriptInterface
    public final void finishTask(String name) throws JSONException {
        "ISA_".concat("finishTask");
        DebugLog.log(Arrays.copyOf(new Object[0], 0));
        // Assessment mode picks the event name and parameter key. A null exam id is sent as an
        // empty string, since org.json's put with a null value removes the key instead of storing
        // it.
        if (LevelExamFragment.isAssessment) {
            String isa1 = LevelExamFragment.levelExamId;
            if (isa1 == null) {
                isa1 = "";
            }
            AnalyticsEvents.logEventWithParams("Assessment_Level_Taken", new JSONObject().put("Assessment ID", isa1));
        } else {
            String isa1 = LevelExamFragment.levelExamId;
            if (isa1 == null) {
                isa1 = "";
            }
            AnalyticsEvents.logEventWithParams("EndLevel_Taken", new JSONObject().put("EOL ID", isa1));
        }
    }

    /**
     * The body is empty, so a reload call from the page has no effect.
     */
    @JavascriptInterface
    public final void reload() {
    }

    @JavascriptInterface
    public final void mautherLevelexam() {
        "ISA_".concat("levelExamFinish");
        DebugLog.log(Arrays.copyOf(new Object[0], 0));
        // Refreshes student info before the saved-credential login; complete makes the same two
        // calls in the same order.
        viewModel.refreshStudentInfo(null);
        viewModel.loginSavedCredentials();
    }

    @JavascriptInterface
    public final void mautherWorksheet() {
        // This back-press post is identical in the worksheet, videos, vocabulary and quiz
        // handlers.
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

    @JavascriptInterface
    public final void complete() {
        viewModel.refreshStudentInfo(null);
        viewModel.loginSavedCredentials();
    }

    @JavascriptInterface
    public final void placementTestFinish() {
        "ISA_".concat("placementTestFinish");
        DebugLog.log(Arrays.copyOf(new Object[0], 0));
        // Unlike mautherLevelexam, this skips the student info refresh and logs no analytics
        // event.
        viewModel.loginSavedCredentials();
    }
}
