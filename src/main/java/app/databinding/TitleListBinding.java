/*
 * Binds a list screen made of a title and a RecyclerView. mapBindings fills 3 slots using
 * sViewsWithIds2, and only the RecyclerView at slot 2 reaches the superclass. The dirty-flag word
 * is -1 at construction, 0x2 after invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.kgarabic.R;


import app.units.ui.ReportViewModel;

public final class TitleListBinding extends RecyclerBinding {
 
    public long mDirtyFlags;

    public TitleListBinding(View view) {
        // Three slots: the root LinearLayout at 0, R.id.titleTV at 1 and R.id.recyclerView at 2.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, (IncludedLayouts) null, sViewsWithIds2));
    }

    private TitleListBinding(View view, Object[] objArr) {
        super((Object) null, view, (RecyclerView) objArr[2]);
        mDirtyFlags = -1;

        AppCompatTextView titleTextView = (AppCompatTextView) objArr[1];
        ((LinearLayout) objArr[0]).setTag((Object) null);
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
        // Casts to ReportViewModel, so another type throws ClassCastException; true is returned
        // for any variableId.
        ReportViewModel viewModel = (ReportViewModel) viewModel1;

            return true;
    }

 
    public static final SparseIntArray sViewsWithIds2;
    static {
        sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds2.put(R.id.titleTV, 1);
        sViewsWithIds2.put(R.id.recyclerView, 2);
    }

}
