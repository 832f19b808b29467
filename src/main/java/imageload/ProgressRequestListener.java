package imageload;

import android.graphics.drawable.Drawable;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Stops the placeholder's progress spinner once the image has loaded or failed; Glide then shows
 * the image or the error as usual.
 */
public final class ProgressRequestListener implements RequestListener<Drawable> {
    public final CircularProgressDrawable progress;
    public final int kind;

    public ProgressRequestListener(CircularProgressDrawable progress, int kind) {
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progress.stop();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progress.stop();
        return false;
    }
}
