/*
 * Reports a clicked unit and its position to the adapter's item listener, either as a change or as
 * an insertion.
 */
package app.units.ui

import android.view.View
import com.ralvovio.istartarabic.data.models.units.UnitItem
import kotlin.jvm.internal.Ref

class FavoriteClickListener(
        private val isSaved: Ref.BooleanRef,
        private val adapter: LevelAdapter,
        private val absoluteAdapterPosition: Int,
        private val unit: UnitItem?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The flag is read on each click, so later writes to the shared reference decide the
        // branch.
        if (isSaved.element) {
            adapter.itemListener.onUnitChanged(absoluteAdapterPosition, unit)
        } else {
            adapter.itemListener.onUnitInserted(absoluteAdapterPosition, unit)
        }
    }
}
