/*
 * Holds a root LinearLayout, an inner LinearLayout and a label, each set once through the
 * constructor. getRoot returns the outer layout, so whatever attaches this item must use
 * rootLayout and not contentLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class LinearItemBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final AppCompatTextView labelTextView;
    public final LinearLayout rootLayout;

    public LinearItemBinding(LinearLayout rootLayout, LinearLayout contentLayout, AppCompatTextView labelTextView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.labelTextView = labelTextView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
