/*
 * Builds one statistics card per entry in items. The count is shown over the title, and screens
 * replace the items before calling refresh.
 */
package reportgrid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ralvovio.istartarabic.data.entities.StatisticsEntity
import com.ralvovio.kgarabic.R

/**
 * The statistics grid of the dashboard and the reports: one card per stored statistic, its count
 * over its title. The screens replace items and then refresh.
 */
class GridAdapter(val context: FragmentActivity, val glide: RequestManager) :
    RecyclerView.Adapter<GridAdapter.StatisticHolder>() {

    /**
     * Stored as Any?, but every element is cast to StatisticsEntity when bound, so any other
     * element type throws ClassCastException.
     */
    @JvmField
    var items: ArrayList<Any?> = ArrayList()

    /**
     * Redraws every card; no change is tracked per item.
     */
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticHolder =
        StatisticHolder(LayoutInflater.from(parent.context).inflate(R.layout.report_statistic_item, parent, false))

    override fun onBindViewHolder(holder: StatisticHolder, position: Int) {
        val statistic = items[position] as StatisticsEntity
        // A null title shows as empty text, and a null count shows as "0".
        holder.title.text = statistic.title ?: ""
        holder.count.text = statistic.count ?: "0"
    }

    class StatisticHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: AppCompatTextView = view.findViewById(R.id.statisticTitleTV)
        val count: AppCompatTextView = view.findViewById(R.id.statisticCountTV)
    }
}
