/*
 * Drives the launched app from login to the homework screen and the notifications screen. It
 * checks that each list loads page by page, that each homework tab holds only its own status, and
 * that tapping an item opens the speaking content with the student's token. Every test first calls
 * open, which logs in, navigates by an action and returns the nested screen. scrollAll then pulls
 * each paged list to its end before the rows are counted. The two observers are also checked for
 * redrawing the list as soon as a reload starts while rows are already shown.
 */
package start

import android.graphics.Typeface
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AssignmentObserver
import app.adapter.ContentTabFragment
import app.api.StudentApi
import app.databinding.AbstractPagerBinding
import app.databinding.StatsCardBinding
import app.notification.GlideFragmentHolder
import app.notification.NotificationObserver
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.vvm.homeworks.AssignmentTabFragment
import com.ralvovio.istartarabic.vvm.homeworks.HomeWorksFragment
import com.ralvovio.istartarabic.vvm.notification.NotificationFragment
import com.ralvovio.kgarabic.R
import network.ServiceRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the app's start: the homework tabs and the notifications, listed, paged and tapped. */
@RunWith(RobolectricTestRunner::class)
class HomeworkNotificationsFromStartTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own AppRun,
     * which tearDown closes.
     */
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    /**
     * The screen sits two managers deep: the activity's primary navigation fragment is the host,
     * and the screen is that host's primary child. logIn has to finish before the navigate call.
     */
    private fun open(action: Int): Fragment {
        run.logIn()
        run.activity.navController.navigate(action)
        val host = run.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        // The navigation transaction runs on the main looper, so the host's primary fragment and
        // its view only exist after idling.
        run.idleUntil { host.primaryNavigationFragment?.view != null }
        return host.primaryNavigationFragment!!
    }

    /** Scrolls [list] to its end until no page is left; returns its rows laid out. */
    private fun scrollAll(list: RecyclerView, size: () -> Int) {
        // Each round lays out every loaded row and scrolls to the last one, which asks the paged
        // list for more. It then waits for the list to grow. A size that is not a multiple of 5
        // ends the wait at once, and the loop stops because nothing grew: 12 rows stop after one
        // round, while 10 rows wait for a larger count.
        do {
            val before = size()
            // The explicit measure and the 100000 px tall layout let the list bind every loaded
            // row up to the scroll target.
            list.measure(0, 0)
            list.layout(0, 0, 1000, 100000)
            list.scrollToPosition(before - 1)
            run.idleUntil { size() > before || before % 5 != 0 }
        } while (size() > before)
    }

    @Test
    fun eachHomeworkTabListsItsStatusPagedAndATapOpensTheContent() {
        val screen = open(R.id.action_to_homeworks) as HomeWorksFragment
        // Tab positions 0, 1 and 2 map in order to layout1, layout2 and layout3. Each round yields
        // that tab's row count once the tab is fully paged.
        val counts = (0..2).map { position ->
            screen.onClick(screen.requireView().findViewById<android.view.View>(listOf(R.id.layout1, R.id.layout2, R.id.layout3)[position]))
            // Only the chosen tab's title is bold.
            val titles = (screen.binding as AbstractPagerBinding).run { listOf(firstTabText, secondTabText, thirdTabText) }
            // Exactly one title is bold: the list of bold indices must equal [position], so a
            // second bold title fails too.
            assertEquals(listOf(position), titles.indices.filter { titles[it].typeface.style == Typeface.BOLD })
            // The pager can hold fragments for other tabs, so the fragment is matched by its
            // "position" argument and must already have rows.
            run.idleUntil { screen.childFragmentManager.fragments.any { it is AssignmentTabFragment && it.arguments?.getInt("position") == position && (it.adapter?.currentList?.size ?: 0) > 0 } }
            val tab = screen.childFragmentManager.fragments.first { it is AssignmentTabFragment && it.arguments?.getInt("position") == position } as AssignmentTabFragment
            scrollAll(tab.binding.recyclerView) { tab.adapter!!.currentList!!.size }
            // snapshot() takes a fixed copy of the paged list. The !! in the next check fails on
            // any null placeholder left unloaded.
            val items = tab.adapter!!.currentList!!.snapshot()
            assertTrue(items.all { it!!.assignment_status == tab.status })
            items.size
        }
        // The three tabs hold 12 homeworks in all, and each one shows under exactly one status.
        assertEquals(12, counts.sum())
        // At least one tab must pass 5 rows, so the waiting path of scrollAll runs at least once.
        assertTrue(counts.any { it > 5 })
        // Back on the first tab, whose list is already fully loaded from the loop above.
        screen.onClick(screen.requireView().findViewById<android.view.View>(R.id.layout1))
        val first = screen.childFragmentManager.fragments.first { it is AssignmentTabFragment && it.arguments?.getInt("position") == 0 } as AssignmentTabFragment
        // indexOfFirst gives -1 when there is no speaking item, and the holder cast below then
        // fails.
        val speaking = first.adapter!!.currentList!!.snapshot().indexOfFirst { it!!.content_type == "speaking" }
        first.binding.recyclerView.scrollToPosition(speaking)
        first.binding.recyclerView.measure(0, 0)
        first.binding.recyclerView.layout(0, 0, 1000, 100000)
        (first.binding.recyclerView.findViewHolderForAdapterPosition(speaking) as ContentTabFragment).itemView.performClick()
        // run.leave returns the destination reached after leaving the homework screen.
        assertEquals(R.id.speakingFragment, run.leave(R.id.homeWorksFragment))
        // The content gets the student's token.
        assertEquals(first.token, run.activity.navController.currentBackStackEntry!!.arguments!!.getString("token"))
    }

    /**
     * Covers the notification list's paging, the unread hint, marking all read, the age footer and
     * tapping through to content.
     */
    @Test
    fun notificationsListPagedShowTheUnreadCountMarkAllReadAndATapOpensTheContent() {
        val screen = open(R.id.action_to_notification) as NotificationFragment
        // The first page has to arrive before scrollAll measures a starting size.
        run.idleUntil { (screen.adapter?.currentList?.size ?: 0) > 0 }
        scrollAll(screen.binding.recyclerView) { screen.adapter!!.currentList!!.size }
        // All 7 notifications are present once paging stops.
        assertEquals(7, screen.adapter!!.currentList!!.size)
        val api = ServiceRegistry.instance.create(StudentApi::class.java)
        // Asks the API directly for the count with status "active" and "0", using the token the
        // screen holds.
        val unread = { api.getNotificationsCount("en", screen.token, "active", "0").blockingFirst().data!!.notificationsCount }
        // Both parts are polled together because the mark-all-read request finishes
        // asynchronously. The hint still reads four while the API count drops to "0".
        assertTrue(run.idleUntil { screen.binding.welcomeHint.text.contains("(4)") && unread() == "0" })
        // The newest notification is captured before the tap, so its type can be checked after the
        // screen is left.
        val newest = screen.adapter!!.currentList!![0]!!
        screen.binding.recyclerView.scrollToPosition(0)
        screen.binding.recyclerView.layout(0, 0, 1000, 100000)
        // Row 0 is bound by a GlideFragmentHolder whose binding is a StatsCardBinding, so its
        // footer and accent can be reached.
        val row = (screen.binding.recyclerView.findViewHolderForAdapterPosition(0) as GlideFragmentHolder).binding as StatsCardBinding
        // The footer is R.string.days formatted with "4".
        assertEquals(run.activity.getString(R.string.days, "4"), row.footerText.text.toString())
        row.cardAccent.performClick()
        assertEquals("speaking", newest.notification_type)
        assertEquals(R.id.speakingFragment, run.leave(R.id.notificationFragment))
        assertEquals(screen.token, run.activity.navController.currentBackStackEntry!!.arguments!!.getString("token"))
    }

    /**
     * Feeds a RUNNING status straight to each observer and checks that the adapter redraws during
     * the call.
     */
    @Test
    fun aReloadWithRowsShownBringsTheLoadingRowsAtOnce() {
        val notifications = open(R.id.action_to_notification) as NotificationFragment
        run.idleUntil { (notifications.adapter?.currentList?.size ?: 0) > 0 }
        val shown = notifications.adapter!!.itemCount
        // run.redraws runs the block and reports whether the adapter was redrawn during it.
        assertTrue(run.redraws(notifications.adapter!!) { NotificationObserver(notifications, 3).onChanged(RequestStatus.RUNNING) })
        // Seven more items are counted right after onChanged returns, with no idling in between,
        // so the loading rows are added synchronously.
        assertEquals(shown + 7, notifications.adapter!!.itemCount)
        // Navigates from the notifications screen, so the homework screen is reached without a
        // second login.
        run.activity.navController.navigate(R.id.action_to_homeworks)
        assertEquals(R.id.homeWorksFragment, run.leave(R.id.notificationFragment))
        val homeworks = run.screen as HomeWorksFragment
        run.idleUntil { homeworks.childFragmentManager.fragments.any { it is AssignmentTabFragment && (it.adapter?.currentList?.size ?: 0) > 0 } }
        val tab = homeworks.childFragmentManager.fragments.first { it is AssignmentTabFragment && (it.adapter?.currentList?.size ?: 0) > 0 } as AssignmentTabFragment
        // The same check for the homework observer, on whichever tab has rows first.
        assertTrue(run.redraws(tab.adapter!!) { AssignmentObserver(tab, 2).onChanged(RequestStatus.RUNNING) })
    }
}
