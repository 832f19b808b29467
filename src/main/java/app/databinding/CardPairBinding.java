package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a pair of cards. getRoot reports the left card, not a shared parent.
 */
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
        return cardLeft;
    }
}
