/*
 * One class serves every open library stream, each instance fixed to one kind. All kinds share the
 * fragment's state: its listAdapter, levelUnitsMap, categoryPath and subLevel. Adapter updates are
 * skipped while listAdapter is null. Levels (kind 3) and the student (kind 4) may arrive in either
 * order, so kind 3 replays kind 4 with the current student. That way the student's sub-level is
 * chosen whichever arrives last.
 */
package librarymodel

import android.view.View
import androidx.lifecycle.Observer
import app.databinding.AbstractLevelsBinding
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.data.entities.SubLevelEntity
import com.ralvovio.istartarabic.data.models.units.UnitItem
import com.ralvovio.istartarabic.vvm.openlibrary.OpenLibraryFragment

/**
 * The open library screen's streams by kind: 0 units of the sub-level, 1 request status, 2 the
 * units' image base URL, 3 stored levels with their sub-levels, 4 the student (token, and the
 * student's sub-level shown first), 5 request outcomes (nothing to show).
 */
class OpenLibraryObserver(private val fragment: OpenLibraryFragment, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        val binding = fragment.binding as AbstractLevelsBinding
        when (kind) {
            0 -> fragment.listAdapter?.let { adapter ->
                adapter.updatedItems = HashMap()
                adapter.units = ArrayList(value as List<UnitItem>)
                adapter.notifyDataSetChanged()
            }
            1 -> {
                val status = value as RequestStatus?
                val empty = (fragment.listAdapter?.itemCount ?: 0) < 1 && status?.status?.name == "FAILED"
                binding.emptyState.root.visibility = if (empty) View.VISIBLE else View.GONE
                binding.noInternet.root.visibility = if (status == RequestStatus.NETWORK_ERROR) View.VISIBLE else View.GONE
                binding.refreshLayout.isRefreshing = false
                fragment.listAdapter?.let { adapter ->
                    adapter.status = status ?: RequestStatus.SUCCESS
                    adapter.notifyDataSetChanged()
                }
            }
            2 -> {
                // A null URL becomes "", and that string goes to both the fragment and the
                // adapter.
                val url = value as String? ?: ""
                fragment.categoryPath = url
                fragment.listAdapter?.let { adapter ->
                    adapter.servingUrl = url
                    adapter.notifyDataSetChanged()
                }
            }
            3 -> {
                val levels = value as HashMap<LevelEntity, List<SubLevelEntity>>?
                if (fragment.levelUnitsMap.isNullOrEmpty() && !levels.isNullOrEmpty()) {
                    fragment.levelUnitsMap = levels
                    // The student may have arrived first: show the student's sub-level now.
                    fragment.getViewModel().pageState.value?.let { OpenLibraryObserver(fragment, 4).onChanged(it) }
                }
            }
            4 -> {
                val student = value as StudentInfoEntity? ?: return
                fragment.listAdapter?.let { adapter ->
                    adapter.token = student.token ?: ""
                    adapter.notifyDataSetChanged()
                }
                // The sub-level is picked only when none is selected yet. It is the first
                // sub-level of any level whose sublevel_id is the student's. With no levels stored
                // yet nothing matches, and kind 3 tries again when they arrive.
                if (fragment.subLevel == null) {
                    fragment.levelUnitsMap?.values?.flatten()
                        ?.firstOrNull { it.sublevel_id == student.sublevel_id }
                        ?.let(fragment::selectSubLevel)
                }
            }
            else -> Unit
        }
    }
}
