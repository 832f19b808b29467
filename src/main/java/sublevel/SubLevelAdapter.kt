/*
 * Shows one chip per sub-level and marks the one whose id matches selected. Each chip's tap goes
 * through a ClickHandler that holds this adapter and the chip's sub-level.
 */
package sublevel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.units.ui.SubLevelListener
import com.ralvovio.istartarabic.data.entities.SubLevelEntity
import com.ralvovio.kgarabic.R
import widget.adapter.ClickHandler

/**
 * The sub-levels of a level as a strip; the selected one is marked, a tap reports the sub-level to
 * the listener.
 */
class SubLevelAdapter(
    private val context: FragmentActivity,
    private val items: List<SubLevelEntity>,
    @JvmField val listener: SubLevelListener?
) : RecyclerView.Adapter<SubLevelAdapter.SubLevelHolder>() {

    /**
     * Setting this changes no chip until refresh is called.
     */
    var selected: SubLevelEntity? = null

    class SubLevelHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubLevelHolder =
        SubLevelHolder(LayoutInflater.from(context).inflate(R.layout.item_sublevel_chip, parent, false) as TextView)

    override fun onBindViewHolder(holder: SubLevelHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.sublevel_title
        // Compared by sublevel_id, not by identity, so an entity with the same id from another
        // list still marks its chip.
        holder.title.isSelected = item.sublevel_id == selected?.sublevel_id
        // Each bind sets a new handler of kind 7 with the item at this position, so a recycled
        // chip reports its current item.
        holder.title.setOnClickListener(ClickHandler(this, 7, item))
    }
}
