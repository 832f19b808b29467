/*
 * Grants the audio permissions, records, supplies a recorded file, sends it, and waits until the
 * API reports speaking item 401 as completed. Then the shared success dialog has to show and close
 * on OK.
 */
package start

import android.Manifest
import com.ralvovio.istartarabic.vvm.unitdetails.speaking.SpeakingFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpeakingFromStartTest : UnitContentRun() {

    @Test
    fun speakingRecordsAndUploads() {
        // Granting these first lets the recorder start when the record button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controls = speakingControls()
        controls.recordButton.performClick()
        controls.stopButton.performClick()
        // What the microphone recorded (the recorder is a stand-in under Robolectric).
        java.io.File((run.screen as SpeakingFragment).recorder!!.outputFilePath).writeBytes(ByteArray(4000) { it.toByte() })
        controls.sendButton.performClick()
        // The completion status is read from the API with the logged-in student's token.
        assertTrue(run.idleUntil { done("speaking", "401", "speaking") })
        uploadMessageShowsAndCloses()
    }
}
