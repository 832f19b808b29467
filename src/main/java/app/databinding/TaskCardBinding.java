/*
 * Plain view holder for a task card that keeps seven views, all set once in the constructor.
 * getRoot returns the LinearLayout root rather than the card.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class TaskCardBinding implements ViewBinding {
    public final CardView card;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitle;
    public final AppCompatImageView icon;
    public final AppCompatImageView image;
    public final AppCompatTextView badge;
    public final LinearLayout root;

    /**
     * The arguments come in a different order from the fields. image and icon are both image
     * views, and titleText, subtitle and badge are all text views, so swapped arguments compile
     * silently and bind the wrong view.
     */
    public TaskCardBinding(LinearLayout root, AppCompatImageView image, AppCompatTextView titleText,
                             CardView card, AppCompatTextView subtitle, AppCompatImageView icon,
                             AppCompatTextView badge) {
        this.root = root;
        this.image = image;
        this.titleText = titleText;
        this.card = card;
        this.subtitle = subtitle;
        this.icon = icon;
        this.badge = badge;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
