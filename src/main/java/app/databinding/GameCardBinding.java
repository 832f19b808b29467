package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class GameCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    /**
     * A second CardView, separate from rootView.
     */
    @NonNull
    public final CardView innerCard;
    
    @NonNull
    public final AppCompatImageView imageView;
    
    @NonNull
    public final AppCompatTextView subtitleText;
    
    @NonNull
    public final LinearLayout container;

    public GameCardBinding(@NonNull CardView rootView,
            @NonNull AppCompatTextView titleText, @NonNull CardView innerCard,
            @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView subtitleText,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.innerCard = innerCard;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
