/*
 * Concrete data binding for the home screen layout. The public constructor maps the root into ten
 * slots. The private one builds nested bindings for the two included layouts: the challenge card
 * through bindChallengeCard, which checks each required child, and the progress block through
 * LevelProgressBinding.bind. It then clears the tags of the containers in slots 0 to 2, tags the
 * root with this binding and calls invalidateAll to schedule the first pass. setVariable keeps
 * nothing, so executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.kgarabic.R;

import app.dashboard.ui.ReportsViewModel;

import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding extends AbstractHomeBinding {

    /**
     * Slot map for mapBindings. Slots 0 to 2 are the scroll view, the constraint layout and the inner
     * linear layout, which need no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.challenge_item, 4);
        sViewsWithIds.put(R.id.welcomeHint, 5);
        sViewsWithIds.put(R.id.student_fullname_tv, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.challengeCardView, 8);
        sViewsWithIds.put(R.id.statisticsRecyclerView, 9);
    }

    public long mDirtyFlags = -1L;

    public HomeFragmentBinding(View root) {
        // Ten slots: 0 to 2 for the containers without ids and 3 to 9 from sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private HomeFragmentBinding(View root, Object[] bindings) {
        // Slot 4 holds the included challenge layout and slot 3 the progress layout. Each becomes
        // a nested binding, or null when mapBindings left its slot empty.
        super((Object) null, root, bindChallengeCard((Object) (bindings[4])),
                (LevelProgressBinding) (bindings[3] != null ? LevelProgressBinding.bind((View) bindings[3]) : null),
                (RecyclerView) bindings[7],
                (RecyclerView) bindings[9],
                (AppCompatTextView) bindings[6]);
        CardView challengeCardView = (CardView) bindings[8];
        AppCompatTextView welcomeHint = (AppCompatTextView) bindings[5];
        NestedScrollView scrollView = (NestedScrollView) bindings[0];
        // The tags cleared here are the ones mapBindings read to place these containers in slots 0
        // to 2; once the views are mapped, the tags are no longer needed.
        scrollView.setTag((Object) null);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag((Object) null);
        LinearLayout innerLayout = (LinearLayout) bindings[2];
        innerLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Builds the nested binding for the challenge card include, or returns null when the slot was
     * empty. The required children are looked up in a fixed order. The first one missing ends the
     * chain, and its id, held in missingId, is put into the exception.
     */
    private static CardRowBinding bindChallengeCard(Object holder) {
        if (holder != null) {
            View view = (View) holder;
            // Id of the child being looked up, reported if it is missing
            int missingId = R.id.challengeCardView;
            CardView challengeCardView = (CardView) ViewBindings.findChildViewById(view, R.id.challengeCardView);
            if (challengeCardView != null) {
                missingId = R.id.challengeDescriptionTV;
                AppCompatTextView challengeDescriptionTV = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.challengeDescriptionTV);
                if (challengeDescriptionTV != null) {
                    // This cast runs only after two children have been found. If the include root
                    // is not a LinearLayout, a ClassCastException is thrown instead of the
                    // missing-view error.
                    LinearLayout rootLayout = (LinearLayout) view;
                    missingId = R.id.challengeTitleTV;
                    AppCompatTextView challengeTitleTV = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.challengeTitleTV);
                    if (challengeTitleTV != null) {
                        missingId = R.id.coinsNumberTV;
                        AppCompatTextView coinsNumberTV = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.coinsNumberTV);
                        if (coinsNumberTV != null) {
                            missingId = R.id.lockedLayout;
                            LinearLayout lockedLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lockedLayout);
                            if (lockedLayout != null) {
                                // The include's root LinearLayout fills both the first and the
                                // fourth constructor arguments.
                                CardRowBinding binding = new CardRowBinding(rootLayout, challengeCardView, challengeDescriptionTV, rootLayout, challengeTitleTV, coinsNumberTV, lockedLayout);
                                return binding;
                            }
                        }
                    }
                }
            }
            // Example: if challengeCardView and challengeDescriptionTV are found but
            // challengeTitleTV is not, missingId holds challengeTitleTV. The message is then
            // "Missing required view with ID: " followed by that id's full resource name.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return null;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the -1 the field starts with.
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag value 0x2 differs from the filter binding's 0x1, but any nonzero value has
            // the same effect on hasPendingBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // The cast throws ClassCastException for a non-null value that is not a ReportsViewModel,
        // while null passes. In either accepted case true is returned and the value is not kept.
        ReportsViewModel reportsViewModel = (ReportsViewModel) viewModel;
        return true;
    }
}
