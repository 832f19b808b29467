/*
 * Opens the reports screen from a logged-in start through AppRun. It checks statistics and paged
 * history, the date-range filter, and the loading rows a reload adds. openReports, openFilter and
 * pick build each step. The filter is a DatePickerDialog among the reports screen's child
 * fragments. Each date field in it opens a material date picker on the activity's fragment
 * manager, and that picker's OK button commits the date. The tests run with the h1200dp screen
 * qualifier.
 */
package com.ralvovio.istartarabic.vvm.reports

import app.activities.ReportsObserver
import com.ralvovio.istartarabic.DatePickerDialog
import com.ralvovio.istartarabic.RequestStatus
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
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.rey.material.app.DatePickerDialog as MaterialDatePickerDialog
import com.rey.material.app.DialogFragment as MaterialDialogFragment

/** From the app's start: statistics and paged history from the stand-in, and the date-range filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ReportsFromStartTest {

    /**
     * One AppRun per test instance; tearDown closes it.
     */
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    /**
     * Logs in, navigates from the dashboard to reports and returns the reports fragment once that
     * destination is current.
     */
    private fun openReports(): ReportsFragment {
        assertEquals(R.id.dashboardFragment, run.logIn())
        run.activity.navController.navigate(R.id.action_to_reports)
        assertEquals(R.id.reportsFragment, run.leave(R.id.dashboardFragment))
        return run.screen as ReportsFragment
    }

    /**
     * Counts history rows loaded into the paged list so far, not rows on screen; gives 0 while no
     * list exists.
     */
    private fun history(reports: ReportsFragment) = reports.listAdapter!!.currentList?.loadedCount ?: 0

    /**
     * Reads each statistics item's count in grid order; the cast requires every grid item to be a
     * StatisticsEntity.
     */
    private fun statistics(reports: ReportsFragment) =
        reports.gridAdapter!!.items.map { (it as StatisticsEntity).count }

    private fun openFilter(reports: ReportsFragment): DatePickerDialog {
        (reports.binding as AbstractDetailsBinding).infoLayout.performClick()
        // The dialog is added asynchronously, so the test waits for it among the child fragments.
        assertTrue(run.idleUntil { reports.childFragmentManager.fragments.any { it is DatePickerDialog } })
        return reports.childFragmentManager.fragments.first { it is DatePickerDialog } as DatePickerDialog
    }

    /** Opens the picker (rey5137) that [field] opens, sets [millis] on it and taps its OK. */
    private fun pick(field: View, millis: Long) {
        // The picker this opens sits in the activity's fragment manager, not the filter dialog's,
        // which is why the lookup uses the activity's.
        field.performClick()
        val fragments = run.activity.supportFragmentManager
        assertTrue(run.idleUntil { fragments.fragments.any { it is MaterialDialogFragment } })
        val picker = fragments.fragments.first { it is MaterialDialogFragment } as MaterialDialogFragment
        (picker.dialog as MaterialDatePickerDialog).date(millis)
        // Setting the date alone does not commit it; the positive action does, and idling lets the
        // filter dialog receive the date.
        picker.dialog!!.findViewById<View>(MaterialDatePickerDialog.ACTION_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aToDateBeforeTheFromDateIsRefused() {
        val dialog = openFilter(openReports())
        // One day in milliseconds, 86,400,000.
        val day = 24 * 3600_000L
        pick(dialog.view!!.findViewById(R.id.startDateLayout), System.currentTimeMillis() - 3 * day)
        // The end date falls two days before the start date, which must produce the invalid-date
        // toast.
        pick(dialog.view!!.findViewById(R.id.endDateLayout), System.currentTimeMillis() - 5 * day)
        assertEquals(run.activity.getString(R.string.error_invalid_date), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reportsShowStatisticsAndPagedHistoryAndReloadForAChosenRange() {
        val reports = openReports()
        assertTrue(run.idleUntil { reports.gridAdapter!!.itemCount == 9 })
        // The first page's rows show on the screen; scrolling to the end loads the second page.
        assertTrue(run.idleUntil { history(reports) >= 5 })
        val all = statistics(reports)
        val details = reports.binding as AbstractDetailsBinding
        val list = details.historyList
        // Waits until the list is visible and a row shows a non-blank title, showing that rows are
        // bound.
        assertTrue(run.idleUntil { list.visibility == View.VISIBLE && list.findViewById<TextView>(R.id.activityTitleTV)?.text?.isNotBlank() == true })
        // Scrolling to the last loaded row is what leads the paged list to request its next page.
        list.scrollToPosition(reports.listAdapter!!.itemCount - 1)
        // Lays the list out as the next frame does, binding the rows it scrolled to.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        // Measuring and laying out at the current size binds the rows scrolled to; the count
        // reaching 7 then shows both pages arrived.
        list.layout(list.left, list.top, list.right, list.bottom)
        assertTrue(run.idleUntil { history(reports) == 7 })

        // The filter: from the day 4 days ago (at 00:01) to today holds 3 of the 7 history rows.
        val dialog = openFilter(reports)
        // 96 hours back is four days ago; the day picked becomes the range start.
        pick(dialog.view!!.findViewById(R.id.startDateLayout), System.currentTimeMillis() - 96 * 3600_000L)
        dialog.view!!.findViewById<View>(R.id.filterBtn).performClick()
        // The reload keeps only the three rows in range and must also change the statistics.
        assertTrue(run.idleUntil { history(reports) == 3 })
        assertTrue(run.idleUntil { statistics(reports) != all })

        // A range with no activity shows the empty view.
        val empty = openFilter(reports)
        // A range from 60 to 50 days ago, which must switch the screen to its status view and hide
        // the list.
        pick(empty.view!!.findViewById(R.id.startDateLayout), System.currentTimeMillis() - 60 * 24 * 3600_000L)
        pick(empty.view!!.findViewById(R.id.endDateLayout), System.currentTimeMillis() - 50 * 24 * 3600_000L)
        empty.view!!.findViewById<View>(R.id.filterBtn).performClick()
        assertTrue(run.idleUntil { details.statusBinding.root.visibility == View.VISIBLE && list.visibility == View.GONE })
    }

    @Test
    fun aReloadWithHistoryShownBringsItsLoadingRowsAtOnce() {
        val reports = openReports()
        assertTrue(run.idleUntil { history(reports) >= 5 })
        // The adapter's item count before the reload.
        val shown = reports.listAdapter!!.itemCount
        // Pushing RUNNING through a ReportsObserver with 2 as its second argument must make the
        // adapter redraw.
        assertTrue(run.redraws(reports.listAdapter!!) { ReportsObserver(reports, 2).onChanged(RequestStatus.RUNNING) })
        // Seven loading rows are added at once to the rows already shown; for example, 7 shown
        // rows become 14.
        assertEquals(shown + 7, reports.listAdapter!!.itemCount)
    }
}
