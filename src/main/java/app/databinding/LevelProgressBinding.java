/*
 * Wraps two different layouts in one ViewBinding type, chosen by layoutId. bind checks the level
 * progress layout, a ConstraintLayout root with a level row, a progress bar and three texts, and
 * stores it with layoutId 2; bindCard checks the error dialog card and stores it with layoutId 1
 * through the second constructor. Both walk the required child ids in order, keeping the id under
 * test in a local, and on the first miss throw NullPointerException naming that id's resource.
 * getRoot reads layoutId to pick which stored field is the root and what to cast it to.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvovio.kgarabic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LevelProgressBinding implements ViewBinding {
    // Selects the root returned by getRoot(): 0 app bar, 1 card, anything else constraint layout
    public final int layoutId;

    /**
     * Holds the ConstraintLayout root for layoutId 2, but the close button for layoutId 1.
     */
    @NonNull
    public final View rootView;
    
    @NonNull
    public final View levelLayout;
    
    /**
     * For layoutId 1 this holds the card itself, which getRoot returns.
     */
    @NonNull
    public final View progressBar;
    
    @NonNull
    public final View levelIdText;
    
    @NonNull
    public final View sublevelIdText;
    
    @NonNull
    public final View valueText;

    /**
     * layoutId is stored as given; with 0, getRoot casts rootView to AppBarLayout, which throws
     * for a ConstraintLayout root.
     */
    public LevelProgressBinding(@NonNull ViewGroup rootView, @NonNull LinearLayout levelLayout,
            @NonNull View progressBar, @NonNull View levelIdText,
            @NonNull View sublevelIdText, @NonNull View valueText, int layoutId) {
        this.layoutId = layoutId;
        this.rootView = rootView;
        this.levelLayout = levelLayout;
        this.progressBar = progressBar;
        this.levelIdText = levelIdText;
        this.sublevelIdText = sublevelIdText;
        this.valueText = valueText;
    }

    @NonNull
    public static LevelProgressBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup leaves this block with id still set to the failed id; for example, if
        // the level row and progress bar are found but progressLevelIdTV is not, the message names
        // that resource.
        missingId: {
            id = R.id.level_layout;
            LinearLayout levelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (levelLayout != null) {
                id = R.id.progressBarLevel;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.progressLevelIdTV;
                    AppCompatTextView levelIdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (levelIdText != null) {
                        id = R.id.progressSublevelIdTV;
                        AppCompatTextView sublevelIdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (sublevelIdText != null) {
                            id = R.id.progressValueTV;
                            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (valueText != null) {
                                // The root is cast to ConstraintLayout, so a root of another type
                                // throws ClassCastException instead of the missing-view error.
                                return new LevelProgressBinding((ConstraintLayout) rootView, levelLayout,
                                        progressBar, levelIdText, sublevelIdText, valueText, 2);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (layoutId) {
            case 0:
                return (AppBarLayout) rootView;
            case 1:
                return (CardView) progressBar;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Maps the card views onto the progress-layout fields: button into levelLayout, message into
     * sublevelIdText, title into valueText and image into levelIdText.
     */
    public LevelProgressBinding(CardView card, FloatingActionButton actionButton, AppCompatButton button,
            AppCompatTextView firstText, AppCompatTextView secondText, AppCompatImageView image) {
        layoutId = 1;
        this.progressBar = card;
        rootView = actionButton;
        this.levelLayout = button;
        this.sublevelIdText = firstText;
        this.valueText = secondText;
        this.levelIdText = image;
    }

    /**
     * Binds the error dialog card (layoutId 1): close button, action button, message, title and
     * image.
     */
    @NonNull
    public static LevelProgressBinding bindCard(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeBtn;
            FloatingActionButton closeButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            // The order checked is close button, continue button, message, title, logo, so the
            // error names the first one missing.
            if (closeButton == null) break missingId;
            id = R.id.continue_btn;
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missingId;
            id = R.id.error_message_tv;
            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) break missingId;
            id = R.id.titleTV;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.logoImageView;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;
            // Unlike bind, the root is cast to CardView here.
            return new LevelProgressBinding((CardView) rootView, closeButton, button, messageText, titleText, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
