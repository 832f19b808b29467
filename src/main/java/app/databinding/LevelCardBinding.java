/*
 * Plain view holder for a card row that keeps seven views, all set once in the constructor.
 * getRoot returns the LinearLayout root, not the card.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class LevelCardBinding implements ViewBinding {
    public final CardView card;
    public final AppCompatImageView icon;
    public final LinearLayout root;
    public final View divider;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatImageView badge;

    /**
     * The arguments come in a different order from the fields. icon and badge are both image
     * views, and title and subtitle are both text views, so swapped arguments compile and bind the
     * wrong view.
     */
    public LevelCardBinding(LinearLayout root, AppCompatImageView icon, View divider,
                              AppCompatImageView badge, CardView card, AppCompatTextView title,
                              AppCompatTextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.divider = divider;
        this.badge = badge;
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
