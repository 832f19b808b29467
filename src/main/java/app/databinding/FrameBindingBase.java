package app.databinding;

import android.view.View;

import androidx.databinding.l_2;

/**
 * Forwards its arguments unchanged, so each subclass chooses its own local field count.
 */
public abstract class FrameBindingBase extends l_2 {

    public FrameBindingBase(View view, int localFieldCount, Object dataBindingComponent

            ) {
        super(view, localFieldCount, dataBindingComponent);
    }

}
