/*
 * Logs in through AppRun and checks the dashboard. It shows the student's name, nine statistics
 * and a next-lesson video card whose click opens the video player with the lesson's URL, id and
 * token. The side menu highlights the open section and navigates to each of seven sections. A
 * token arriving after the lesson card was bound still reaches the card's image. Data arrives
 * asynchronously, so each check polls with run.idleUntil. run.leave is given the destination being
 * left, and its result is compared with the one expected next.
 */
package com.ralvovio.istartarabic.vvm.dashboard

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import android.os.Looper
import app.base.BaseAdapter
import app.dashboard.ui.DashboardObserver
import org.robolectric.Shadows.shadowOf
import app.databinding.DualCardItemBinding
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem
import com.ralvovio.istartarabic.vvm.menu.MenuFragment
import com.ralvovio.kgarabic.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppRun

/** From the app's start: the dashboard's data from the stand-in, its lesson card and the side menu. */
@RunWith(RobolectricTestRunner::class)
class DashboardFromStartTest {

    /**
     * One AppRun per test instance; tearDown closes it after every test.
     */
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    /**
     * Returns the first UnitDetailsItem among the linear adapter's items, or null while none has
     * arrived; a null items list counts as empty.
     */
    private fun nextLesson(dashboard: DashboardFragment): UnitDetailsItem? =
        dashboard.mLinearAdapter!!.items.orEmpty().filterIsInstance<UnitDetailsItem>().firstOrNull()

    @Test
    fun theDashboardShowsTheStudentStatisticsAndNextLessonAndItsCardOpensThePlayer() {
        assertEquals(R.id.dashboardFragment, run.logIn())
        val dashboard = run.screen as DashboardFragment
        assertTrue(run.idleUntil { dashboard.binding.studentFullNameText.text.contains("Ahmad") })
        // The grid must reach exactly nine statistics items.
        assertTrue(run.idleUntil { dashboard.mGridAdapter!!.itemCount == 9 })
        assertTrue(run.idleUntil { nextLesson(dashboard) != null })
        val lesson = nextLesson(dashboard)!!
        assertEquals("family.mp4", lesson.video_file_name)

        // The seeded next lesson is a video: its card opens the video player with the lesson.
        val card = dashboard.binding.recyclerView.findViewHolderForAdapterPosition(0) as BaseAdapter<*>
        (card.binding as DualCardItemBinding).firstCard.performClick()
        // The card's click leaves the dashboard, and the destination reached must be the video
        // player.
        assertEquals(R.id.videoPlayerFragment, run.leave(R.id.dashboardFragment))
        val args = run.activity.navController.currentBackStackEntry!!.arguments!!
        // The url argument must end with the lesson's file name and a type=video parameter, tying
        // it to the lesson read above.
        assertTrue(args.getString("url")!!.endsWith("family.mp4&type=video"))
        assertEquals(lesson.video_id, args.getString("video_id"))
        // The player receives the dashboard's own token; the next check keeps two empty tokens
        // from passing as equal.
        assertEquals(dashboard.token, args.getString("token"))
        assertTrue(dashboard.token.isNotEmpty())
    }

    @Test
    fun theMenuHighlightsTheOpenSectionAndNavigatesToEachSection() {
        assertEquals(R.id.dashboardFragment, run.logIn())
        // Pairs each menu item, read from a MenuFragment binding, with the destination it must
        // open, in the same order; zip would silently drop extra entries if the two lists differed
        // in length.
        val sections = listOf<(MenuFragment) -> View>(
            { it.binding.unitsItem }, { it.binding.homeworksItem }, { it.binding.reportsItem },
            { it.binding.gamesItem }, { it.binding.libraryItem }, { it.binding.saveToLaterItem },
            { it.binding.settingsItem },
        ).zip(listOf(R.id.unitsFragment, R.id.homeWorksFragment, R.id.reportsFragment, R.id.gamesFragment,
            R.id.openLibraryFragment, R.id.saveForLaterFragment, R.id.settingsFragment))
        // Each round starts on the dashboard, opens the menu, taps one item and navigates back, so
        // the next round again finds the dashboard as the highlighted section.
        for ((item, section) in sections) {
            // The dashboard's menu button opens it, and it stays open: the dashboard (1) is the open section.
            run.tapToolbarButton()
            assertEquals(R.id.menuFragment, run.leave(R.id.dashboardFragment))
            val menu = run.screen as MenuFragment
            val green = ContextCompat.getColor(run.activity, R.color.menu_green)
            // The dashboard item's background must be a ColorDrawable in menu_green, the mark of
            // the open section.
            assertEquals(green, (menu.binding.dashboardItem.background as ColorDrawable).color)
            item(menu).performClick()
            assertEquals(section, run.leave(R.id.menuFragment))
            // Returns straight to the dashboard through the nav action, then waits to leave the
            // section.
            run.activity.navController.navigate(R.id.action_to_dashboard)
            run.leave(section)
        }
        // Tapping the open section closes the menu.
        run.activity.navController.navigate(R.id.action_to_menu, bundleOf("menuItemId" to 1))
        // menuItemId 1 names the dashboard as the open section, matching the highlight checked in
        // the loop.
        run.leave(R.id.dashboardFragment)
        (run.screen as MenuFragment).binding.dashboardItem.performClick()
        // Tapping the already open section closes the menu and goes back to the dashboard.
        assertEquals(R.id.dashboardFragment, run.leave(R.id.menuFragment))
    }

    @Test
    fun aTokenThatComesAfterTheLessonCardWasBuiltReachesItsImage() {
        assertEquals(R.id.dashboardFragment, run.logIn())
        val dashboard = run.screen as DashboardFragment
        // Waits for both the lesson and a non-empty token, so that resetting the adapter's token
        // below really changes it.
        assertTrue(run.idleUntil { nextLesson(dashboard) != null && dashboard.token.isNotEmpty() })
        val adapter = dashboard.mLinearAdapter!!
        val list = dashboard.binding.recyclerView
        // The card is built before the student's token is there (the lesson's reply came first).
        adapter.token = ""
        // Reattaching the adapter makes the list bind its rows again, now with the empty token.
        list.adapter = adapter
        // Looks up the first row's view holder afresh on each call, because rebinding can replace
        // the children; the result is null until a row is laid out.
        val card = { list.getChildAt(0)?.let(list::getChildViewHolder) as? BaseAdapter<*> }
        assertTrue(run.idleUntil { card() != null })
        // Replays the latest dashboard response through a new DashboardObserver with 0 as its
        // second argument; this is what must carry the token to the already-built card.
        DashboardObserver(dashboard, 0).onChanged(dashboard.getViewModel().response.value)
        shadowOf(Looper.getMainLooper()).idle()
        val image = (card()!!.binding as DualCardItemBinding).session.iconThree
        // The image's token header must now equal the dashboard's token.
        assertEquals(dashboard.token, run.tokenHeader(image))
    }
}
