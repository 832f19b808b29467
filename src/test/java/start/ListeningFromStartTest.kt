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
class ListeningFromStartTest : UnitContentRun() {

    @Test
    fun listeningShowsTheArticleAndItsPlayerProgresses() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(125_000, 0) }
        openUnit("1201")
        assertEquals(R.id.listeningFragment, tap("listening"))
        val listening = run.screen as ListeningFragment
        assertTrue(run.idleUntil { listening.presenter != null })
        val form = listening.binding as ProfileFormBinding
        assertTrue(form.footerText.text.isNotBlank() || form.titleText.text.isNotBlank())
        form.avatarImage.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_100))
        assertEquals(3, form.volumeSeekBar.progress)
    }
}
