package start

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.ralvovio.kgarabic.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * From the app's start on a phone of 360 by 740 dp, drawn as a device draws: each control on the
 * ways in (sign-in, the side menu and its sections, their tabs, lists and dialogs, the video
 * screen) is tapped by touch at its middle, so one that is 0 px, off the screen, without room for
 * its word or under another view fails.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreenWalkTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    private fun name(view: View) = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName

    /** Whether [view] shows, not 0 px, with its middle on the screen. */
    private fun onScreen(view: View): Boolean {
        val at = IntArray(2).also(view::getLocationOnScreen)
        val screen = run.activity.window.decorView
        return view.isShown && view.width > 0 && view.height > 0 &&
            at[0] + view.width / 2 in 0 until screen.width && at[1] + view.height / 2 in 0 until screen.height
    }

    /** Taps [view] as a finger does (scrolled into sight first) and returns where the app is then. */
    private fun tap(view: View): Int? {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${name(view)} is ${view.width}x${view.height} px, off the screen or hidden", onScreen(view))
        // A control shows its word, if it has one: a text inside it that has room.
        val words = view.allViews.filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }
        assertTrue("the word of ${name(view)} has no room", words.none() || words.any { onScreen(it) })
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        run.idleUntil { run.quiet }
        return run.destination
    }

    private fun view(id: Int): View = run.activity.findViewById(id)

    private fun menuButton(): View =
        run.activity.findViewById<Toolbar>(R.id.toolbar).children.first { it is ImageButton }

    /** The dialog that shows, once it has laid out. */
    private fun dialogView(): View {
        run.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun eachWayInFromTheStartIsTappedOnThePhone() {
        run.start()
        assertEquals(R.id.forgetPassFragment, tap(view(R.id.forget_passwordTV)))
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.idleUntil { run.destination == R.id.loginFragment && run.screen.view != null }
        for ((field, text) in listOf(R.id.usernameInputLayout to "ahmad", R.id.passwordInputLayout to "ahmad123")) {
            val input = run.activity.findViewById<TextInputLayout>(field).editText!!
            tap(input)
            input.setText(text)
        }
        tap(view(R.id.login_btn))
        assertEquals(R.id.dashboardFragment, run.leave(R.id.loginFragment))

        // The dashboard's first lesson card plays its video; the video screen's own back button leads back.
        val lessons = view(R.id.recyclerView) as RecyclerView
        run.idleUntil { lessons.childCount > 0 }
        assertEquals(R.id.videoPlayerFragment, tap(lessons.getChildAt(0)))
        assertEquals(R.id.dashboardFragment, tap(view(R.id.backBtn)))

        // Each section of the side menu, and back to the dashboard.
        val sections = mapOf(R.id.units_item to R.id.unitsFragment, R.id.homeworks_item to R.id.homeWorksFragment,
            R.id.reports_item to R.id.reportsFragment, R.id.games_item to R.id.gamesFragment,
            R.id.library_item to R.id.openLibraryFragment, R.id.save_to_later_item to R.id.saveForLaterFragment,
            R.id.settings_item to R.id.settingsFragment)
        for ((item, section) in sections) {
            assertEquals(R.id.menuFragment, tap(menuButton()))
            assertEquals(name(view(item)), section, tap(view(item)))
            when (section) {
                // The level picker opens as a sheet that a sub-level closes; a unit opens its details.
                R.id.unitsFragment -> {
                    tap(view(R.id.levelPicker))
                    val sheet = dialogView()
                    run.idleUntil { (sheet.findViewById<RecyclerView>(R.id.sublevelList)?.childCount ?: 0) > 0 }
                    tap(sheet.findViewById<RecyclerView>(R.id.sublevelList).getChildAt(0))
                    assertTrue(run.idleUntil { ShadowDialog.getLatestDialog()?.isShowing != true })
                    val units = view(R.id.recyclerView) as RecyclerView
                    run.idleUntil { units.childCount > 0 }
                    assertEquals(R.id.unitDetailsFragment, tap(units.getChildAt(0)))
                }
                R.id.homeWorksFragment -> {
                    tap(view(R.id.layout2))
                    assertEquals(1, run.activity.findViewById<ViewPager2>(R.id.viewpager).currentItem)
                }
                // The date filter opens as a dialog, whose button closes it.
                R.id.reportsFragment -> {
                    tap(view(R.id.datePickerLayout))
                    tap(dialogView().findViewById(R.id.filterBtn))
                    assertTrue(run.idleUntil { ShadowDialog.getLatestDialog()?.isShowing != true })
                }
                R.id.settingsFragment -> assertEquals(R.id.accountSettingsFragment, tap(view(R.id.accountSettingLayout)))
            }
            while (run.destination != R.id.dashboardFragment) {
                run.activity.onBackPressedDispatcher.onBackPressed()
                run.idleUntil { run.quiet }
            }
        }
        assertEquals(R.id.notificationFragment, tap(view(R.id.item_notifications_badge)))
    }
}
