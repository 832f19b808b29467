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
import com.google.android.exoplayer2.upstream.HttpDataSource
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
class VideoFromStartTest : UnitContentRun() {

    @Test
    fun theVideoPlaysTheStandInsMediaAndIsMarkedWatched() {
        openUnit("1201")
        assertEquals(R.id.videoPlayerFragment, tap("video"))
        val video = run.screen as VideoPlayerFragment
        val player = (video.binding.player!!.root as PlayerView).player
        assertTrue(player!!.currentMediaItem!!.localConfiguration!!.uri.toString().startsWith(stubserver.StubServer.baseUrl()))
        // The stand-in holds no video file: it answers 404 to a request with the student's token, 401 without.
        // (the player's retries wait on the clock that the test advances)
        assertTrue(run.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); player.playerError != null })
        assertEquals(404, (player.playerError!!.cause as HttpDataSource.InvalidResponseCodeException).responseCode)
        video.binding.backLayout.performClick()
        assertTrue(run.idleUntil { done("video", "102", "video") })
    }
}
