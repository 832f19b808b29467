/*
 * Checks, starting from login, that the bookmark on an open-library unit toggles the unit in the
 * saved list the API returns. It also checks that the unit opens its details as a library unit,
 * and that the saved-for-later screen lists the unit and drops it when it is unbookmarked there. A
 * second test logs in an account with nothing saved and expects the empty view. The helpers read
 * the token from the Koin DAO and query the API directly, find a screen by type among the host's
 * children, and wait for a list row bound by a BaseAdapter holder.
 */
package start

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.api.StudentApi
import app.base.BaseAdapter
import app.data.dao.StudentInfoDao
import app.databinding.AbstractRefreshListBinding
import app.databinding.UnitItemBinding
import com.ralvovio.istartarabic.vvm.favorites.SaveForLaterFragment
import com.ralvovio.istartarabic.vvm.openlibrary.OpenLibraryFragment
import com.ralvovio.kgarabic.R
import kotlinx.coroutines.runBlocking
import network.ServiceRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** From the app's start: the open library, its bookmark, and the saved-for-later screen. */
@RunWith(RobolectricTestRunner::class)
class LibraryFromStartTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    /** The units the stand-in holds as saved for the logged-in student. */
    private fun savedAtTheStandIn(): List<String?> {
        // The DAO call runs inside runBlocking, so the test thread waits for the stored student,
        // and the !! fails if nobody is logged in.
        val token = runBlocking { GlobalContext.get().get<StudentInfoDao>().getFirstStudent()!!.token!! }
        // Only page "1" is read. When data or its list is null, orEmpty gives an empty list, so
        // "not saved" also holds then.
        return ServiceRegistry.instance.create(StudentApi::class.java).getSavedForLater("en", "1", token)
            .blockingFirst().data?.saved_for_later_list.orEmpty().map { it.content_id }
    }

    /** The screen of type [T] among the fragments that show (a dialog may show above it). */
    private inline fun <reified T : Fragment> shown(): T? =
        run.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** The row at [index] once it shows a unit (not a loading placeholder). */
    private fun row(list: RecyclerView, index: Int): UnitItemBinding {
        // A position can first hold another holder type, such as a loading row, so the wait lasts
        // until a BaseAdapter binds it. The binding cast assumes a unit row.
        run.idleUntil { list.getChildAt(index)?.let(list::getChildViewHolder) is BaseAdapter<*> }
        return (list.getChildViewHolder(list.getChildAt(index)) as BaseAdapter<*>).binding as UnitItemBinding
    }

    private fun openSaved(): SaveForLaterFragment {
        run.activity.navController.navigate(R.id.action_to_saveForLater)
        run.idleUntil { shown<SaveForLaterFragment>() != null }
        return shown<SaveForLaterFragment>()!!
    }

    @Test
    fun aBookmarkedLibraryUnitShowsOnTheSavedScreenAndRemovingItThereUnsavesIt() {
        run.logIn()
        run.activity.navController.navigate(R.id.action_to_openLibrary)
        // Waits until the library's adapter has a units list at all.
        run.idleUntil { shown<OpenLibraryFragment>()?.listAdapter?.units != null }
        val library = shown<OpenLibraryFragment>()!!
        val strip = library.requireView().findViewById<RecyclerView>(R.id.subLevelsRecycler)
        // Picking the "Beginner 1" chip filters the list to category 9001 alone, as the next wait
        // expects.
        strip.children.first { (it as TextView).text == "Beginner 1" }.performClick()
        run.idleUntil { library.listAdapter?.units?.map { it.category_id } == listOf("9001") }
        assertEquals(listOf("9001"), library.listAdapter?.units?.map { it.category_id })

        // ahmad has it saved already: the mark takes the bookmark off, then puts it back.
        val units = library.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The default account already has 9001 saved, so the first tap removes it and the second
        // tap saves it again. Each tap is confirmed against the API.
        row(units, 0).unfavoritesImageView.performClick()
        assertTrue(run.idleUntil { "9001" !in savedAtTheStandIn() })
        row(units, 0).unfavoritesImageView.performClick()
        assertTrue(run.idleUntil { "9001" in savedAtTheStandIn() })
        // The unit opens its details, as a library unit.
        row(units, 0).unitCard.performClick()
        // Leaving the library lands on unit details, and the next check reads its isOpenLibrary
        // argument.
        assertEquals(R.id.unitDetailsFragment, run.leave(R.id.openLibraryFragment))
        assertEquals(true, run.activity.navController.currentBackStackEntry?.arguments?.getBoolean("isOpenLibrary"))

        val saved = openSaved()
        // The saved list is loaded asynchronously, so the wait holds until 9001 appears in it.
        run.idleUntil { saved.adapter?.currentList?.any { it.content_id == "9001" } == true }
        val shown = saved.adapter!!.currentList!!.map { it.content_id }
        assertTrue("9001" in shown)
        val list = saved.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waiting until every row is attached makes a child's index equal its position in shown,
        // which the row lookup relies on.
        run.idleUntil { list.childCount == shown.size }
        row(list, shown.indexOf("9001")).unfavoritesImageView.performClick()
        // shown minus "9001" keeps the remaining order, so the check also proves that the other
        // items did not move.
        run.idleUntil { saved.adapter?.currentList?.map { it.content_id } == shown - "9001" }
        assertFalse("9001" in savedAtTheStandIn())
        assertEquals(shown - "9001", saved.adapter!!.currentList!!.map { it.content_id })
    }

    @Test
    fun aStudentWithNothingSavedSeesTheEmptyView() {
        // This second account has nothing saved.
        run.logIn("omar", "omar123")
        val empty = (openSaved().binding as AbstractRefreshListBinding).emptyLayout.root
        run.idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
    }
}
