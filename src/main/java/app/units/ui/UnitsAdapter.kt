package app.units.ui

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.EmptyViewHolderFactory
import app.databinding.UnitItemBinding
import ui.holder.UnitViewHolder
import app.unit.UnitItemListener
import com.bumptech.glide.RequestManager
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.models.units.UnitItem
import android.view.ViewGroup

class UnitsAdapter(
        private val context: FragmentActivity,
        private val glide: RequestManager,
        private val unitListener: UnitItemListener,
        private val showFavorites: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val viewTypeItem = 1
    private val viewTypePlaceholder = 2
    @JvmField var units: ArrayList<UnitItem>? = null
    @JvmField var servingUrl = ""
    @JvmField var token = ""
    @JvmField var updatedItems = HashMap<Int, UnitItem>()

    @JvmField var status: RequestStatus? = RequestStatus.RUNNING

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The token is captured when the holder is created, so a later change reaches only holders
        // created afterwards.
        // The image header takes the token that bindTo is given instead, so a later token reaches every row.
        viewTypeItem -> LevelAdapter(context, UnitItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView), glide, token, unitListener, showFavorites)
        else -> EmptyViewHolderFactory.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == viewTypeItem) {
            // units is non-null here because a null list yields zero rows unless the status is
            // RUNNING or FAILED.
            val unit = units?.get(position)
            val adapter = holder as LevelAdapter
            // The list position is passed as absoluteAdapterPosition, which the favorite click
            // callbacks later report.
            adapter.bindTo(unit, servingUrl, token, updatedItems, position)
        } else holder as UnitViewHolder
    }
}
