/*
 * Binds a three-tab header with a ViewPager2. mapBindings fills 9 slots from the id table, and the
 * constructor passes the three tab layouts, their titles and the pager to the superclass. The
 * dirty-flag word goes from -1 to 0x2 through invalidateAll and is cleared by executeBindings,
 * which updates no view; hasPendingBindings reports any non-zero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.HomeWorksViewModel;

public final class TabsBinding extends AbstractPagerBinding {
 
    public long mDirtyFlags;

    public TabsBinding(View view) {
        // Nine slots cover the root at index 0 and the mapped ids at indices 1 to 8.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private TabsBinding(final View view, Object[] objArr) {
        // Layouts sit at even slots 2, 4 and 6, and their titles at the following odd slots 3, 5
        // and 7. For example, R.id.layout2 maps to 4 and R.id.tabTitleTV2 maps to 5, so the second
        // tab's pair is objArr[4] and objArr[5]. The pager is at slot 8.
        super((Object) null, view, (LinearLayout) objArr[2], (LinearLayout) objArr[4], (LinearLayout) objArr[6], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[7], (ViewPager2) objArr[8]);
        mDirtyFlags = -1;

        AppCompatTextView titleHintTextView = (AppCompatTextView) objArr[1];
        ((LinearLayout) objArr[0]).setTag((Object) null);
        view.setTag(com.ralvovio.kgarabic.R.id.dataBinding, this);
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
        // onFieldChange always returns false, so no field change marks this binding dirty.
        default: return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel1) {
        // A non-HomeWorksViewModel argument throws ClassCastException; otherwise true is returned
        // for any variableId.
        HomeWorksViewModel viewModel = (HomeWorksViewModel) viewModel1;

            return true;
    }

 
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.titleHint, 1);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.layout1, 2);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.tabTitleTV1, 3);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.layout2, 4);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.tabTitleTV2, 5);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.layout3, 6);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.tabTitleTV3, 7);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.viewpager, 8);
    }

}
