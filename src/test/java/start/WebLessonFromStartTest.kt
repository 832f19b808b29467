/*
 * Robolectric tests of a book lesson shown in the web screen. The first, from unit 1202, checks
 * the page request and its token header, that a retry loads the same page, and that the JavaScript
 * bridge is in place. It then records on portrait book 203 and checks that submitting marks its
 * read task done. The second, from unit 1201, checks that a landscape book turns the screen and
 * shows the recording bar, and that the page's complete call returns to the unit's details.
 */
package start

import android.Manifest
import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebView
import app.recording.ui.JsBridge
import com.ralvovio.istartarabic.vvm.contentdisplay.webviews.MautherFragment
import com.ralvovio.kgarabic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebLessonFromStartTest : UnitContentRun() {

    @Test
    fun theWebLessonLoadsItsPageAndUploadsARecording() {
        openUnit("1202")
        assertEquals(R.id.mautherFragment, tap("book_read"))
        // The Robolectric shadow of the lesson's WebView records the last URL loaded and the extra
        // headers sent with it.
        val page = shadowOf(run.screen.requireView().findViewById<WebView>(R.id.webView))
        assertTrue(page.lastLoadedUrl.startsWith(stubserver.StubServer.baseUrl()))
        // The page request carries the student's token under the header name token.
        assertEquals(token(), page.lastAdditionalHttpHeaders["token"])
        // Trying again loads the same page.
        val pageUrl = page.lastLoadedUrl
        (run.screen as MautherFragment).binding.emptyLayout.root.performClick()
        assertEquals(pageUrl, page.lastLoadedUrl)
        // The page reaches the app through a JsBridge registered under the name app.
        assertTrue(page.getJavascriptInterface("app") is JsBridge)
        // Granted up front, so the record tap below does not depend on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val lesson = run.screen as MautherFragment
        val controls = lesson.binding.recordingLayout
        // Book 203 is a portrait one, read with its recording bar.
        assertTrue(run.activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        assertEquals(View.VISIBLE, controls.controlsBar.visibility)
        controls.recordButton.performClick()
        controls.stopButton.performClick()
        // What the microphone recorded (the recorder is a stand-in under Robolectric).
        java.io.File(lesson.getViewModel().getRecordingPath(run.activity)).writeBytes(ByteArray(4000) { it.toByte() })
        controls.submitButton.performClick()
        // Submitting must mark book 203's read task done.
        assertTrue(run.idleUntil { done("book", "203", "read") })
        uploadMessageShowsAndCloses()
    }

    @Test
    fun aLandscapeBookOpensWithItsRecordingBarAndThePagesCompleteGoesBack() {
        openUnit("1201")
        assertEquals(R.id.mautherFragment, tap("book_read"))
        val lesson = run.screen as MautherFragment
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, run.activity.requestedOrientation)
        assertEquals(View.VISIBLE, lesson.binding.recordingLayout.controlsBar.visibility)
        // The page calls on its own thread, as a WebView does.
        val bridge = shadowOf(lesson.requireView().findViewById<WebView>(R.id.webView)).getJavascriptInterface("app") as JsBridge
        // The bridge runs on another thread, and join waits for that call to return before the
        // navigation is checked.
        Thread { bridge.complete() }.apply { start() }.join()
        // After complete, the lesson screen is left for the unit's details.
        assertEquals(R.id.unitDetailsFragment, run.leave(R.id.mautherFragment))
    }
}
