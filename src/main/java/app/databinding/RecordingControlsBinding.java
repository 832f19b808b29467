package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.l_2;

/**
 * Base binding for the recording controls. Subclasses supply every view, and all fields are final,
 * so the set of views is fixed at construction.
 */
public abstract class RecordingControlsBinding extends l_2 {
    public final AppCompatImageView backImageView;
    public final AppCompatImageView bookmarkImageView;
    public final ConstraintLayout deleteLayout;
    public final AppCompatImageView deleteImageView;
    public final AppCompatImageView pauseImageView;
    public final AppCompatImageView playImageView;
    public final AppCompatImageView startRecordingImageView;
    public final AppCompatImageView unfavoritesImageView;
    public final AppCompatImageView uploadImageView;

    /**
     * The parameter order differs from the field order. Callers must pass views in this
     * constructor's order.
     */
    public RecordingControlsBinding(Object dataBindingComponent, View root,
            AppCompatImageView backImageView, AppCompatImageView bookmarkImageView,
            AppCompatImageView startRecordingImageView, AppCompatImageView playImageView,
            AppCompatImageView uploadImageView, ConstraintLayout deleteLayout,
            AppCompatImageView deleteImageView, AppCompatImageView pauseImageView,
            AppCompatImageView unfavoritesImageView
            ) {
        // The second argument is the local field count, 0 here. RecordingBinding2 passes 1 for its
        // included controls binding.
        super(root, 0, dataBindingComponent);
        this.backImageView = backImageView;
        this.bookmarkImageView = bookmarkImageView;
        this.startRecordingImageView = startRecordingImageView;
        this.playImageView = playImageView;
        this.uploadImageView = uploadImageView;
        this.deleteLayout = deleteLayout;
        this.deleteImageView = deleteImageView;
        this.pauseImageView = pauseImageView;
        this.unfavoritesImageView = unfavoritesImageView;
    }
}
