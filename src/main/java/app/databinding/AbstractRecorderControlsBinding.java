package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the recorder control icons and their container. Eight parameters share the type
 * AppCompatImageView, so a swapped argument in a subclass call compiles and silently binds the
 * wrong view.
 */
public abstract class AbstractRecorderControlsBinding extends ViewDataBinding {

    public final AppCompatImageView backImage;
    public final AppCompatImageView bookmarkImage;
    public final AppCompatImageView recordImage;
    public final AppCompatImageView playImage;
    public final AppCompatImageView uploadImage;
    public final ConstraintLayout controlsLayout;
    public final AppCompatImageView deleteImage;
    public final AppCompatImageView stopImage;
    public final AppCompatImageView pauseImage;

    public AbstractRecorderControlsBinding(final Object o, final View view, final AppCompatImageView backImage, final AppCompatImageView bookmarkImage, final AppCompatImageView recordImage, final AppCompatImageView playImage, final AppCompatImageView uploadImage, final ConstraintLayout controlsLayout, final AppCompatImageView deleteImage, final AppCompatImageView stopImage, final AppCompatImageView pauseImage) {
        super(view, 0, o);
        this.backImage = backImage;
        this.bookmarkImage = bookmarkImage;
        this.recordImage = recordImage;
        this.playImage = playImage;
        this.uploadImage = uploadImage;
        this.controlsLayout = controlsLayout;
        this.deleteImage = deleteImage;
        this.stopImage = stopImage;
        this.pauseImage = pauseImage;
    }
}
