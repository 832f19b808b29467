package app.units.ui

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.EmptyViewHolderFactory
import app.databinding.UnitItemBinding
import app.placeholder.PlaceholderViewHolder
import app.unit.UnitItemListener
import com.bumptech.glide.RequestManager
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.models.units.UnitItem
import widget.layout.RecyclerAdapter
import widget.layout.RecyclerViewHolder

class UnitsAdapter(
        private val context: FragmentActivity,
        private val glide: RequestManager,
        private val unitListener: UnitItemListener,
        private val showFavorites: Boolean
) : RecyclerAdapter() {
    private val viewTypeItem = 1
    private val viewTypePlaceholder = 2
    var units: ArrayList<UnitItem>? = null
    var servingUrl = ""
    var token = ""
    var updatedItems = HashMap<Int, UnitItem>()

    var status: RequestStatus? = RequestStatus.RUNNING

    // While loading or after a failure, seven placeholder rows are shown.
    override fun getItemCount(): Int = units?.size ?: if (status == RequestStatus.FAILED || status == RequestStatus.RUNNING) 7 else 0

    /**
     * The row type depends only on status, never on position, so a RUNNING or FAILED status
     * renders every row as a placeholder, even when units is set.
     */
    override fun getItemViewType(position: Int): Int =
            if (status == RequestStatus.RUNNING || status == RequestStatus.FAILED)
                viewTypePlaceholder
            else
                viewTypeItem

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerViewHolder = when (viewType) {
        // The token is captured when the holder is created, so a later change reaches only holders
        // created afterwards.
        viewTypeItem -> LevelAdapter(context, unitListener = unitListener, glideRequests = glide, binding = UnitItemBinding.inflate(LayoutInflater.from(parent.context), parent), token = token, showFavorites = showFavorites)
        else -> EmptyViewHolderFactory.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: widget.layout.RecyclerViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == viewTypeItem) {
            // units is non-null here because a null list yields zero rows unless the status is
            // RUNNING or FAILED.
            val unit = units?.get(position)
            val adapter = holder as LevelAdapter
            // The list position is passed as absoluteAdapterPosition, which the favorite click
            // callbacks later report.
            adapter.bindTo(item = unit, serving_url = servingUrl, updatedList = updatedItems, absoluteAdapterPosition = position)
        } else holder as PlaceholderViewHolder
    }
}
