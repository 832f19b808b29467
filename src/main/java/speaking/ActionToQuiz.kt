/*
 * Carries every quiz argument as a property and writes them into a new Bundle each time the
 * arguments are read. The four is_*_quiz flags and is_open_library travel as separate booleans.
 */
package speaking

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem
import com.ralvovio.kgarabic.R

/**
 * Navigation from a listening or speaking screen to its quiz, with the flags saying which kind of
 * quiz it is.
 */
data class ActionToQuiz(
    val unitKey: String?,
    val token: String,
    val is_lesson_quiz: Boolean,
    val is_unit_quiz: Boolean,
    val is_speaking_quiz: Boolean,
    val is_listening_quiz: Boolean,
    val is_open_library: Boolean,
    val quizId: String,
    val from: String,
    val module: String?,
    val unit: UnitDetailsItem?,
) : NavDirections {
    override val actionId: Int = R.id.action_to_quiz

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("unitKey", unitKey)
            putString("token", token)
            putBoolean("is_lesson_quiz", is_lesson_quiz)
            putBoolean("is_unit_quiz", is_unit_quiz)
            putBoolean("is_speaking_quiz", is_speaking_quiz)
            putBoolean("is_listening_quiz", is_listening_quiz)
            putBoolean("is_open_library", is_open_library)
            // Most keys match the property names, but quizId goes out under "quiz_id", so
            // receivers must read that key.
            putString("quiz_id", quizId)
            putString("from", from)
            putString("module", module)
            // The unit travels as a Parcelable, and a null unit is written as a null entry.
            putParcelable("unit", unit)
        }
}
