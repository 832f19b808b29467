/*
 * Robolectric tests that drive the app from login through the units screen. They check that the
 * units listed follow the student's sub-level and change when another sub-level is picked, either
 * from the strip or from the level picker sheet. They also check that a unit opens its details and
 * that each card there reaches its own screen with its item, that a student with a level exam
 * pending is sent to the exam, and that a token arriving after the rows were built still reaches
 * their images. Every test drives the app through one AppRun (log in, navigate, idle until a
 * condition holds, leave a screen), which tearDown closes afterwards.
 */
package start

import android.os.Looper
import android.view.View
import com.ralvovio.istartarabic.RequestStatus
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.databinding.UnitItemBinding
import app.units.ui.UnitsObserver
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem
import com.ralvovio.istartarabic.vvm.unitdetails.UnitDetailsFragment
import com.ralvovio.istartarabic.vvm.units.UnitsFragment
import com.ralvovio.istartarabic.vvm.units.levelpicker.LevelPickerBottomSheetFragment
import com.ralvovio.kgarabic.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the app's start: the units screen, its sub-level strip, a unit's details and their cards. */
@RunWith(RobolectricTestRunner::class)
class UnitsFromStartTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * AppRun.
     */
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    /** The screen of type [T] among the fragments that show (a dialog may show above it). */
    private inline fun <reified T : Fragment> shown(): T? =
        run.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** Logs in and opens the units screen as the side menu does; returns it once its list is in. */
    private fun openUnits(): UnitsFragment {
        run.logIn()
        run.activity.navController.navigate(R.id.action_to_units)
        // shown gives null until the units screen is among the nav host's children, and the safe
        // calls keep the wait from throwing before then; the wait ends once the level adapter
        // holds a unit list.
        run.idleUntil { shown<UnitsFragment>()?.levelAdapter?.units != null }
        // The screen loads its sub-level more than once as it opens (levels, student info): let those replies land.
        run.idleUntil { run.quiet }
        // The !! holds because the waits above only ended once shown had found the screen.
        return shown<UnitsFragment>()!!
    }

    /**
     * Null while the adapter or its list is unset, so a wait comparing it with a list stays false
     * instead of throwing.
     */
    private fun unitIds(units: UnitsFragment) = units.levelAdapter?.units?.map { it.category_id }

    /** The first view of a card that takes a tap. */
    private fun tapTarget(view: View): View? = if (view.visibility != View.VISIBLE) null
        else if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.children?.firstNotNullOfOrNull { tapTarget(it) }

    @Test
    fun theUnitsOfTheStudentsSubLevelAreListedAndAnotherSubLevelChangesThem() {
        val units = openUnits()
        assertEquals(listOf("1201", "1202"), unitIds(units))   // ahmad is on sub-level 12
        val strip = units.requireView().findViewById<RecyclerView>(R.id.subLevelsRecycler)
        // first throws if no child of the strip reads Beginner 1, so that sub-level must already
        // be laid out in the strip.
        strip.children.first { (it as TextView).text == "Beginner 1" }.performClick()
        // The list changes only after the new sub-level's reply is in, so the test waits for the
        // new ids before asserting them.
        run.idleUntil { unitIds(units) == listOf("1101") }
        assertEquals(listOf("1101"), unitIds(units))
        // The level picker (bottom sheet) lists every level's sub-levels.
        units.requireView().findViewById<View>(R.id.levelPicker).performClick()
        // The sheet is reached through the picker's companion rather than the fragment manager;
        // the wait ends once its adapter is set.
        run.idleUntil { LevelPickerBottomSheetFragment.companionInstance?.adapter != null }
        val rows = LevelPickerBottomSheetFragment.companionInstance!!.binding!!.recyclerView
        // Waits until three rows are laid out, so the search below can see every sub-level list
        // they hold.
        run.idleUntil { rows.childCount == 3 }
        // Flattens the sub-level list inside every row and taps the entry titled Intermediate 2.
        rows.children.flatMap { (it.findViewById<RecyclerView>(R.id.sublevelList)).children }
            .first { (it as TextView).text == "Intermediate 2" }.performClick()
        run.idleUntil { unitIds(units) == listOf("2201") }
        assertEquals(listOf("2201"), unitIds(units))
    }

    @Test
    fun aUnitOpensItsDetailsAndEachCardReachesItsScreenWithItsItem() {
        val list = openUnits().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The cast on the next line needs the first row's holder to be a BaseAdapter, and the
        // screen's replies must have settled first.
        run.idleUntil { run.quiet && list.getChildAt(0)?.let(list::getChildViewHolder) is BaseAdapter<*> }
        ((list.getChildViewHolder(list.getChildAt(0)) as BaseAdapter<*>).binding as UnitItemBinding).unitCard.performClick()
        // The first row is unit 1201, so the tap must lead to the details screen with 1201 as its
        // unit_id argument.
        assertEquals(R.id.unitDetailsFragment, run.leave(R.id.unitsFragment))
        assertEquals("1201", run.activity.navController.currentBackStackEntry?.arguments?.getString("unit_id"))
        run.idleUntil { shown<UnitDetailsFragment>()?.adapter?.items != null }
        // Destination and card type reached from each card, in card order, compared in one assert
        // at the end.
        val reached = ArrayList<Pair<Int?, String?>>()
        for (i in 0 until shown<UnitDetailsFragment>()!!.adapter!!.itemCount) {
            // Looked up again on each pass rather than held from before the loop, since the
            // details screen is shown again after every return.
            val details = shown<UnitDetailsFragment>()!!
            val cards = details.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // RecyclerView only keeps holders for positions in view, and
            // findViewHolderForAdapterPosition gives null for the rest, so the card at i is
            // scrolled in first.
            cards.scrollToPosition(i)
            // Waits until card i has a bound holder with a visible view that has a click listener.
            run.idleUntil { cards.findViewHolderForAdapterPosition(i)?.itemView?.let(::tapTarget) != null }
            tapTarget(cards.findViewHolderForAdapterPosition(i)!!.itemView)!!.performClick()
            val to = run.leave(R.id.unitDetailsFragment)
            // Bundle.get is deprecated, but it reads the unit argument without naming its class.
            @Suppress("DEPRECATION")
            val item = run.activity.navController.currentBackStackEntry?.arguments?.get("unit") as UnitDetailsItem?
            assertEquals(details.adapter!!.items!![i].content_id, item?.content_id)
            reached.add(to to item?.card_type)
            run.activity.navController.popBackStack()
            // The details show again and reload their content: taps wait for the reload to end.
            shadowOf(Looper.getMainLooper()).idle()
            run.idleUntil { shown<UnitDetailsFragment>()?.viewModel?.loadingFlow?.value?.value == RequestStatus.SUCCESS }
        }
        // Eight cards in a fixed order: the video goes to the player, listening and speaking go to
        // their own screens, and every quiz, book and worksheet card goes to the one web screen.
        val web = R.id.mautherFragment
        assertEquals(listOf(R.id.videoPlayerFragment to "video", web to "video_quiz", web to "book_read", web to "book_listen",
            web to "book_quiz", R.id.listeningFragment to "listening", R.id.speakingFragment to "speaking", web to "worksheet"), reached)
    }

    @Test
    fun aStudentWithALevelExamPendingIsSentFromTheUnitsToTheExam() {
        // This student has a level exam pending, so the units screen is never the end point and
        // the test waits on the destination instead of on the list.
        run.logIn("sara", "sara123")
        run.activity.navController.navigate(R.id.action_to_units)
        run.idleUntil { run.destination == R.id.levelExamFragment }
        assertEquals(R.id.levelExamFragment, run.destination)
    }

    @Test
    fun aTokenThatComesAfterTheRowsWereBuiltReachesTheirImages() {
        val units = openUnits()
        val adapter = units.levelAdapter!!
        val list = units.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The student info the units screen's view model holds after login, carrying the token the
        // rows must receive.
        val student = units.getViewModel().getStudentInfo().value as StudentInfoEntity
        // The rows are built before the student's token is there (the list's reply came first).
        adapter.token = ""
        // Setting the adapter again makes the list build its rows anew, with the blank token set
        // just above.
        list.adapter = adapter
        val row = { list.getChildAt(0)?.let(list::getChildViewHolder) as? BaseAdapter<*> }
        // idleUntil returns whether its condition came true, so the assert fails if no row is ever
        // bound.
        assertTrue(run.idleUntil { row() != null })
        // Hands the student info, token included, to a UnitsObserver on the units screen after the
        // rows already exist.
        UnitsObserver(units, 4).onChanged(student)
        // Drains the main looper so any work queued there by the observer runs before the image is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        val image = (row()!!.binding as UnitItemBinding).unitImageView
        // The image of a row built before the token came must still end up with the student's
        // token.
        assertEquals(student.token, run.tokenHeader(image))
    }
}
