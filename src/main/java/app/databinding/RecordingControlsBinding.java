package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the recording controls. Subclasses supply every view, and all fields are final,
 * so the set of views is fixed at construction.
 */
public abstract class RecordingControlsBinding extends ViewDataBinding {
    public final AppCompatImageView backImageView;
    public final AppCompatImageView bookmarkImageView;
    public final ConstraintLayout deleteLayout;
    public final AppCompatImageView startRecordingImageView;
    public final AppCompatImageView stopImageView;
    public final AppCompatImageView pauseImageView;
    public final AppCompatImageView deleteImageView;
    public final AppCompatImageView uploadImageView;
    public final AppCompatImageView playImageView;

    /**
     * The parameter order differs from the field order. Callers must pass views in this
     * constructor's order.
     */
    public RecordingControlsBinding(Object dataBindingComponent, View root,
            AppCompatImageView backImageView, AppCompatImageView bookmarkImageView,
            AppCompatImageView deleteImageView, AppCompatImageView pauseImageView,
            AppCompatImageView playImageView, ConstraintLayout deleteLayout,
            AppCompatImageView startRecordingImageView, AppCompatImageView stopImageView,
            AppCompatImageView uploadImageView
            ) {
        // The second argument is the local field count, 0 here. RecordingBinding2 passes 1 for its
        // included controls binding.
        super(dataBindingComponent, root, 0);
        this.backImageView = backImageView;
        this.bookmarkImageView = bookmarkImageView;
        this.deleteImageView = deleteImageView;
        this.pauseImageView = pauseImageView;
        this.playImageView = playImageView;
        this.deleteLayout = deleteLayout;
        this.startRecordingImageView = startRecordingImageView;
        this.stopImageView = stopImageView;
        this.uploadImageView = uploadImageView;
    }
}
