/*
 * Wraps a card layout that holds two text views and an inner card. bind looks them up once and
 * keeps them as final fields, and getRoot returns the outer card that was passed in.
 */
package app.databinding;

import android.view.View;
import com.ralvovio.kgarabic.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardPairBinding2 implements ViewBinding {
    public final AppCompatTextView firstTextView;
    public final CardView rootCard;
    public final CardView secondCard;
    public final AppCompatTextView secondTextView;

    public CardPairBinding2(AppCompatTextView firstTextView, AppCompatTextView secondTextView, CardView rootCard, CardView secondCard) {
        this.rootCard = rootCard;
        this.secondCard = secondCard;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public View getRoot() {
        return this.rootCard;
    }

    /** The student's level card (student_dashboard_level_item): level name on its colour, progress. */
    public static CardPairBinding2 bind(View rootView) {
        // No lookup is null-checked, so a missing id leaves that field null, while a root that is
        // not a CardView throws ClassCastException. The progress text becomes firstTextView and
        // the name text becomes secondTextView.
        return new CardPairBinding2((AppCompatTextView) rootView.findViewById(R.id.levelProgressTV),
                (AppCompatTextView) rootView.findViewById(R.id.levelNameTV), (CardView) rootView,
                (CardView) rootView.findViewById(R.id.levelCard));
    }
}
