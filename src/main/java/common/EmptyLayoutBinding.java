/*
 * Binds the state block's root with its loading row and retry button, found by id under the given
 * root view. bind fails with the name of the first child that is missing.
 */
package common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovio.kgarabic.R;

/**
 * View binding of the state block of the web screens (the "empty_layout" include): a loading
 * row and a retry button.
 */
public final class EmptyLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final AppCompatButton retryButton;

    /**
     * Private: instances come only from bind, once all three views are found.
     */
    private EmptyLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout loadingLayout,
            @NonNull AppCompatButton retryButton) {
        this.root = root;
        this.loadingLayout = loadingLayout;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names that view. With
        // loadingLayout present but retryButton absent, the message names retryButton.
        int id = R.id.loadingLayout;
        LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
        if (loadingLayout != null) {
            id = R.id.retryButton;
            AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton != null) {
                // The root itself must be a LinearLayout; any other view type throws
                // ClassCastException here.
                return new EmptyLayoutBinding((LinearLayout) rootView, loadingLayout, retryButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
