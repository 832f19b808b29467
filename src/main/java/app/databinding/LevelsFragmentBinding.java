/*
 * Concrete data binding for the levels layout. The public constructor maps ten slots from the
 * root. The private one turns slot 2 into a ToolbarBinding built directly from that view and slot
 * 3 into one built by ToolbarBinding.bind. It passes both, with the picker, the two lists and the
 * refresh layout, to AbstractLevelsBinding, then clears tags, tags the root with this binding and
 * schedules the first pass. setVariable keeps nothing, so executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvovio.kgarabic.R;

import librarymodel.OpenLibraryViewModel;

public final class LevelsFragmentBinding extends AbstractLevelsBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings. Slots 0 and 1 hold the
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
     * Starts with every bit set, so hasPendingBindings reports pending work until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public LevelsFragmentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private LevelsFragmentBinding(View root, Object[] bindings) {
        // Slot 2 goes straight to the ToolbarBinding constructor, with the same LinearLayout as
        // both view arguments and a literal 4 as the third, while slot 3 goes through
        // ToolbarBinding.bind. Either becomes null when its slot is empty. Slot 0 is the root
        // SwipeRefreshLayout, so refreshLayout is the same view as the binding root.
        super((Object) null, root,
                (ToolbarBinding) (bindings[2] != null
                        ? new ToolbarBinding((LinearLayout) (View) bindings[2], (LinearLayout) (View) bindings[2], 4)
                        : null),
                (AppCompatTextView) bindings[7],
                (ToolbarBinding) (bindings[3] != null ? ToolbarBinding.bind((View) bindings[3]) : null),
                (RecyclerView) bindings[9],
                (RecyclerView) bindings[8],
                (SwipeRefreshLayout) bindings[0]);
        // Slots 4 to 6 are cast here and kept only as locals, so a wrong view type in any of them
        // throws ClassCastException during construction.
        NestedScrollView successLayout = (NestedScrollView) bindings[4];
        AppCompatTextView titleHint = (AppCompatTextView) bindings[6];
        LinearLayout topLayout = (LinearLayout) bindings[5];
        ((FrameLayout) bindings[1]).setTag((Object) null);
        // Clearing the plain tag on the root does not touch the keyed dataBinding tag set next,
        // which is stored separately.
        this.refreshLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 before requestRebind, so hasPendingBindings returns true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Throws ClassCastException for a non-null value that is not an OpenLibraryViewModel;
        // otherwise returns true without keeping the value.
        OpenLibraryViewModel levelsViewModel = (OpenLibraryViewModel) viewModel;
        return true;
    }
}
