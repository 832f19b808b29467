/*
 * Holds direct references to the views of a menu layout so subclasses can reach them without
 * lookups; the constructor stores each view it is handed in a final field and passes the binding
 * component and root view up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMenuBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout sideLayout;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView footerText;
    
    public AbstractMenuBinding(final Object o, final View view, final AppCompatTextView titleText, final ConstraintLayout topLayout, final ConstraintLayout middleLayout, final ConstraintLayout bottomLayout, final ConstraintLayout sideLayout, final AppCompatImageView iconImage, final ConstraintLayout footerLayout, final AppCompatTextView footerText) {
        // The zero tells ViewDataBinding that this binding observes no local fields, so no
        // field-change callbacks are expected at this level.
        super(o, view, 0);
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.sideLayout = sideLayout;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }
}
