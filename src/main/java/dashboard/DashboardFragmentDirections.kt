/*
 * Builds the dashboard's navigation actions to its video player and its content player; each
 * function passes its parameters on unchanged, in order, and the object it builds is returned as
 * the NavDirections.
 */
package dashboard

import androidx.navigation.NavDirections
import app.crashlytics.DefaultHandlers
import app.dashboard.ui.ToVideoPlayerArgs
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem

/** The dashboard's actions to the content players, with the arguments their destinations read. */
object DashboardFragmentDirections {
    fun actionToVideoPlayer(
        url: String,
        videoTitle: String,
        token: String,
        videoId: String,
        module: String,
        item: UnitDetailsItem?
    ): NavDirections = ToVideoPlayerArgs(url, videoTitle, token, videoId, module, item)

    /**
     * After the item, the content player's action always gets a final 0, which no caller can
     * change.
     */
    fun actionToPlayerFragment(
        url: String?,
        token: String,
        showRecording: Boolean,
        isLandscape: Boolean,
        isOpenLibrary: Boolean,
        contentId: String?,
        type: String?,
        module: String?,
        item: UnitDetailsItem?
    ): NavDirections = DefaultHandlers.newRequest(url, token, showRecording, isLandscape, isOpenLibrary, contentId, type, module, item, 0)
}
