/*
 * Binds a scrolling page with a WebView and an optional empty-state include. mapBindings fills 4
 * slots, and the empty layout is bound through EmptyLayoutBinding.bind only when slot 2 holds a
 * view. The dirty-flag word goes from -1 to 0x2 via invalidateAll, then to 0 in executeBindings,
 * which writes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.ralvovio.kgarabic.R;


import common.EmptyLayoutBinding;
import app.recording.ui.AudioRecordViewModel;

public final class WebPageBinding extends WebViewBinding2 {
 
    public long mDirtyFlags;

    public WebPageBinding(View view) {
        // Slots: 0 is the root NestedScrollView, 1 is a FrameLayout not listed in sViewsWithIds, 2
        // is R.id.empty_layout and 3 is R.id.webView.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, (IncludedLayouts) null, sViewsWithIds));
    }

    private WebPageBinding(final View view, Object[] objArr) {
        // When slot 2 is null, includedLayout is null, so callers must check it before use.
        super((Object) null, view, objArr[2] != null ? EmptyLayoutBinding.bind((View) objArr[2]) : null, (WebView) objArr[3]);
        mDirtyFlags = -1;

        ((NestedScrollView) objArr[0]).setTag((Object) null);
        ((FrameLayout) objArr[1]).setTag((Object) null);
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
        // Casts to AudioRecordViewModel, so a different type throws ClassCastException; true is
        // returned for any variableId.
        AudioRecordViewModel viewModel = (AudioRecordViewModel) viewModel1;

            return true;
    }

 
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

}
