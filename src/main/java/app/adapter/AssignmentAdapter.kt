/*
 * Shows a paged list of AssignmentItem rows in a StatsGridBinding layout, coloured and labelled by
 * assignmentType, and appends seven placeholder rows while requestStatus is RUNNING or FAILED.
 * getItemCount and getItemViewType both read requestStatus, so after changing it the adapter must
 * be notified for row count and row types to stay in step. onCreateViewHolder builds a
 * ContentTabFragment holder for item rows and an empty holder for the rest, and onBindViewHolder
 * fills only item rows. DIFF_CALLBACK matches rows by assignment_id and compares their contents
 * with equality.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.ItemClickListener
import app.common.EmptyViewHolderFactory
import ui.holder.UnitViewHolder as LoadingViewHolder
import com.bumptech.glide.RequestManager
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.models.homeworks.AssignmentItem
import app.databinding.StatsGridBinding
import com.ralvovio.kgarabic.R
import java.util.HashMap
import app.adapter.ContentTabFragment
import app.adapter.AssignmentClickListener

/**
 * A paged adapter of assignments that adds placeholder rows
 * while the list is loading or has failed.
 */
class AssignmentAdapter(
    private val fragment: FragmentActivity,
    private val assignmentType: String,
    private val glide: RequestManager,
    private val listener: AssignmentClickListener
) : PagedListAdapter<AssignmentItem, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * View type of a loaded assignment row; TYPE_LOCKED below marks the placeholder rows appended
     * after the loaded items.
     */
    private val TYPE_ITEM = 1
    private val TYPE_LOCKED = 2

    private val servingUrl = ""
    /**
     * Passed unchanged to every item holder built in onCreateViewHolder.
     */
    private val token = ""

    /**
     * Starts as RUNNING so the placeholders show before the first page arrives; FAILED also keeps
     * them, while any other value or null removes them.
     */
    var requestStatus: RequestStatus? = RequestStatus.RUNNING
    val updatedList = HashMap<Int, Boolean>()


    /**
     * Returns the number of items, plus seven placeholder rows while loading or failed
     */
    override fun getItemCount(): Int {
        // For example, 10 loaded items with status RUNNING give 17 rows, positions 10 to 16 being
        // placeholders; with any other status the count stays 10.
        return super.getItemCount() + if (requestStatus == RequestStatus.RUNNING || requestStatus == RequestStatus.FAILED) 7 else 0
    }

    /**
     * Loaded items keep their item type; while RUNNING or FAILED the rows after them are
     * placeholders.
     */
    override fun getItemViewType(position: Int): Int {
        // Positions inside the paged list are always items, whatever the status, so only the
        // appended rows can be placeholders.
        if (position < super.getItemCount()) return TYPE_ITEM
        return if (requestStatus == RequestStatus.RUNNING || requestStatus == RequestStatus.FAILED)
            TYPE_LOCKED
        else
            TYPE_ITEM

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {

            TYPE_ITEM -> {

                // A null item, such as a page not yet loaded, leaves the row as it is.
                val item = getItem(position) ?: return
                // Item rows are always created as ContentTabFragment in onCreateViewHolder, so
                // this cast matches the view type.
                val viewHolder = holder as ContentTabFragment
                val context = viewHolder.context
                (viewHolder.binding as StatsGridBinding).apply {

                    val unitDetailsItem = item.content
                    valueOne.text = unitDetailsItem?.text?.toString().orEmpty()

                    // Colour for the task label: blue for "assigned", green for "completed", and
                    // grey for any other type, including "incomplete".
                    val color = when (assignmentType) {
                        "assigned" -> ContextCompat.getColor(
                            context,
                            R.color.blue
                        )

                        "completed" -> ContextCompat.getColor(
                            context,
                            R.color.green
                        )

                        else -> ContextCompat.getColor(
                            context,
                            R.color.grey
                        )
                    }
                    labelOne.setTextColor(color)

                    labelOne.text = item.assignment_task.toString()

                    valueTwo.text = when (assignmentType) {

                        "assigned" -> {
                            context.resources.getString(
                                R.string.due_in
                            )
                        }

                        "completed" -> {
                            context.resources.getString(
                                R.string.assignment_completed
                            )
                        }

                        else -> {
                            context.resources.getString(
                                R.string.assignment_incompleted
                            )
                        }
                    }

                    // Fills the days template with expiration_days; the step below shows this
                    // label only for "assigned".
                    labelTwo.text = java.lang.String.format(
                        context.resources.getString(
                            R.string.days
                        ), item.expiration_days.toString()
                    )

                    labelTwo.apply {
                        visibility =
                            if (assignmentType != "assigned")
                                android.view.View.GONE
                            else
                                android.view.View.VISIBLE
                    }

                    root.apply {
                        // Holders are recycled, so the listener is cleared explicitly to keep an
                        // "incomplete" row from inheriting a click handler bound to an earlier
                        // row; every other type gets an ItemClickListener for this position and
                        // item.
                        if (assignmentType == "incomplete")
                            setOnClickListener(null)
                        else
                            setOnClickListener(
                                ItemClickListener(
                                    viewHolder,
                                    position,
                                    item,
                                    1
                                )
                            )
                    }

                }

            }

            else -> {
                // Placeholder rows have no data to bind.
                holder as LoadingViewHolder
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        return when (viewType) {


            TYPE_ITEM -> {


                ContentTabFragment(
                    fragment,

                    assignmentType,

                    StatsGridBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),

                    glide,

                    token,

                    listener


                )


            }

            else -> {

                // Every non-item view type, here TYPE_LOCKED, gets an empty holder from the
                // factory.
                EmptyViewHolderFactory.createViewHolder(parent)

            }
        }
    }


    companion object {
        /**
         * the callback used to generate the intermediate diffs
         * according to a list
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AssignmentItem>() {
            // Rows count as the same assignment when assignment_id matches; if == then finds
            // different contents, only that row is rebound.
            override fun areItemsTheSame(oldItem: AssignmentItem, newItem: AssignmentItem) = oldItem.assignment_id == newItem.assignment_id
            override fun areContentsTheSame(oldItem: AssignmentItem, newItem: AssignmentItem) = oldItem == newItem
        }
    }


}
