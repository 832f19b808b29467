/*
 * Inflates a unit card for a RecyclerView and checks, one id at a time, that every required child
 * exists before building the binding. Each lookup first records its id in missingId, so when any
 * lookup returns null, the chain falls through to a NullPointerException that names that id. The
 * root view itself is the CardView and fills both rootCard and unitCard.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.kgarabic.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class UnitItemBinding implements ViewBinding {
    public final AppCompatTextView coinsTextView;
    public final CardView rootCard;
    public final AppCompatTextView progressPercTextView;
    public final CardView unitCard;
    public final AppCompatImageView unfavoritesImageView;
    public final AppCompatImageView unitImageView;
    public final ProgressBar unitProgressBar;
    public final AppCompatTextView unitTitleTextView;
    public final LinearLayout lockLayout;

    /**
     * Positional order is root card, coins text, lock layout, progress text, unfavorites icon,
     * unit card, unit image, progress bar, title. inflate passes the same CardView as the first
     * and sixth arguments.
     */
    public UnitItemBinding(CardView cardView, AppCompatTextView appCompatTextView, LinearLayout lockLayout, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, CardView cardView2, AppCompatImageView appCompatImageView2, ProgressBar progressBar, AppCompatTextView appCompatTextView3) {
        this.rootCard = cardView;
        this.coinsTextView = appCompatTextView;
        this.lockLayout=lockLayout;

        this.progressPercTextView = appCompatTextView2;
        this.unfavoritesImageView = appCompatImageView;
        this.unitCard = cardView2;
        this.unitImageView = appCompatImageView2;
        this.unitProgressBar = progressBar;
        this.unitTitleTextView = appCompatTextView3;
    }

    public static UnitItemBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // Inflated against the RecyclerView with attachToRoot false, so the view gets the parent's
        // layout params but is not added to it; adding it is left to the RecyclerView.
        View view = layoutInflater.inflate(R.layout.unit_item, recyclerView, false);
        // Tracks the id of the view being looked up, for the error message if it is missing.
        int missingId = R.id.coinsNumberTV;
        AppCompatTextView coinsTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.coinsNumberTV);
        if (coinsTextView != null) {
            missingId = R.id.imgViewUser;
            // imgViewUser must exist, but only its presence is checked; it is not kept in the
            // binding.
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgViewUser) != null) {
                missingId = R.id.lockLayout;
                LinearLayout lockLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lockLayout);
                if (lockLayout != null) {
                    missingId = R.id.lockedLayout;
                    // Like imgViewUser, lockedLayout is only checked for presence.
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.lockedLayout) != null) {
                        missingId = R.id.progress_perc;
                        AppCompatTextView progressPercTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.progress_perc);
                        if (progressPercTextView != null) {
                            missingId = R.id.unfavoritesImage;
                            AppCompatImageView unfavoritesImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.unfavoritesImage);
                            if (unfavoritesImageView != null) {
                                // Cast only after six checks pass, so a root that is not a
                                // CardView throws ClassCastException here rather than the
                                // missing-view error.
                                CardView cardView = (CardView) view;
                                missingId = R.id.unitImageView;
                                AppCompatImageView unitImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.unitImageView);
                                if (unitImageView != null) {
                                    missingId = R.id.unitProgressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.unitProgressBar);
                                    if (progressBar != null) {
                                        missingId = R.id.unitTitleTV;
                                        AppCompatTextView unitTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.unitTitleTV);
                                        if (unitTitleTextView != null) {
                                            // Reached only when all nine lookups return non-null
                                            // views.
                                            return new UnitItemBinding(cardView, coinsTextView, lockLayout, progressPercTextView, unfavoritesImageView, cardView, unitImageView, progressBar, unitTitleTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.unitProgressBar is absent, missingId was set to it just before its
        // lookup, so the message ends with its full resource name from getResourceName, in
        // package:type/entry form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Returns the inflated root, which is the same object as unitCard.
        return this.rootCard;
    }

}
