package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Card row whose root is the card view itself, with stats as a nested binding.
 */
public final class CardItemBinding implements ViewBinding {

    public final CardView root;
    public final TaskCardBinding stats;

    public CardItemBinding(CardView root, TaskCardBinding stats) {
        this.root = root;
        this.stats = stats;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
