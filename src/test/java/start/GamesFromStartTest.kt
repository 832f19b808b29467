/*
 * Runs the app from login into the games list and drives it as a student would. It pages to a
 * game's tile and taps it, unlocks a game with stars through the unlock dialog, meets the server's
 * refusal, opens the locked screen and a game's page, and uses the menu button. games() brings
 * each test to a loaded list with a known star count. tap() lays out the list and loads around the
 * wanted game, so its row is bound before the click.
 */
package start

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.core.content.ContextCompat
import app.ui.actions.GameViewHolder
import com.ralvovio.istartarabic.RequestStatus
import gamelist.GamesStateObserver
import com.ralvovio.istartarabic.ErrorDialogFragment
import com.ralvovio.istartarabic.vvm.games.GamesFragment
import com.ralvovio.istartarabic.vvm.games.gamedialogs.UnlockGameDialog
import com.ralvovio.istartarabic.vvm.menu.MenuFragment
import com.ralvovio.kgarabic.R
import network.ServiceRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the app's start: the games list pages, unlocks, the locked screen and a game's page. */
@RunWith(RobolectricTestRunner::class)
class GamesFromStartTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    private fun games(): GamesFragment {
        run.logIn()
        run.activity.navController.navigate(R.id.action_to_games)
        val host = run.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        run.idleUntil { host.primaryNavigationFragment is GamesFragment }
        val screen = host.primaryNavigationFragment as GamesFragment
        // At least five games and a nonzero star count mean both the page and the student's stars
        // have arrived.
        assertTrue(run.idleUntil { (screen.adapter?.currentList?.size ?: 0) >= 5 && screen.getViewModel().starCount > 0 })
        return screen
    }

    /** Clicks the tile of [id], paging down to it as a scrolling student would. */
    private fun tap(screen: GamesFragment, id: String) {
        val list = screen.binding.recyclerView
        list.measure(0, 0)
        // The list needs a size before it binds rows. It is laid out again after loadAround so
        // that the row at the position exists.
        list.layout(0, 0, 1000, 10000)
        // This waits until the game appears among the loaded rows; indexOfFirst gives -1 if it
        // never does.
        run.idleUntil { screen.adapter!!.currentList!!.snapshot().any { it?.game_id == id } }
        val position = screen.adapter!!.currentList!!.snapshot().indexOfFirst { it?.game_id == id }
        screen.adapter!!.currentList!!.loadAround(position)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 10000)
        (list.findViewHolderForAdapterPosition(position) as GameViewHolder).binding.innerCard.performClick()
    }

    @Test
    fun theGamesPageAndAnAffordableOneUnlocksForItsStars() {
        val screen = games()
        run.idleUntil { screen.adapter!!.currentList!!.size >= 6 }
        // The list holds six games in all once it stops growing.
        assertEquals(6, screen.adapter!!.currentList!!.size)
        tap(screen, "4")
        // The dialog may appear in either fragment manager, but the next line only finds it by the
        // dialog tag in the screen's manager.
        assertTrue(run.idleUntil { run.activity.supportFragmentManager.fragments.any { it is UnlockGameDialog } ||
            screen.parentFragmentManager.findFragmentByTag("dialog") != null })
        val dialog = screen.parentFragmentManager.findFragmentByTag("dialog") as UnlockGameDialog
        dialog.requireView().findViewById<android.view.View>(R.id.unlock_btn).performClick()
        val position = screen.adapter!!.currentList!!.indexOfFirst { it?.game_id == "4" }
        assertTrue(run.idleUntil { screen.adapter!!.currentList!![position]!!.is_unlocked_game == "1" })
        // Read straight from the server with the screen's query, the stars must have dropped to 5
        // after the unlock.
        assertEquals("5", ServiceRegistry.instance.create(app.api.StudentApi::class.java).getUserInformation("en", screen.query).blockingFirst().data!!.student_info.stars)
    }

    @Test
    fun theMenuButtonOpensTheMenuWithGamesHighlighted() {
        games()
        run.tapToolbarButton()
        assertEquals(R.id.menuFragment, run.leave(R.id.gamesFragment))
        val menu = run.screen as MenuFragment
        run.idleUntil { menu.view != null }
        // The games entry is highlighted by the background color of its menu item.
        assertEquals(ContextCompat.getColor(run.activity, R.color.menu_blue), (menu.binding.gamesItem.background as ColorDrawable).color)
    }

    @Test
    fun aRefusedUnlockShowsItsDialogOnceAndNotAgainAfterAGame() {
        val screen = games()
        // Unlocked meanwhile on another device: the list still offers it, the server refuses it.
        ServiceRegistry.instance.create(app.api.StudentApi::class.java).unlockGame("en", "4", screen.query).blockingFirst()
        tap(screen, "4")
        assertTrue(run.idleUntil { screen.parentFragmentManager.findFragmentByTag("dialog") is UnlockGameDialog })
        (screen.parentFragmentManager.findFragmentByTag("dialog") as UnlockGameDialog).requireView().findViewById<android.view.View>(R.id.unlock_btn).performClick()
        val refusal = { screen.parentFragmentManager.fragments.filterIsInstance<ErrorDialogFragment>().firstOrNull() }
        assertTrue(run.idleUntil { refusal() != null })
        refusal()!!.dismiss()
        tap(screen, "3")
        assertEquals(R.id.mautherFragment, run.leave(R.id.gamesFragment))
        run.activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.gamesFragment, run.leave(R.id.mautherFragment))
        shadowOf(Looper.getMainLooper()).idle()
        // Back on the games list after a game, the refusal dialog must not be shown again.
        assertNull(refusal())
    }

    @Test
    fun aGameBeyondTheStarsOpensTheLockedScreen() {
        val screen = games()
        tap(screen, "5")
        assertEquals(R.id.unlockGameDialog, run.leave(R.id.gamesFragment))
    }

    @Test
    fun anUnlockedGameOpensItsPage() {
        val screen = games()
        tap(screen, "3")
        assertEquals(R.id.mautherFragment, run.leave(R.id.gamesFragment))
    }

    @Test
    fun aReloadWithGamesShownBringsItsLoadingRowsAtOnce() {
        val screen = games()
        val shown = screen.adapter!!.itemCount
        // The observer is called directly with a running status. redraws only counts a whole-list
        // onChanged, not range updates.
        assertTrue(run.redraws(screen.adapter!!) { GamesStateObserver(screen, 1).onChanged(RequestStatus.RUNNING) })
        // The running status adds seven rows to those already shown.
        assertEquals(shown + 7, screen.adapter!!.itemCount)
    }
}
