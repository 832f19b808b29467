/*
 * Shows a paged list of activity-history entries as stat cards, padded with seven placeholder rows
 * while requestStatus is RUNNING or FAILED. getItemCount and getItemViewType read the same status,
 * so placeholders always come after the loaded rows. onCreateViewHolder builds a
 * ReportsListAdapter holder, given token and the activity, for item rows and a
 * ReportHeaderViewHolder for every other row. onBindViewHolder fills in only the item holders.
 * Setting requestStatus does not notify the list, so refresh must follow a status change for the
 * row count to update.
 */
package app.activities

import android.text.format.DateFormat
import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StatCardBinding
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.models.reports.ActivityItem
import com.ralvovio.kgarabic.R
import ui.favorites.MenuIdArgs
import java.util.Calendar
import java.util.Locale

class ActivityAdapter(val context: FragmentActivity) :
    PagedListAdapter<ActivityItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Any view type other than this one gets a placeholder holder in onCreateViewHolder.
     */
    val viewTypeItem = 1
    val viewTypePlaceholder = 2
    val servingUrl = ""
    /**
     * Read only when an item holder is created, so holders made before a change keep the old
     * value.
     */
    @JvmField
    var token = ""

    var requestStatus: RequestStatus = RequestStatus.RUNNING
        set(value) {
            field = value
        }

    // Seven placeholder rows are appended while loading or after a failure
    override fun getItemCount(): Int {
        return super.getItemCount() + if (requestStatus in arrayOf(
                RequestStatus.RUNNING,
                RequestStatus.FAILED
            )
        ) 7 else 0
    }


    /**
     * Loaded items keep their item type; while RUNNING or FAILED the rows after them become
     * placeholders: 3 loaded items give 3 item rows and 7 placeholder rows.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < super.getItemCount()) return viewTypeItem
        return when (requestStatus) {
            RequestStatus.RUNNING, RequestStatus.FAILED -> viewTypePlaceholder
            else -> viewTypeItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == viewTypeItem) {
            // A null item, as for a position not yet loaded, ends binding early.
            val item = getItem(position) as ActivityItem? ?: return
            // This cast holds because onCreateViewHolder creates this holder type for every
            // viewTypeItem row.
            val itemHolder = holder as ReportsListAdapter
            val binding = itemHolder.binding as StatCardBinding
            // Start time is in seconds; falls back to now when missing, zero or unparsable
            val timeItem: Long = try {
                val timeStamp = item.progress_start_ts?.toLong() ?: 0L
                if (timeStamp == 0L) {
                    System.currentTimeMillis() / 1000
                } else {
                    timeStamp
                }
            } catch (_: Exception) {
                System.currentTimeMillis() / 1000
            } finally {
                // Kotlin discards the value of a finally block, so timeItem comes from the try or
                // catch branch.
                System.currentTimeMillis() / 1000
            }
            binding.titleText.text = item.title_progress ?: ""
            binding.subtitleText.text = itemHolder.formatType(item.progress_type ?: "")
            // "uints" gives the units string and "open_library" the library string. Anything else,
            // null included, gives an empty label.
            val xText = when (item.from ?: "") {
                "uints" -> itemHolder.context.resources.getString(R.string.units_item)
                "open_library" -> itemHolder.context.resources.getString(R.string.library_item)
                else -> ""
            }
            binding.labelText.text = xText
            val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
            // Seconds become milliseconds: a start of 90 becomes 90,000.
            calendar.timeInMillis = (timeItem * 1000L)
            // The pattern gives day, month and four-digit year, then 24-hour time, in the default
            // time zone.
            val date: String =
                DateFormat.format("dd - MM - yyyy , HH:mm:ss", calendar).toString()
            binding.valueText.text = date
        } else {
            holder as ReportHeaderViewHolder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeItem -> {
                ReportsListAdapter.create(
                    parent,
                    token,
                    context
                )
            }
            else -> {
                ReportHeaderViewHolder.create(
                    parent
                )
            }
        }
    }

    /** Rows of the loaded history, placeholders left out. */
    val loadedCount: Int
        get() = currentList?.size ?: 0

    /**
     * Rebinds every row and recomputes the count, which picks up a new requestStatus.
     */
    fun refresh() = notifyDataSetChanged()

    companion object {
        @JvmField
        val DIFF_CALLBACK = MenuIdArgs<ActivityItem>(4)
    }
}
