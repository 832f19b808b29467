/*
 * Holds typed references to the nine views of a profile form layout, so callers reach them without
 * looking them up by id. The class is abstract: a concrete subclass supplies the views and the
 * binding component, and this class only stores them. The fields are final and are set once, by
 * the constructor, in the order of its parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public abstract class ProfileFormBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    public final ImageView avatarImage;

    public final androidx.appcompat.widget.AppCompatImageView editImage;

    public final androidx.appcompat.widget.AppCompatTextView valueText;

    public final SeekBar volumeSeekBar;

    public final androidx.appcompat.widget.AppCompatButton actionButton;

    public final LinearLayout contentLayout;

    public final androidx.appcompat.widget.AppCompatTextView footerText;

    /**
     * Each view argument goes unchanged into the field of the same name, and nothing here checks
     * any of them for null.
     */
    public ProfileFormBinding(
            Object bindingComponent,
            View root,
            androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.appcompat.widget.AppCompatTextView subtitleText,
            ImageView avatarImage,
            androidx.appcompat.widget.AppCompatImageView editImage,
            androidx.appcompat.widget.AppCompatTextView valueText,
            SeekBar volumeSeekBar,
            androidx.appcompat.widget.AppCompatButton actionButton,
            LinearLayout contentLayout,
            androidx.appcompat.widget.AppCompatTextView footerText
    ) {
        // The last argument, 0, is the count of observable local fields, so this binding watches
        // none.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.editImage = editImage;
        this.valueText = valueText;
        this.volumeSeekBar = volumeSeekBar;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }
}
