package mainmenu

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.ralvovio.kgarabic.R

/** Menu action to the unit details screen, carrying the analytics module. */
data class ActionToUnitDetail(val module: String?) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_unitDetails

    override val arguments: Bundle
        get() = bundleOf("module" to module)
}
