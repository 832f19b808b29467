package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.l_2;
import androidx.lifecycle.g1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvovio.kgarabic.R;

import levels.ActivityViewModel;

public final class LevelsFragmentBinding extends AbstractLevelsBinding {

    /**
     * Maps each view id to its slot in the array from t0. Slots 0 and 1 hold the
     * SwipeRefreshLayout root and a FrameLayout, which need no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.no_internet, 3);
        sViewsWithIds.put(R.id.successLayout, 4);
        sViewsWithIds.put(R.id.topLayout, 5);
        sViewsWithIds.put(R.id.titleHint, 6);
        sViewsWithIds.put(R.id.levelPicker, 7);
        sViewsWithIds.put(R.id.subLevelsRecycler, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    /**
     * Starts with every bit set, so n0 reports pending work until k0 clears it.
     */
    public long mDirtyFlags = -1L;

    public LevelsFragmentBinding(View root) {
        // 10 slots cover the highest index used, 9.
        this(root, l_2.t0(root, 10, null, sViewsWithIds));
    }

    private LevelsFragmentBinding(View root, Object[] bindings) {
        // The empty-state binding gets the same LinearLayout twice. The noInternet binding is
        // built only when its slot holds a view.
        super((Object) null, root,
                (ToolbarBinding) (bindings[2] != null
                        ? new ToolbarBinding((LinearLayout) (View) bindings[2], (LinearLayout) (View) bindings[2], 4)
                        : null),
                (AppCompatTextView) bindings[7],
                (ToolbarBinding) (bindings[3] != null ? ToolbarBinding.bind((View) bindings[3]) : null),
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[8],
                (SwipeRefreshLayout) bindings[0]);
        NestedScrollView successLayout = (NestedScrollView) bindings[4];
        AppCompatTextView titleHint = (AppCompatTextView) bindings[6];
        LinearLayout topLayout = (LinearLayout) bindings[5];
        ((FrameLayout) bindings[1]).setTag((Object) null);
        this.refreshLayout.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        // Runs only after every view field has been assigned.
        r0();
    }

    @Override
    public final void k0() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean n0() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void r0() {
        synchronized (this) {
            // Sets bit 0x2 before w0, so n0 returns true until k0 runs.
            mDirtyFlags = 0x2L;
        }
        w0();
    }

    @Override
    public final boolean u0(int localFieldId, int fieldId, Object object) {
        // No observed fields, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean y0(g1_2 viewModel) {
        // A view model of another type throws ClassCastException; otherwise this always returns
        // true.
        ActivityViewModel levelsViewModel = (ActivityViewModel) viewModel;
        return true;
    }
}
