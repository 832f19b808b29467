/*
 * Wraps one of two item layouts in a single type. Each constructor fills the same four fields with
 * different concrete views and records which layout it holds in layoutType. getRoot uses that
 * value to return the card for the first layout and the linear container for the second.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {

    // Which of the two layouts this binding holds: 0 has the card as root, 1 the linear layout
    public final int layoutType;
    public final LinearLayout container;
    /**
     * Declared as View because the first layout supplies a LinearLayout here and the second an
     * AppCompatImageView, so callers must check layoutType before casting.
     */
    public final View actionArea;
    public final CardView card;
    /**
     * Holds a FloatingActionButton when layoutType is 0 and an AppCompatTextView when it is 1.
     */
    public final View actionButton;

    public ItemCardBinding(CardView card, LinearLayout container, FloatingActionButton actionButton,
                           LinearLayout actionArea) {
        layoutType = 0;
        this.card = card;
        this.container = container;
        this.actionButton = actionButton;
        this.actionArea = actionArea;
    }

    public ItemCardBinding(LinearLayout container, AppCompatImageView actionArea,
                           CardView card, AppCompatTextView actionButton) {
        layoutType = 1;
        this.container = container;
        this.actionArea = actionArea;
        this.card = card;
        this.actionButton = actionButton;
    }


    @Override
    public final View getRoot() {
        switch (layoutType) {
            case 0:
                return card;
            // Any nonzero layoutType returns container. Since layoutType is final and each
            // constructor sets only 0 or 1, this branch covers exactly the second constructor.
            default:
                return container;
        }
    }

}
