/*
 * Opens unit 1201's listening card and checks that its audio URL starts with the stub server's
 * base URL, that the article text shows and that playing moves the seek bar. It then goes back
 * with the toolbar and repeats for unit 2101. There it also expects the quiz start to be hidden,
 * and expects that play, pause and an immediate exit leave the app on the unit screen. Login,
 * navigation, card tapping and teardown come from UnitContentRun.
 */
package start

import com.ralvovio.istartarabic.vvm.unitdetails.speaking.ListeningFragment
import com.ralvovio.kgarabic.R
import android.os.Looper
import android.view.View
import app.databinding.ProfileFormBinding
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListeningFromStartTest : UnitContentRun() {

    @Test
    fun listeningShowsTheArticleAndItsPlayerProgresses() {
        openUnit("1201")
        assertEquals(R.id.listeningFragment, tap("listening"))
        val listening = run.screen as ListeningFragment
        // The presenter is set only after the screen's content request is answered.
        assertTrue(run.idleUntil { listening.presenter != null })
        assertTrue(listening.presenter!!.audioUrl.startsWith(stubserver.StubServer.baseUrl()))
        val form = listening.binding as ProfileFormBinding
        assertTrue(form.footerText.text.isNotBlank() || form.titleText.text.isNotBlank())
        form.avatarImage.performClick()
        // Advances the main looper clock by 3.1 s after play; the seek bar then reads 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_100))
        assertEquals(3, form.volumeSeekBar.progress)
        // The up arrow goes back to the unit.
        run.tapToolbarButton()
        assertEquals(R.id.unitDetailsFragment, run.leave(R.id.listeningFragment))

        // The other listening card plays from its serving URL too.
        showUnit("2101")
        assertEquals(R.id.listeningFragment, tap("listening"))
        val second = run.screen as ListeningFragment
        assertTrue(run.idleUntil { second.presenter != null })
        // The URL is the failure message, so a wrong host shows in the report.
        assertTrue(second.presenter!!.audioUrl, second.presenter!!.audioUrl.startsWith(stubserver.StubServer.baseUrl()))
        assertEquals(View.GONE, (second.binding as ProfileFormBinding).root.findViewById<View>(R.id.startQuiz).visibility)
        // Play, pause and back at once: no progress update of the released player runs.
        val play = (second.binding as ProfileFormBinding).avatarImage
        play.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        play.performClick()
        run.tapToolbarButton()
        // Two seconds of looper time let any pending progress callback run after the exit. The
        // destination has to stay on unit details.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.unitDetailsFragment, run.destination)
    }
}
