/*
 * Declares the controls of a recording bar, assigned once in the constructor: back, bookmark,
 * record, stop, pause, play, discard and send image views plus a delete container. It passes 0
 * local fields, so it observes nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RecordingControlsBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final AppCompatImageView bookmarkButton;
    public final ConstraintLayout deleteLayout;
    public final AppCompatImageView recordButton;
    public final AppCompatImageView stopButton;
    public final AppCompatImageView pauseButton;
    public final AppCompatImageView discardButton;
    public final AppCompatImageView sendButton;
    public final AppCompatImageView playButton;

    /**
     * Parameters follow the order back, bookmark, discard, pause, play, delete, record, stop,
     * send, not the field order, so subclasses and callers must pass views in this order.
     */
    public RecordingControlsBinding(Object dataBindingComponent, View root,
            AppCompatImageView backButton, AppCompatImageView bookmarkButton,
            AppCompatImageView discardButton, AppCompatImageView pauseButton,
            AppCompatImageView playButton, ConstraintLayout deleteLayout,
            AppCompatImageView recordButton, AppCompatImageView stopButton,
            AppCompatImageView sendButton
            ) {
        super(dataBindingComponent, root, 0);
        this.backButton = backButton;
        this.bookmarkButton = bookmarkButton;
        this.discardButton = discardButton;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.deleteLayout = deleteLayout;
        this.recordButton = recordButton;
        this.stopButton = stopButton;
        this.sendButton = sendButton;
    }
}
