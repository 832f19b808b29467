/*
 * Drives AudioArticlePlayer through Robolectric's shadow MediaPlayer with registered media 125
 * seconds long, and checks how playback moves the seek bar and the time label and how a pause
 * keeps its position. Each test registers the media before building the player, prepares it, idles
 * the main looper so preparation completes, then toggles playback.
 */
package app.audio

import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The listening article's audio: streamed, played, its seek bar and time label follow it. */
@RunWith(RobolectricTestRunner::class)
class AudioArticlePlayerTest {

    /**
     * The URL serves only as the key under which the shadow's media info is registered.
     */
    private val url = "http://127.0.0.1:8089/media/listening?file=brother.mp3&type=audio"

    private fun player(): Triple<AudioArticlePlayer, SeekBar, AppCompatTextView> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val seekBar = SeekBar(activity)
        val time = AppCompatTextView(activity)
        val player = AudioArticlePlayer(activity, activity.supportFragmentManager, ImageView(activity), seekBar, time, url, "tkn")
        return Triple(player, seekBar, time)
    }

    @Test
    fun playbackMovesTheSeekBarAndTheTimeLabel() {
        // MediaInfo takes a duration of 125,000 ms and a preparation delay of 0, which gives the
        // seek bar a maximum of 125 in seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(125_000, 0))
        val (player, seekBar, time) = player()
        player.prepare()
        shadowOf(Looper.getMainLooper()).idle()

        player.togglePlayback()
        // 3,100 ms of looper time is 3 whole seconds, so the progress is 3 and the label reads
        // "0:03".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_100))

        assertEquals(125, seekBar.max)
        assertEquals(3, seekBar.progress)
        assertEquals("0:03", time.text.toString())
    }

    @Test
    fun aPausedArticleResumesWhereItStopped() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(125_000, 0))
        val (player, _, _) = player()
        player.prepare()
        shadowOf(Looper.getMainLooper()).idle()
        player.togglePlayback()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        player.togglePlayback()
        // Five paused seconds must not move the position: after resuming it is still 2 seconds,
        // the milliseconds divided by 1000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        player.togglePlayback()

        assertEquals(true, player.mediaPlayer.isPlaying)
        assertEquals(2, player.mediaPlayer.currentPosition / 1000)
    }
}
