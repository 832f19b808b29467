/*
 * A Robolectric test that opens unit 1201 and taps its video card. It checks that the player's
 * media points at StubServer's base URL and that playback ends in an HTTP error. It then leaves
 * through the back control and waits for video 102 to be marked done.
 */
package start

import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.ralvovio.istartarabic.vvm.contentdisplay.video.VideoPlayerFragment
import com.ralvovio.kgarabic.R
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoFromStartTest : UnitContentRun() {

    @Test
    fun theVideoPlaysTheStandInsMediaAndIsMarkedWatched() {
        openUnit("1201")
        assertEquals(R.id.videoPlayerFragment, tap("video"))
        val video = run.screen as VideoPlayerFragment
        // The player held by the screen's PlayerView; the asserts below read its current media
        // item and its error.
        val player = (video.binding.player!!.root as PlayerView).player
        assertTrue(player!!.currentMediaItem!!.localConfiguration!!.uri.toString().startsWith(stubserver.StubServer.baseUrl()))
        // The stand-in holds no video file: it answers 404 to a request with the student's token, 401 without.
        // (the player's retries wait on the clock that the test advances)
        assertTrue(run.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); player.playerError != null })
        // The cause must be an HTTP status failure, and 404 rather than 401 shows the request
        // carried the student's token.
        assertEquals(404, (player.playerError!!.cause as HttpDataSource.InvalidResponseCodeException).responseCode)
        // Leaving the player is what the done check waits on: video 102's video task must be
        // recorded as done.
        video.binding.backLayout.performClick()
        assertTrue(run.idleUntil { done("video", "102", "video") })
    }
}
