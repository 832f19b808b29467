/*
 * Abstract data-binding base that holds four views of a bar: a floating action button, a title, an
 * icon and an action button. It passes 0 as the observed-field count to ViewDataBinding, so no
 * fields are observed at this level. The four fields are set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabButtonBarBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;

    public final FloatingActionButton fab;

    public final AppCompatTextView titleText;

    public final AppCompatImageView icon;

    public final AppCompatButton actionButton;

    public FabButtonBarBinding(Object bindingComponent, View root, FloatingActionButton fab, AppCompatTextView titleText, AppCompatImageView icon, AppCompatButton actionButton) {
        super(bindingComponent, root, 0);
        this.fab = fab;
        this.titleText = titleText;
        this.icon = icon;
        this.actionButton = actionButton;
    }
}
