package start

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.api.StudentApi
import app.data.dao.StudentInfoDao
import app.unit.adapter.UnitDetailsAdapter
import com.google.android.exoplayer2.ui.PlayerView
import com.ralvovio.istartarabic.vvm.contentdisplay.video.VideoPlayerFragment
import com.ralvovio.istartarabic.vvm.contentdisplay.webviews.MautherFragment
import com.ralvovio.istartarabic.vvm.unitdetails.UnitDetailsFragment
import com.ralvovio.istartarabic.vvm.unitdetails.speaking.ListeningFragment
import com.ralvovio.istartarabic.vvm.unitdetails.speaking.SpeakingFragment
import com.ralvovio.kgarabic.R
import android.os.Looper
import app.databinding.ProfileFormBinding
import app.databinding.RecordingBinding2
import app.databinding.RecordingControlsBinding
import db.migrations.PreferencesStore
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.ServiceRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpeakingFromStartTest : UnitContentRun() {

    @Test
    fun speakingRecordsAndUploads() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controls = speakingControls()
        controls.recordButton.performClick()
        controls.stopButton.performClick()
        // What the microphone recorded (the recorder is a stand-in under Robolectric).
        java.io.File((run.screen as SpeakingFragment).recorder!!.outputFilePath).writeBytes(ByteArray(4000) { it.toByte() })
        controls.sendButton.performClick()
        assertTrue(run.idleUntil { done("speaking", "401", "speaking") })
    }
}
