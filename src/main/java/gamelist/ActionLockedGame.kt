/*
 * Describes a navigation step along R.id.action_lockedGame that carries a game and a star count,
 * building the argument Bundle afresh on each read of arguments.
 */
package gamelist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralvovio.istartarabic.data.models.games.GameItem
import com.ralvovio.kgarabic.R
import java.io.Serializable

data class ActionLockedGame(
    val game: GameItem,
    val starsCount: Int
) : NavDirections {
    override val actionId: Int = R.id.action_lockedGame

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // GameItem's type is checked at runtime: Parcelable wins when both apply, and a type with
        // neither throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(GameItem::class.java)) {
            result.putParcelable("game", this.game as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameItem::class.java)) {
            result.putSerializable("game", this.game as Serializable)
        } else {
            throw UnsupportedOperationException(GameItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("starsCount", this.starsCount)
        return result
    }

}
