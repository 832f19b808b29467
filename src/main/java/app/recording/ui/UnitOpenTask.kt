package app.recording.ui

import androidx.navigation.fragment.NavHostFragment
import app.units.ui.ActionToUnitDetails

/**
 * Navigates from the hosting MautherFragment to the unit picked on the web page.
 * A [mode] of 1 opens the unit as a library unit.
 */
class UnitOpenTask(
    private val bridge: JsBridge,
    private val unitId: Int,
    private val mode: Int,
    private val module: String,
) : Runnable {
    /**
     * Posted by JsBridge through runOnUiThread, so navigation runs on the main thread, not the
     * JavaScript one.
     */
    override fun run() {
        val mauther = bridge.fragment
        // The unit id travels as text, and mode 1 becomes the library flag.
        NavHostFragment.findNavController(mauther).navigate(
            ActionToUnitDetails(
                unitId.toString(),
                "webview",
                "\"\"",
                mode == 1,
                module,
            )
        )
    }
}
