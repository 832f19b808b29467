package com.ralvovio.istartarabic

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import app.databinding.AbstractFilterBinding

import com.ralvovio.kgarabic.R
import com.rey.material.app.DatePickerDialog as MaterialDatePickerDialog
import com.rey.material.app.DialogFragment as MaterialDialogFragment

import java.util.Calendar
import java.util.Date

/**
 * Holds a from/to range in millis. A value of 0 means unset until onViewCreated fills in the
 * defaults.
 */
class DatePickerDialog: DialogFragment(), View.OnClickListener {
    companion object {
        /** Fragment result carrying the chosen range, in millis, under FROM_DATE and TO_DATE. */
        const val RESULT_KEY = "dateRange"
        const val FROM_DATE = "from"
        const val TO_DATE = "to"

        /**
         * A textViewString of 0 starts the picker on today. The positive click writes through
         * updateDateText, so binding must already exist.
         */
        fun openCalendar(targetFragment: DatePickerDialog,textViewString: Long, isFromDate: Boolean) {
            // Only one picker at a time: nothing happens while the stored builder's dialog is
            // showing.
            if ( targetFragment.dialogBuilder != null && targetFragment.dialogBuilder!!.dialog != null && targetFragment.dialogBuilder!!.dialog.isShowing) {
                return
            }
            // show only one dialog at a time

            targetFragment.dialogBuilder = object : MaterialDatePickerDialog.Builder(R.style.Dob_style) {

                override fun onPositiveActionClicked(fragment: MaterialDialogFragment) {

                    val paneView: MaterialDatePickerDialog = fragment.dialog as MaterialDatePickerDialog
                    // Handle positive button click

                    val mCalendar: Calendar = Calendar.getInstance()
                    val currentDate = mCalendar.timeInMillis
                    val selectedDate = paneView.date
                    // Picks later than the current instant are rejected, and returning early keeps
                    // the picker open.
                    if (selectedDate > currentDate) {
                        // Invalid date. User has selected a future date.
                        val errorMessage = targetFragment.resources.getString(R.string.error_invalid_date)
                        Toast.makeText(targetFragment.requireActivity(), errorMessage, Toast.LENGTH_LONG).show()
                        return
                    }

                    val selectedDateMillis=paneView.date

                    val textViewString: Long = selectedDateMillis
                    // The pick is stored and normalized before the range check. So a from-day at
                    // 00:01:00 is compared with a to-day at 23:59:59, and the same day for both
                    // ends passes.
                    targetFragment.updateDateText(textViewString, isFromDate)
                    if (targetFragment.toDateMillis < targetFragment.fromDateMillis) {
                        // Invalid date range. "To Date" is before "From Date".
                        val errorMessage = targetFragment.resources.getString(R.string.error_invalid_date)
                        Toast.makeText(targetFragment.requireActivity(), errorMessage, Toast.LENGTH_LONG).show()
                        return
                    }

                    fragment.dismiss()
                }

            }

            val mCalendar: Calendar = Calendar.getInstance()
            val day: Int = mCalendar.get(Calendar.DAY_OF_MONTH)
            val month: Int = mCalendar.get(Calendar.MONTH)
            val year: Int = mCalendar.get(Calendar.YEAR)

            // In the from-date picker, the minimum is 1 January 2015 and the maximum the To
            // Date. Calendar.MONTH is zero-based, so January is passed as 0.
            if (isFromDate) {
                // Get the year, month, and day from "To Date"
                val toDateCalendar: Calendar = Calendar.getInstance()
                toDateCalendar.timeInMillis = (targetFragment.toDateMillis)
                val toYear: Int = toDateCalendar.get(Calendar.YEAR)
                val toMonth: Int = toDateCalendar.get(Calendar.MONTH)
                val toDay: Int = toDateCalendar.get(Calendar.DAY_OF_MONTH)
                targetFragment.dialogBuilder?.dateRange(
                    1, 0, 2015,
                    toDay, toMonth, toYear)
            } else {
                // Get the year, month, and day from "From Date"
                val fromDateCalendar: Calendar = Calendar.getInstance()
                fromDateCalendar.timeInMillis =(targetFragment.fromDateMillis)
                val fromYear: Int = fromDateCalendar.get(Calendar.YEAR)
                val fromMonth: Int = fromDateCalendar.get(Calendar.MONTH)
                val fromDay: Int = fromDateCalendar.get(Calendar.DAY_OF_MONTH)

                // Set the minimum date for "To Date" as "From Date"
                targetFragment.dialogBuilder?.dateRange(
                    fromDay, fromMonth, fromYear,
                    // Here the maximum is today, while the from-date branch takes it from To
                    // Date.
                    day, month, year)
            }
            val timeMillis: Long = textViewString
            val calendar: Calendar = Calendar.getInstance()
            if (timeMillis != 0L) {
                // If timeMillis is not 0, set the timeInMillis to the provided time.
                calendar.timeInMillis=timeMillis
            }

            // Now, 'calendar' has the date based on timeMillis, or the current date if timeMillis is 0.

            // Extract the day, month, and year from 'calendar'.
            val initialDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
            val initialMonth: Int = calendar.get(Calendar.MONTH)
            val initialYear: Int = calendar.get(Calendar.YEAR)
            targetFragment.dialogBuilder?.date(initialDay, initialMonth, initialYear)

            // Code to show the dialog
            targetFragment.dialogBuilder?.title(targetFragment.resources.getString(if (isFromDate) R.string.from_date else R.string.to_date))
            targetFragment.dialogBuilder?.positiveAction(targetFragment.resources.getString(R.string.okay))
            targetFragment.dialogBuilder?.negativeAction(targetFragment.resources.getString(R.string.cancel))

            // A fresh picker fragment is made on each call and shown on the activity's fragment
            // manager with no tag.
            val dialogFragment = MaterialDialogFragment.newInstance(targetFragment.dialogBuilder)
            dialogFragment.show(targetFragment.requireActivity().supportFragmentManager, null)
        }
        private fun getCalendar(isFromDate: Boolean, timeMillis: Long): Calendar {
            val calendar = Calendar.getInstance()

            // An input of 0 means unset. A from-date then defaults to one month before now, and a
            // to-date defaults to now.
            var currentTimeMillis = timeMillis
            val offset = if (timeMillis == 0L) {
                currentTimeMillis = System.currentTimeMillis()
                -1 // Offset value
            } else {
                0 // No offset if timeMillis is provided
            }

            if (isFromDate) {
                calendar.time=Date(currentTimeMillis)
                // Calendar.add clamps the day, so the 31st minus one month gives the previous
                // month's last day.
                calendar.add(Calendar.MONTH, offset)
            } else {
                calendar.time=Date(currentTimeMillis)
            }

            return calendar
        }

    }
    fun updateDateText(timeMillis: Long?, isFromDate: Boolean) {
        // Update the appropriate text view based on isFromDate
        if (timeMillis == null) {
            return
        }
        val mCalendar: Calendar = Calendar.getInstance()

        mCalendar.timeInMillis = timeMillis

        if (isFromDate) {
            // From-dates move to 00:01:00 and to-dates to 23:59:59 of the same day. The
            // milliseconds field is kept from the input.
            mCalendar.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), 0, 1, 0)
        } else {
            mCalendar.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59)
        }
        // SimpleDateFormat built this way uses the default locale for the month abbreviation.
        val myFormat: String = "yyyy MMM dd"
        val sdf: java.text.SimpleDateFormat = java.text.SimpleDateFormat(myFormat)
        val selectedDate: String = sdf.format(mCalendar.timeInMillis)
        if (isFromDate) {
            fromDateMillis = mCalendar.timeInMillis
            binding.startDateText?.text = selectedDate

        } else {
            toDateMillis = mCalendar.timeInMillis
            binding.endDateText?.text = selectedDate
        }
    }


    override fun onClick(view: View?) {
        when (view) {
            binding.startDateLayout -> {
                // Opening waits until the activity is at least started, because openCalendar needs
                // requireActivity and resources.
                requireActivity().lifecycleScope.launchWhenStarted {
                    openCalendar(this@DatePickerDialog, fromDateMillis, true)
                }
            }
            binding.endDateLayout -> {
                requireActivity().lifecycleScope.launchWhenStarted {
                    openCalendar(this@DatePickerDialog, toDateMillis, false)
                }
            }
            binding.closeButton -> {
                dismiss()
            }
            binding.filterButton -> {
                // Closes only when both ends of the range are set, handing the range to the
                // screen that opened the dialog.
                if (fromDateMillis != 0L && toDateMillis != 0L) {
                    parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(FROM_DATE to fromDateMillis, TO_DATE to toDateMillis))
                    dismiss()
                }
            }
        }
    }

    /**
     * Set in onCreateView. Calling updateDateText before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AbstractFilterBinding
    var dialogBuilder: MaterialDatePickerDialog.Builder? = null
    var toDateMillis: Long=0L
    var fromDateMillis: Long=0L
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AbstractFilterBinding.inflate(
            layoutInflater,
            container,
            false
        )
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature must come before the dialog's content is set, which DialogFragment
            // does after onCreateView returns.
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Update the text views with the selected dates
        updateDateText(getCalendar(true,fromDateMillis).timeInMillis, true)
        updateDateText(getCalendar(false,toDateMillis).timeInMillis, false)
        binding.closeButton.setOnClickListener(this)
        binding.startDateLayout.setOnClickListener(this)
        binding.endDateLayout.setOnClickListener(this)
        binding.filterButton.setOnClickListener(this)
    }
    override fun getTheme(): Int {
        return R.style.DialogTheme
    }
}
