/*
 * Turns a map of levels to sub-levels into rows of a vertical list, each row holding a horizontal
 * list driven by its own SubLevelAdapter. The map is sorted into a list once, when the adapter is
 * built, so later changes to the map do not reach the rows. Binding a row sets its title, picks
 * the sub-levels to show and installs a new inner adapter that already knows the current
 * sub-level.
 */
package app.units.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSublevelBinding
import app.units.ui.SubLevelListener
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.SubLevelEntity
import com.ralvovio.kgarabic.R
import sublevel.SubLevelAdapter

/**
 * One row per level (in level order): its name and the strip of its sub-levels, the current one
 * marked. Disabled sub-levels are left out unless every sub-level may be picked (isSelectable).
 */
class LevelPickerAdapter(
    private val context: FragmentActivity,
    levelMap: HashMap<LevelEntity, List<SubLevelEntity>>?,
    private val listener: SubLevelListener?,
    private val current: SubLevelEntity?,
    private val isSelectable: Boolean
) : RecyclerView.Adapter<LevelPickerAdapter.LevelHolder>() {

    /**
     * Levels sort by level_order parsed as a number: orders "2", "10" and "x" give 2, then 10,
     * then the unparsable one last at Int.MAX_VALUE. sortedBy is stable, so ties keep the map's
     * iteration order. A null map yields an empty list.
     */
    private val levels = (levelMap ?: HashMap()).entries.sortedBy { it.key.level_order?.toIntOrNull() ?: Int.MAX_VALUE }

    class LevelHolder(val binding: ItemSublevelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = levels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_level_picker_row, parent, false) as LinearLayout
        return LevelHolder(ItemSublevelBinding(view, view.findViewById(R.id.levelTitle), view.findViewById(R.id.sublevelList)))
    }

    override fun onBindViewHolder(holder: LevelHolder, position: Int) {
        val (level, sublevels) = levels[position]
        holder.binding.title.text = level.level_name
        // Only the exact text "1" hides a sub-level; null, "0" or any other value keeps it shown.
        val shown = if (isSelectable) sublevels else sublevels.filter { it.sub_level_is_disable != "1" }
        holder.binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // also sets selected before the assignment attaches the adapter, so its first layout
        // already marks the current sub-level.
        holder.binding.list.adapter = SubLevelAdapter(context, shown, listener).also { it.selected = current }
    }
}
