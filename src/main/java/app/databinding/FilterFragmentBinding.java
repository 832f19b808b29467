/*
 * Concrete data binding for the date filter layout. The public constructor runs mapBindings over
 * the root to fill a seven-slot array using sViewsWithIds. The private constructor then casts each
 * slot to its view type and hands the views to AbstractFilterBinding. No variables or observed
 * fields exist, so executeBindings only clears the dirty flags and a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.ralvovio.kgarabic.R;

public final class FilterFragmentBinding extends AbstractFilterBinding {

    /**
     * Maps view ids to slots in the array mapBindings returns; slot 0 is the root card, which
     * needs no id entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeBtn, 1);
        sViewsWithIds.put(R.id.startDateLayout, 2);
        sViewsWithIds.put(R.id.startDateTV, 3);
        sViewsWithIds.put(R.id.endDateLayout, 4);
        sViewsWithIds.put(R.id.endDateTV, 5);
        sViewsWithIds.put(R.id.filterBtn, 6);
    }

    public long mDirtyFlags = -1L;

    public FilterFragmentBinding(View root) {
        // The count 7 equals the highest slot in sViewsWithIds, 6, plus one, so every mapped view
        // has a slot.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private FilterFragmentBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[1], (LinearLayout) bindings[4],
                (AppCompatTextView) bindings[5], (AppCompatButton) bindings[6],
                (LinearLayout) bindings[2], (AppCompatTextView) bindings[3]);
        ((CardView) bindings[0]).setTag(null);
        // Storing this under the dataBinding tag lets DataBindingUtil.getBinding(root) find this
        // instance later.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
            // 0x1 is the only flag set here; any nonzero value, including the initial -1, makes
            // hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Returns true for any variable id and value, and keeps nothing.
        return true;
    }
}
