/*
 * Binds a layout whose only mapped view is its root FrameLayout. It keeps a dirty-flag word that
 * the constructor and invalidateAll set and executeBindings clears, and no view is updated when
 * bindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvovio.kgarabic.R;


import app.splash.StudentViewModel;

public final class FrameBinding extends FrameBindingBase {
 
    public long mDirtyFlags;

    public FrameBinding(View view) {
        // One slot and no id table, so objArr holds only the root view at index 0.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 1, (IncludedLayouts) null, (SparseIntArray) null));
    }

    private FrameBinding(View view, Object[] objArr) {
        super(view, 0, null);
        mDirtyFlags = -1;

        ((FrameLayout) objArr[0]).setTag((Object) null);
        // Stored under R.id.dataBinding so that DataBindingUtil.getBinding(view) returns this
        // binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are set, not OR-ed, to 0x2 before requestRebind runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int viewModelFlags, Object changedObject, int bindingId) {
        switch (viewModelFlags) {
        default: return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel1) {
        // An argument of another type throws ClassCastException; otherwise true is returned for
        // every variableId.
        StudentViewModel viewModel = (StudentViewModel) viewModel1;

            return true;
    }
}
