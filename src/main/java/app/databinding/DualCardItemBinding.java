package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * root and firstCard are separate card views, and session is the nested row binding. getRoot
 * returns root.
 */
public final class DualCardItemBinding implements ViewBinding {

    public final CardView root;
    public final CardView firstCard;
    public final ItemRowBinding session;

    public DualCardItemBinding(CardView root, CardView firstCard, ItemRowBinding session) {
        this.root = root;
        this.firstCard = firstCard;
        this.session = session;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
