/*
 * Wraps an already inflated card view: bind looks up the inner views by id, groups four of them
 * into an ItemCardBinding, and returns a binding whose root is the card itself.
 */
package app.databinding;

import android.view.View;
import com.ralvovio.kgarabic.R;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardPairBinding implements ViewBinding {
    public final CardView cardLeft;
    public final CardView cardRight;
    public final ItemCardBinding includedCard;

    public CardPairBinding(final CardView cardLeft, final CardView cardRight, final ItemCardBinding includedCard) {
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
        this.includedCard = includedCard;
    }

    @Override
    public final View getRoot() {
        // cardLeft is the view passed to bind, so the root view and the left card are the same
        // object.
        return cardLeft;
    }

    /** The next-worksheet card (next_worksheet_lesson_item): image, title on the level colour, open button. */
    public static CardPairBinding bind(View rootView) {
        // A missing id makes findViewById return null, which passes through the casts, so such a
        // layout yields null fields here instead of failing; a cast fails only when an id sits on
        // a view of another type.
        ItemCardBinding includedCard = new ItemCardBinding((LinearLayout) rootView.findViewById(R.id.worksheetContainer),
                (AppCompatImageView) rootView.findViewById(R.id.worksheetImageView), (CardView) rootView.findViewById(R.id.worksheetLevelCard),
                (AppCompatTextView) rootView.findViewById(R.id.worksheetTitleTV));
        return new CardPairBinding((CardView) rootView, (CardView) rootView.findViewById(R.id.worksheetOpenCard), includedCard);
    }
}
