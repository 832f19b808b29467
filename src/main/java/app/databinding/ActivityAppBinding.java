/*
 * Binds the inflated activity_app layout by looking up each required child view by id and grouping
 * the app bar's views into a LevelProgressBinding. bind stops at the first id it cannot find and
 * throws with that id's resource name. inflate builds the layout with no parent and hands it to
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovio.kgarabic.R;

/**
 * View binding of activity_app: the app bar (LevelProgressBinding kind 0, whose valueText is the
 * toolbar) above the navigation host.
 */
public final class ActivityAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LevelProgressBinding levelProgress;

    @NonNull
    public final FragmentContainerView navHostFragment;

    private ActivityAppBinding(@NonNull LinearLayout rootView, @NonNull LevelProgressBinding levelProgress,
            @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.levelProgress = levelProgress;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout params from the XML are not
        // applied until a caller adds the root to a container.
        return bind(inflater.inflate(R.layout.activity_app, null, false));
    }

    @NonNull
    public static ActivityAppBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null the break leaves id naming
        // the view that was missing.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) break missingId;
            id = R.id.actionsLayout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) break missingId;
            id = R.id.avatarCardView;
            CardView avatarCardView = ViewBindings.findChildViewById(rootView, id);
            if (avatarCardView == null) break missingId;
            id = R.id.homeIcon;
            AppCompatImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeIcon == null) break missingId;
            id = R.id.profileImageView;
            AppCompatImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
            if (profileImageView == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.navHostFragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) break missingId;
            // navHostFragment is not part of this group and is stored directly on the binding.
            LevelProgressBinding levelProgress = new LevelProgressBinding(appBar, actionsLayout,
                    avatarCardView, homeIcon, profileImageView, toolbar, 0);
            // The cast assumes the layout's root is a LinearLayout, and any other root view makes
            // it throw ClassCastException.
            return new ActivityAppBinding((LinearLayout) rootView, levelProgress, navHostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. The message carries the missing view's resource name in
        // the form package:id/toolbar, for example when the toolbar is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
