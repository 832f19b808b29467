package ui.favorites

import androidx.navigation.NavDirections
import app.unit.adapter.ActionToLevelExam
import app.unit.adapter.ActionToListening
import app.unit.adapter.ActionToMauther
import app.unit.adapter.ActionToSpeaking
import app.unit.adapter.ActionToVideoPlayer
import app.units.ui.ActionToMenu
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem

/**
 * The screens' navigation directions (one instance per screen, told apart by kind); every action is
 * global, so each screen builds the same action classes.
 */
class ConfigEntry(@JvmField val kind: Int, @JvmField val flags: Int) {

    /** The side menu with its item highlighted. */
    fun action(menuItemId: Int): NavDirections = ActionToMenu(menuItemId)

    /** The level exam web screen. */
    fun create(url: String, token: String, isLandscape: Boolean, showToolbar: Boolean, isAssessment: Boolean, levelExamId: String): NavDirections =
        ActionToLevelExam(url, token, isLandscape, showToolbar, isAssessment, levelExamId)

    fun actionToLevelExam(url: String, token: String, isLandscape: Boolean, showToolbar: Boolean, isAssessment: Boolean, levelExamId: String): NavDirections =
        create(url, token, isLandscape, showToolbar, isAssessment, levelExamId)

    /** A game's page in the web screen. */
    fun toGame(url: String, token: String, showToolbar: Boolean, showRecording: Boolean, isLandscape: Boolean, isPlacementTest: Boolean,
               isOpenLibrary: Boolean, contentId: String, type: String?, module: String?, unit: UnitDetailsItem?): NavDirections =
        ActionToMauther(url, token, showToolbar, showRecording, isLandscape, isPlacementTest, isOpenLibrary, contentId, type, module, unit)

    /** The speaking screen. */
    fun toSpeaking(id: String, token: String, showToolbar: Boolean, showRecording: Boolean, isLandscape: Boolean, isOpenLibrary: Boolean,
                   module: String?, unit: UnitDetailsItem?): NavDirections =
        ActionToSpeaking(id, token, showToolbar, showRecording, isLandscape, isOpenLibrary, module, unit)

    fun actionToSpeaking(id: String, token: String, showToolbar: Boolean, showRecording: Boolean, isLandscape: Boolean, isOpenLibrary: Boolean,
                         module: String?, unit: UnitDetailsItem?): NavDirections =
        toSpeaking(id, token, showToolbar, showRecording, isLandscape, isOpenLibrary, module, unit)

    /** The listening screen. */
    fun toListening(id: String, token: String, showToolbar: Boolean, isLandscape: Boolean, isOpenLibrary: Boolean,
                    module: String?, unit: UnitDetailsItem?): NavDirections =
        ActionToListening(id, token, showToolbar, isLandscape, isOpenLibrary, module, unit)

    fun actionToVideoPlayer(id: String, token: String, showToolbar: Boolean, isLandscape: Boolean, isOpenLibrary: Boolean,
                            module: String?, unit: UnitDetailsItem?): NavDirections =
        toListening(id, token, showToolbar, isLandscape, isOpenLibrary, module, unit)

    /** The video player. */
    fun toVideo(url: String, videoTitle: String, token: String, videoId: String, isOpenLibrary: Boolean,
                module: String?, unit: UnitDetailsItem?): NavDirections =
        ActionToVideoPlayer(url, videoTitle, token, videoId, isOpenLibrary, module, unit)

    fun actionToAssessment(url: String, videoTitle: String, token: String, videoId: String, isOpenLibrary: Boolean,
                           module: String?, unit: UnitDetailsItem?): NavDirections =
        toVideo(url, videoTitle, token, videoId, isOpenLibrary, module, unit)

    /**
     * The web lesson (vocabulary, worksheet, book, quiz): the content id and the lesson type go with it. The unit's
     * screen passes "not a quiz" first (recording, shown in place of the toolbar) and the book's landscape flag
     * second (the same flag it sizes the page with), so that a book opens in its own orientation with its
     * recording bar.
     */
    fun actionToWebPlayer(url: String, token: String, showRecording: Boolean, isLandscape: Boolean, isOpenLibrary: Boolean,
                          contentId: String = "", tag: String, module: String?, item: UnitDetailsItem?): NavDirections =
        ActionToMauther(url, token, !showRecording, showRecording, isLandscape, false, isOpenLibrary, contentId, tag, module, item)

    companion object {
        /** A homework's web lesson (called with the default-arguments mask of the lesson actions). */
        @JvmStatic
        fun toHomeworkPreview(url: String, token: String, showToolbar: Boolean, showRecording: Boolean, isOpenLibrary: Boolean,
                              contentId: String?, tag: String, module: String?, item: UnitDetailsItem?, mask: Int): NavDirections =
            ActionToMauther(url, token, showToolbar, showRecording, true, false, isOpenLibrary, contentId ?: "", tag, module, item)

        /** A notification's web lesson. */
        @JvmStatic
        fun toNotificationPreview(url: String, token: String, showToolbar: Boolean, showRecording: Boolean, isOpenLibrary: Boolean,
                                  contentId: String?, tag: String, module: String?, item: UnitDetailsItem?, mask: Int): NavDirections =
            toHomeworkPreview(url, token, showToolbar, showRecording, isOpenLibrary, contentId, tag, module, item, mask)
    }
}
