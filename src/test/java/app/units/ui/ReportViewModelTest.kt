/*
 * Checks ReportViewModel's unit loading through UnitsTestSession. A logged-in data source yields
 * units of the requested sub-level and a SUCCESS status. A source whose lessonId is overwritten
 * ends FAILED with no unit list. Each test builds its own view model, calls fetchContent, then
 * polls with session.await until the status settles.
 */
package app.units.ui

import app.messages.LoadState
import com.ralvovio.istartarabic.RequestStatus
import db.ActivityFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportViewModelTest {
    /**
     * Created per test instance, so each test gets its own in-memory database and server start;
     * tearDown closes both.
     */
    private val session = UnitsTestSession()

    @After
    fun tearDown() = session.close()

    @Test
    fun unitsOfTheChosenSubLevelAreListed() {
        val viewModel = ReportViewModel(session.app, session.profile, ActivityFactory(session.loggedInSource()))

        viewModel.fetchContent("1", "12")
        // await gives up silently after 250 rounds of about 20 ms, so the assertions below are
        // what fail if the status never arrives.
        session.await { viewModel.requestStatus.value == RequestStatus.SUCCESS }

        val units = viewModel.unitList!!.value!!
        assertTrue(units.isNotEmpty())
        assertTrue(units.all { it.sublevel_id == "12" })
        assertEquals(RequestStatus.SUCCESS, viewModel.requestStatus.value)
    }

    @Test
    fun aRefusedSessionEndsInAFailedStatusAndNoUnits() {
        val source = session.loggedInSource()
        source.lessonId = "not.a.token"
        val viewModel = ReportViewModel(session.app, session.profile, ActivityFactory(source))

        viewModel.fetchContent("1", "12")
        session.await { viewModel.requestStatus.value?.status == LoadState.FAILED }

        assertEquals(LoadState.FAILED, viewModel.requestStatus.value?.status)
        // unitList itself exists after the failure; only its value stays null.
        assertNull(viewModel.unitList!!.value)
    }
}
