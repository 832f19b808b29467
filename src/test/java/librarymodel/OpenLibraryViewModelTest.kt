/*
 * Checks the library view model against the stub server. After loading the units of a level, it
 * bookmarks one unit and then removes it, reading the server's saved-for-later list each time to
 * confirm the change.
 */
package librarymodel

import app.units.ui.UnitsTestSession
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.models.units.UnitItem
import db.ActivityFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OpenLibraryViewModelTest {
    private val session = UnitsTestSession()

    @After
    fun tearDown() = session.close()

    /**
     * A reply without data counts as an empty list, so a missing list reads as nothing saved.
     */
    private fun savedIds(token: String) =
        session.api.getSavedForLater("en", "1", token).blockingFirst().data?.saved_for_later_list.orEmpty().map { it.content_id }

    @Test
    fun bookmarkingALibraryUnitSavesItAndRemovingItUnsavesIt() {
        val source = session.loggedInSource()
        val viewModel = OpenLibraryViewModel(session.app, session.profile, ActivityFactory(source))
        viewModel.fetchUnits("2", "21")
        session.await { source.requestStatus.value == RequestStatus.SUCCESS }
        // Picking a unit that is not yet saved makes the save a real change. The call to first
        // throws if every unit is already saved.
        val unit = (viewModel.levelsState.value!!.value as List<*>).map { it as UnitItem }.first { it.is_sved_for_later != "1" }
        val id = unit.category_id!!

        viewModel.saveForLater(id, "1")
        session.await { id in savedIds(source.lessonId) }
        // The assert repeats the wait's condition, so a wait that ran out fails the test.
        assertTrue(id in savedIds(source.lessonId))

        viewModel.saveForLater(id, "0")
        session.await { id !in savedIds(source.lessonId) }
        assertFalse(id in savedIds(source.lessonId))
        assertEquals(RequestStatus.SUCCESS, viewModel.unitsState.value!!.value)
    }
}
