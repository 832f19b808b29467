package app.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvovio.kgarabic.R
import ui.holder.UnitViewHolder

/**
 * Placeholder rows that lists show while they load or after a failed load.
 */
object EmptyViewHolderFactory {
    @JvmStatic
    fun createViewHolder(parent: ViewGroup): UnitViewHolder =
        UnitViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loading_placeholder, parent, false))

    /** The error dialog showing [message]. */
    @JvmStatic
    fun createErrorDialog(message: String): androidx.fragment.app.DialogFragment = alerts.showAlertDialog(message)
}
