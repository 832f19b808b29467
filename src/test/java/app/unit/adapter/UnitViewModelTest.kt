/*
 * Checks that a unit's details reach unitsFlow in app.unit.adapter.UnitViewModel. UnitsTestSession
 * supplies a logged-in data source whose unit list is fetched first. The first unit's category_id
 * is then submitted to a view model built over the same source through ActivityFactory. The test
 * expects that unit back in unit_info, a non-empty content_list and SUCCESS on loadingFlow.
 */
package app.unit.adapter

import app.units.ui.UnitsTestSession
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.models.unit.UnitDetails
import db.ActivityFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitViewModelTest {
    /**
     * JUnit creates a new instance per test, so each test gets its own session, closed in
     * tearDown.
     */
    private val session = UnitsTestSession()

    @After
    fun tearDown() = session.close()

    @Test
    fun unitContentReachesTheDetailsStream() {
        val source = session.loggedInSource()
        source.unitId = "1"
        source.categoryId = "12"
        source.fetchContent(false)
        session.await { source.requestStatus.value == RequestStatus.SUCCESS }
        // Takes the first listed unit's category_id, so the submitted id is one the server has
        // just returned.
        val unitId = source.unitList.value.let { it as List<*> }.first().let { (it as com.ralvovio.istartarabic.data.models.units.UnitItem).category_id!! }
        val viewModel = UnitViewModel(session.app, session.profile, ActivityFactory(source))

        viewModel.submitUnitStatus(unitId, false)
        // Waits on the inner value held by unitsFlow's current value, not on unitsFlow itself.
        session.await { viewModel.unitsFlow.value.value != null }

        val details = viewModel.unitsFlow.value.value as UnitDetails
        assertEquals(unitId, (details.unit_info[0] as com.ralvovio.istartarabic.data.models.units.UnitItem).category_id)
        assertTrue(details.content_list!!.isNotEmpty())
        assertEquals(RequestStatus.SUCCESS, viewModel.loadingFlow.value.value)
    }
}
