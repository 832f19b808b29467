/*
 * A MenuStrip that uses the tool-strip style attribute. Its init installs a MultiTypeAdapter and
 * sets factories that build ToolItemComponent and CheckableToolItemComponent for plain and
 * checkable items.
 */
package carbon.widget

import android.content.Context
import android.util.AttributeSet
import com.ralvovio.kgarabic.R
import widget.adapter.MultiTypeAdapter
import app.ui.CheckableToolItemComponent
import app.ui.ToolItemComponent

open class ToolStrip(
    context: Context,
    attrs: AttributeSet?,
) : MenuStrip(context, attrs, R.attr.carbon_toolStripStyle) {
    init {
        b2 = MultiTypeAdapter()
        F0(attrs, R.attr.carbon_toolStripStyle)
        setItemFactory { ToolItemComponent(it) }
        setCheckableItemFactory { CheckableToolItemComponent(it) }
    }
}
