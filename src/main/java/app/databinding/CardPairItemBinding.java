package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * root and cardView are separate card views, and challenge is a nested CardRowBinding. getRoot
 * returns root.
 */
public final class CardPairItemBinding implements ViewBinding {

    public final CardView root;
    public final CardView cardView;
    public final CardRowBinding challenge;

    public CardPairItemBinding(CardView root, CardView cardView, CardRowBinding challenge) {
        this.root = root;
        this.cardView = cardView;
        this.challenge = challenge;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
