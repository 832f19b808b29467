/*
 * Checks the saved-for-later view model on a UnitsTestSession. The student's two saved items come
 * back in its paged list. Removing one makes the removal state REFRESH, and after the invalidate
 * that the screen would do, the item has left both the list and the API's own saved list.
 */
package ui.favorites

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.auth4.StudentDataSourceFactory
import app.units.ui.UnitsTestSession
import app.viewmodel2.SaveForLaterFactory
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.entities.UnitSavedEntity
import db.migrations.PreferencesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SaveForLaterViewModelTest {
    private val session = UnitsTestSession()

    @After
    fun tearDown() = session.close()

    @Test
    fun savedUnitsArePagedAndARemovedOneLeavesTheList() {
        // Passed below as the token argument of the direct getSavedForLater call.
        val token = session.loggedInSource().lessonId
        val factory = StudentDataSourceFactory(session.api, session.db.getUnitDao(), PreferencesStore(session.app))
        val viewModel = SaveForLaterViewModel(session.app, session.profile, SaveForLaterFactory(factory))
        @Suppress("UNCHECKED_CAST")
        val records = viewModel.lazyRecords.value as LiveData<PagedList<UnitSavedEntity>>
        // A LiveData computes nothing until it is observed, so these empty observers keep the
        // paged list and the removal state live.
        records.observeForever { }
        val removed = viewModel.removedState()
        removed.observeForever { }
        session.await { records.value?.size == 2 }
        // Sorted, since the test checks which items are saved and not the order they come in.
        assertEquals(listOf("1202", "9001"), records.value!!.mapNotNull { it.content_id }.sorted())

        viewModel.removeSaveForLater(records.value!!.first { it.content_id == "1202" })
        session.await { removed.value == RequestStatus.REFRESH }
        viewModel.invalidateSaveForLater() // what the screen's observer does on REFRESH
        session.await { records.value?.size == 1 }

        assertEquals(listOf("9001"), records.value!!.map { it.content_id })
        // Reads the list straight from the API, so the removal is shown to have reached the server
        // and not only the paged list.
        assertEquals(listOf("9001"), session.api.getSavedForLater("en", "1", token).blockingFirst().data!!.saved_for_later_list!!.map { it.content_id })
    }
}
