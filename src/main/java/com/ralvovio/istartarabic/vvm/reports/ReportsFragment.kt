/*
 * Shows a report screen made of a one-column grid of report items and a history list, both fed by
 * a view model observed through ReportsObserver codes and a RequestStatusObserver. The date range
 * is kept in the view model's loadingState and errorState values as millisecond Longs. It is
 * pushed into the repository's data factory before report data is observed. A DatePickerDialog
 * opened on that range hands back a new one through a fragment result, which goes to setDateRange.
 * calendarForMonth and applyDayBound are date helpers that work on Calendar instances.
 */
package com.ralvovio.istartarabic.vvm.reports

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import core.BindingAdapters
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.ralvovio.istartarabic.DatePickerDialog
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import app.databinding.AbstractDetailsBinding
import logging.DebugLog
import org.koin.androidx.viewmodel.ext.android.viewModel
import reportgrid.GridAdapter
import report.ReportItemFactory
import app.dashboard.ui.ReportsViewModel
import app.activities.ActivityAdapter
import app.activities.ActionToMenu
import app.activities.ReportsObserver
import app.activities.RequestStatusObserver
import java.util.Calendar
import java.util.Date

class ReportsFragment : BindingAdapters<ViewDataBinding, ViewModel>(R.layout.fragment_reports) {
    @JvmField
    var gridAdapter: GridAdapter? = null
    @JvmField
    var listAdapter: ActivityAdapter? = null
    private val viewModel = viewModel<ReportsViewModel>()

    override fun getViewModel(): ReportsViewModel = viewModel.value as ReportsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null adapters mark the first view creation of this instance, so each list is set up
        // once.
        if (gridAdapter == null) {
            (binding as AbstractDetailsBinding).listView.layoutManager =
                GridLayoutManager(requireActivity(), DEFAULT_VALUE + 1)
            gridAdapter = GridAdapter(requireActivity(), Glide.with(this))
            (binding as AbstractDetailsBinding).listView.adapter = gridAdapter
        }
        if (listAdapter == null) {
            (binding as AbstractDetailsBinding).historyList.layoutManager =
                LinearLayoutManager(requireActivity())
            listAdapter = ActivityAdapter(requireActivity())
            (binding as AbstractDetailsBinding).historyList.adapter = listAdapter
        }
    }

    var fromDate = 0L
    var toDate = 0L
    override fun observeViewModel(viewModel: ViewModel) {
        (viewModel as ReportsViewModel).let { model ->
            model.getStudentInfo().observe(this.viewLifecycleOwner, ReportsObserver(this, 0))
            model.getStatistics().observe(this.viewLifecycleOwner, ReportsObserver(this, 1))
            model.primaryList.observe(this.viewLifecycleOwner, RequestStatusObserver())
            model.secondaryList.observe(this.viewLifecycleOwner, ReportsObserver(this, 2))
            // Range start and end come from these two values; a missing value becomes 0.
            val fromValue = model.loadingState.value as Long?
            val from = fromValue ?: DEFAULT_VALUE.toLong()
            val toValue = model.errorState.value as Long?
            val to = toValue ?: DEFAULT_VALUE.toLong()
            val repository = model.reportsRepo as ReportItemFactory
            // The range is set on the data factory before reportsData is observed, so the first
            // delivery already uses it.
            repository.dataFactory.setFromToDate(from, to)
            repository.reportsData?.observe(this.viewLifecycleOwner, ReportsObserver(this, 3))
            (binding as AbstractDetailsBinding).infoLayout.setOnClickListener {
                // The date filter opens on the range shown; the range it hands back reloads the
                // statistics and the history.
                DatePickerDialog().apply {
                    // The dialog opens on the current range, or on 0 where none is set.
                    fromDateMillis = model.loadingState.value as Long? ?: DEFAULT_VALUE.toLong()
                    toDateMillis = model.errorState.value as Long? ?: DEFAULT_VALUE.toLong()
                }.show(childFragmentManager, null)
            }
            // Tied to the view lifecycle, so results arrive only while the view exists; the dialog
            // above is shown on the same childFragmentManager and uses this key.
            childFragmentManager.setFragmentResultListener(DatePickerDialog.RESULT_KEY, viewLifecycleOwner) { _, range ->
                model.setDateRange(range.getLong(DatePickerDialog.FROM_DATE), range.getLong(DatePickerDialog.TO_DATE))
            }
        }
    }

    /**
     * With the default timeMs of 0, isFirst gives one month before now (15 March becomes 15
     * February) and otherwise now; a nonzero timeMs is returned unchanged for both flags.
     */
    fun calendarForMonth(isFirst: Boolean, timeMs: Long = DEFAULT_VALUE.toLong()): Calendar {
        val cal = Calendar.getInstance()
        val now = if (timeMs == DEFAULT_VALUE.toLong()) {
            System.currentTimeMillis()
        } else timeMs
        var month = DEFAULT_VALUE
        if (timeMs == DEFAULT_VALUE.toLong()) {
            month = DEFAULT_VALUE - 1
        }
        if (isFirst) {
            cal.time = Date(now)
            cal.add(Calendar.MONTH, month)
        } else {
            cal.time = Date(now)
        }
        return cal
    }

    /**
     * Builds a calendar on the given instant's day, set to 00:01:00 for the start bound or
     * 23:59:59 for the end bound; null input does nothing.
     */
    fun applyDayBound(fromLong: Long?, isFirst: Boolean) {
        if (fromLong != null) {
            val calendar: Calendar = Calendar.getInstance().apply {
                timeInMillis = fromLong
            }
            if (isFirst) {
                calendar.set(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    DEFAULT_VALUE,
                    DEFAULT_VALUE + 1,
                    DEFAULT_VALUE
                )
            } else {
                calendar.set(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    DEFAULT_VALUE + 23,
                    DEFAULT_VALUE + 59,
                    DEFAULT_VALUE + 59
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.log()
        arguments?.let {
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                NavHostFragment.findNavController(this)
                    .navigate(ActionToMenu(4))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
        (getViewModel()).updateNotifications()
        // Unlike the open-library screen, this toolbar call also passes the reports colour.
        setupToolbar(
            true,
            ContextCompat.getDrawable(activity as AppActivity, R.drawable.ic_menu),
            8,
            true,
            ContextCompat.getColor(requireActivity(), R.color.reports_color),
            0
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
