package com.ralvovio.istartarabic.vvm.reports

import com.ralvovio.istartarabic.DatePickerDialog
import com.ralvovio.istartarabic.data.entities.StatisticsEntity
import com.ralvovio.kgarabic.R
import app.databinding.AbstractDetailsBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppRun
import android.view.View
import org.robolectric.annotation.Config

/** J15 from the app's start: statistics and paged history from the stand-in, and the date-range filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ReportsFromStartTest {

    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    private fun openReports(): ReportsFragment {
        assertEquals(R.id.dashboardFragment, run.logIn())
        run.activity.navController.navigate(R.id.action_to_reports)
        assertEquals(R.id.reportsFragment, run.leave(R.id.dashboardFragment))
        return run.screen as ReportsFragment
    }

    private fun history(reports: ReportsFragment) = reports.listAdapter!!.currentList?.loadedCount ?: 0

    private fun statistics(reports: ReportsFragment) =
        reports.gridAdapter!!.items.map { (it as StatisticsEntity).count }

    private fun openFilter(reports: ReportsFragment): DatePickerDialog {
        (reports.binding as AbstractDetailsBinding).infoLayout.performClick()
        assertTrue(run.idleUntil { reports.childFragmentManager.fragments.any { it is DatePickerDialog } })
        return reports.childFragmentManager.fragments.first { it is DatePickerDialog } as DatePickerDialog
    }

    @Test
    fun reportsShowStatisticsAndPagedHistoryAndReloadForAChosenRange() {
        val reports = openReports()
        assertTrue(run.idleUntil { reports.gridAdapter!!.itemCount == 9 })
        assertTrue(run.idleUntil { history(reports) == 5 })
        val all = statistics(reports)
        // Scrolling to the end loads the second page.
        val list = (reports.binding as AbstractDetailsBinding).historyList
        list.scrollToPosition(reports.listAdapter!!.itemCount - 1)
        // Lays the list out as the next frame does, binding the rows it scrolled to.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        assertTrue(run.idleUntil { history(reports) == 7 })

        // The filter: the last 4.5 days hold 3 of the 7 history rows.
        val dialog = openFilter(reports)
        // The from picker (rey5137) cannot be built on appcompat 1.7.0 (DrawableWrapper is gone), so
        // the test sets what its OK sets.
        dialog.updateDateText(System.currentTimeMillis() - 108 * 3600_000L, true)
        dialog.view!!.findViewById<View>(R.id.filterBtn).performClick()
        assertTrue(run.idleUntil { history(reports) == 3 })
        assertTrue(run.idleUntil { statistics(reports) != all })
    }
}

