/*
 * Sets the stored RECORD_AUDIO preference without granting the permission, taps record, and
 * expects an alert titled with the audio-permission title.
 */
package start

import android.Manifest
import com.ralvovio.kgarabic.R
import db.migrations.PreferencesStore
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpeakingPermissionFromStartTest : UnitContentRun() {

    @Test
    fun speakingWithoutThePermissionShowsTheDialog() {
        // commit() writes the preference synchronously, so it is in place before the screen opens.
        PreferencesStore(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean(Manifest.permission.RECORD_AUDIO, true).commit()
        speakingControls().recordButton.performClick()
        run.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(run.activity.getString(R.string.accessAudioPermissionTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }
}
