/*
 * Gives typed access to the game card layout: a CardView root holding title and subtitle texts, an
 * inner card, an image and a linear container. inflate builds the view tree and then runs bind,
 * which looks up each child by id under the root and passes it to the constructor; getRoot returns
 * the root card.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.ralvovio.kgarabic.R;

public final class GameCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    
    @NonNull
    public final AppCompatTextView titleText;
    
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

    @NonNull
    public static GameCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent rather than the inflated
        // card, and bind casts whatever it gets to CardView.
        View root = inflater.inflate(R.layout.game_card, parent, attachToParent);
        return bind(root);
    }

    @NonNull
    public static GameCardBinding bind(@NonNull View root) {
        // An id that findViewById does not find yields null, which is passed on unchecked; a root
        // that is not a CardView throws ClassCastException.
        return new GameCardBinding((CardView) root, root.findViewById(R.id.titleText), root.findViewById(R.id.innerCard),
                root.findViewById(R.id.imageView), root.findViewById(R.id.subtitleText), root.findViewById(R.id.container));
    }
}
