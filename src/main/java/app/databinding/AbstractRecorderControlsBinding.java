/*
 * Gathers the recorder toolbar's image buttons and the ConstraintLayout bar that holds them into
 * final fields, so code holding the binding can reach each button without calling findViewById.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRecorderControlsBinding extends ViewDataBinding {

    public final AppCompatImageView closeButton;
    public final AppCompatImageView bookmarkButton;
    public final AppCompatImageView deleteButton;
    public final AppCompatImageView pauseButton;
    public final AppCompatImageView playButton;
    public final ConstraintLayout controlsBar;
    public final AppCompatImageView recordButton;
    public final AppCompatImageView stopButton;
    public final AppCompatImageView submitButton;

    /**
     * The nine views are matched by position, not by type, so two of the eight image views would
     * be swapped silently if passed in the wrong order; only controlsBar differs in type.
     */
    public AbstractRecorderControlsBinding(final Object o, final View view, final AppCompatImageView closeButton, final AppCompatImageView bookmarkButton, final AppCompatImageView deleteButton, final AppCompatImageView pauseButton, final AppCompatImageView playButton, final ConstraintLayout controlsBar, final AppCompatImageView recordButton, final AppCompatImageView stopButton, final AppCompatImageView submitButton) {
        super(o, view, 0);
        this.closeButton = closeButton;
        this.bookmarkButton = bookmarkButton;
        this.deleteButton = deleteButton;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.controlsBar = controlsBar;
        this.recordButton = recordButton;
        this.stopButton = stopButton;
        this.submitButton = submitButton;
    }
}
