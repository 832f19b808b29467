/*
 * Reorders its arguments into ViewDataBinding's (component, root, count) constructor for
 * subclasses that pass the view first.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {

    public FrameBindingBase(View view, int localFieldCount, Object dataBindingComponent

            ) {
        super(dataBindingComponent, view, localFieldCount);
    }

}
