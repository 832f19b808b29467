/*
 * Reads a menu item's id, group, title, icon, icon tint and its enabled and visible flags when
 * constructed. Afterwards only enabled and visible can be changed. Equality ignores the icon, the
 * tint and both flags.
 */
package app.ui

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.MenuItem
import app.compat.MenuItemTints
import app.menu.TintableMenuItem
import java.io.Serializable

class MenuItemSnapshot (item: MenuItem) : Serializable{
    var enabled: Boolean = true
    var visible: Boolean = true
    val itemId: Int = item.itemId
    /**
     * Any exception thrown by the icon getter leaves icon null instead of failing construction.
     */
    val icon: Drawable? = try {
        item.icon
    }catch (e: Exception){
        null
    }
    val title: CharSequence? = item.title
    /**
     * The tint comes from TintableMenuItem when the item implements it, from MenuItemTints on API
     * 26 or higher, and is otherwise null.
     */
    val iconTintList: ColorStateList? = if(item is TintableMenuItem) item.iconTintList else if(Build.VERSION.SDK_INT >= 26) MenuItemTints.getIconTintList(item) else null
    val groupId: Int = item.groupId

    init {
        enabled = item.isEnabled
        visible = item.isVisible
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MenuItemSnapshot

        // Two snapshots of the same item taken before and after it was disabled still compare
        // equal, because only itemId, title and groupId are checked.
        if (itemId != other.itemId) return false
        if (title != other.title) return false
        if (groupId != other.groupId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + groupId
        return result
    }

}
