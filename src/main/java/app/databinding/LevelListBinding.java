/*
 * Binds a list screen built on PageBinding. mapBindings walks the view tree once, and the
 * constructor hands the collected views, plus bindings made for three included sections, to the
 * base. No expressions are bound, so the dirty-flag methods only track whether a pass is pending:
 * invalidateAll marks one, requestRebind schedules it and executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvovio.kgarabic.R;

import app.units.ui.ReportViewModel;

public final class LevelListBinding extends PageBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slots 0 to 3 are not listed
     * here; they hold views the constructor clears the tags of.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.progressBar, 4);
        VIEW_IDS.put(R.id.units_empty, 5);
        VIEW_IDS.put(R.id.no_internet, 6);
        VIEW_IDS.put(R.id.successLayout, 7);
        VIEW_IDS.put(R.id.topLayout, 8);
        VIEW_IDS.put(R.id.titleHint, 9);
        VIEW_IDS.put(R.id.levelPicker, 10);
        VIEW_IDS.put(R.id.subLevelsRecycler, 11);
        VIEW_IDS.put(R.id.recyclerView, 12);
    }

    public long dirtyFlags = -1L;

    public LevelListBinding(View root) {
        // 13 is the array size, since the highest slot used is 12.
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, VIEW_IDS));
    }

    private LevelListBinding(View root, Object[] bindings) {
        // Each included section is wrapped only when its view was found; otherwise the base field
        // is null. Code that uses noInternetView, progressView or unitsEmpty must therefore check
        // for null.
        super(null, root, (AppCompatTextView) bindings[10],
                bindings[6] != null ? ToolbarBinding.bind((View) bindings[6]) : null,
                bindings[4] != null ? LevelProgressBinding.bind((View) bindings[4]) : null,
                (RecyclerView) bindings[12], (RecyclerView) bindings[11], (SwipeRefreshLayout) bindings[0],
                bindings[5] != null ? ToolbarBinding.bindEmpty((View) bindings[5]) : null);
        // views without their own field are still cast to their expected type
        NestedScrollView successLayout = (NestedScrollView) bindings[7];
        AppCompatTextView titleHint = (AppCompatTextView) bindings[9];
        LinearLayout topLayout = (LinearLayout) bindings[8];
        ((FrameLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        // swipeRefresh comes from slot 0, so this clears its tag the same way as for slots 1 to 3.
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where the data-binding library
        // looks it up for that view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a pass only clears the flags, and hasPendingBindings
            // then reports false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object unused) {
        // Only the cast is performed: a value of another type throws ClassCastException, and true
        // is returned for any variableId.
        ReportViewModel viewModel = (ReportViewModel) unused;
        return true;
    }
}
