/*
 * Receives calls from the lesson page's JavaScript in a WebView and turns them into app actions,
 * logging each call with Timber first. Several calls simply send the hosting fragment back;
 * finishTask may hand the unit to the activity and then records a module event; openUnit chooses a
 * tracking screen and posts a UnitOpenTask for navigation.
 */
package app.recording.ui

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsEvents
import analytics.TrackingScreen
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.istartarabic.vvm.contentdisplay.webviews.MautherFragment
import timber.log.Timber

/**
 * JavaScript interface for the Mauther lesson pages. Every call is logged; most of them
 * send the hosting [fragment] back.
 */
class JsBridge(
    activity: FragmentActivity,
    val fragment: MautherFragment,
) {
    @JavascriptInterface
    fun bookCompleted() {
        Timber.d("ISA_".plus("bookCompleted"))
        // The event is logged only when both the unit item and the module are non-null; otherwise
        // the call does nothing beyond the log line.
        fragment.unitDetailsItem?.let { unitDetailsItem ->
            fragment.module?.let { module ->
                AnalyticsEvents.logEventWithParams("Book_Completed", AnalyticsEvents.bookEventParams(unitDetailsItem, module))
            }
        }
    }

    @JavascriptInterface
    fun complete() {
        Timber.d("ISA_".plus("complete "))
        fragment.goBack()
    }

    @JavascriptInterface
    fun finishTask(task: String) {
        Timber.d("ISA_".plus("finishTask %s"), task)
        val unitDetailsItem = fragment.unitDetailsItem
        if (unitDetailsItem != null) {
            // Only units with an unfinished part are reported to the activity.
            if (unitDetailsItem.read == "0" || unitDetailsItem.listen == "0" || unitDetailsItem.quiz == "0") {
                // A missing module skips opening the unit but not the tracking below.
                fragment.module?.let { module ->
                    (fragment.requireActivity() as AppActivity).openUnit(unitDetailsItem, module, fragment.isOpenLibrary)
                }
            }
        }
        // This runs on every call, even when the unit item is null or no unit was opened.
        fragment.trackModuleEvent(2)
    }

    @JavascriptInterface
    fun mautherLevelexam() {
        Timber.d("ISA_".plus("mautherLevelexam "))
        fragment.goBack()
    }

    @JavascriptInterface
    fun mautherQuiz() {
        Timber.d("ISA_".plus("mautherQuiz "))
        fragment.goBack()
    }

    @JavascriptInterface
    fun mautherVideos() {
        Timber.d("ISA_".plus("mautherVideos "))
        fragment.goBack()
    }

    @JavascriptInterface
    fun mautherVocabulary() {
        Timber.d("ISA_".plus("mautherVocabulary "))
        fragment.goBack()
    }

    @JavascriptInterface
    fun mautherWorksheet() {
        Timber.d("ISA_".plus("mautherWorksheet "))
        fragment.goBack()
    }

    @JavascriptInterface
    fun openUnit(unitId: Int, mode: Int) {
        Timber.d("ISA_".plus("opeeeeeeen Unit $unitId"))
        // For example, mode 1 gives the Library screen value, while 0, 2 or any other mode gives
        // UNIT.
        val module2 = if (mode == 1) TrackingScreen.Library.value else TrackingScreen.UNIT.value
        // JavascriptInterface calls arrive on a WebView background thread, so navigation is posted
        // to the UI thread; with no attached activity nothing runs.
        fragment.activity?.runOnUiThread(
            UnitOpenTask(this, unitId, mode, module2)
        )
    }

    @JavascriptInterface
    fun placementTestFinish() {
        // Only logs.
        Timber.d("ISA_".plus("placementTestFinish "))
    }

    @JavascriptInterface
    fun reload() {
        Timber.d("ISA_".plus("reload "))
    }
}
