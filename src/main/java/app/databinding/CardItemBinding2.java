/*
 * Holds direct references to the four views of a card item so callers reach them without repeated
 * lookups; getRoot hands back the CardView that hosts them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding2 implements ViewBinding {
    public final AppCompatImageView iconImageView;
    public final CardView rootCard;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Parameters arrive as icon, title, subtitle, root, which differs from the field order, so
     * positional callers must follow this signature.
     */
    public CardItemBinding2(AppCompatImageView iconImageView, AppCompatTextView titleText, AppCompatTextView subtitleText, CardView rootCard) {
        this.rootCard = rootCard;
        this.iconImageView = iconImageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return this.rootCard;
    }
}
