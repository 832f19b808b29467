/*
 * Binds a unit screen built on ListBindingBase. mapBindings collects the views into 12 slots, and
 * the constructor passes them, plus a binding for the empty section, to the base. No expressions
 * are bound, so dirtyFlags only tracks whether a pass is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvovio.kgarabic.R;

import app.unit.adapter.UnitViewModel;

public final class UnitBinding extends ListBindingBase {

    /**
     * Slots 2 to 11 are found by id. Slot 0 is the swipe-refresh container and slot 1 a frame
     * layout; the constructor clears the tags of both.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.empty_layout, 2);
        VIEW_IDS.put(R.id.backgroundLayout, 3);
        VIEW_IDS.put(R.id.unitCoverImage, 4);
        VIEW_IDS.put(R.id.unitTitleTV, 5);
        VIEW_IDS.put(R.id.progressBarLevel, 6);
        VIEW_IDS.put(R.id.levelTV, 7);
        VIEW_IDS.put(R.id.tasksTV, 8);
        VIEW_IDS.put(R.id.lockedLayout, 9);
        VIEW_IDS.put(R.id.coinsNumberTV, 10);
        VIEW_IDS.put(R.id.recyclerView, 11);
    }

    /**
     * -1 sets every bit, so the binding counts as dirty until executeBindings first clears it.
     */
    public long dirtyFlags = -1L;

    public UnitBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, VIEW_IDS));
    }

    private UnitBinding(View root, Object[] bindings) {
        // The empty section is wrapped only when its view exists; otherwise the base receives null
        // for it.
        super(null, root, (LinearLayout) bindings[3], (AppCompatTextView) bindings[10],
                bindings[2] != null ? ToolbarBinding.bindEmpty((View) bindings[2]) : null,
                (AppCompatTextView) bindings[7], (ProgressBar) bindings[6], (RecyclerView) bindings[11],
                (SwipeRefreshLayout) bindings[0], (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[5]);
        // views without their own field are still cast to their expected type
        LinearLayout lockedLayout = (LinearLayout) bindings[9];
        ((FrameLayout) bindings[1]).setTag(null);
        this.swipeRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 2 and schedules the first pass.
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
        // Only the cast is performed: a value that is not a UnitViewModel throws
        // ClassCastException, and true is returned for every variableId.
        UnitViewModel viewModel = (UnitViewModel) unused;
        return true;
    }
}
