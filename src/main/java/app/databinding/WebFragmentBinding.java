/*
 * Concrete data binding for a layout holding a WebView and an included state layout. The public
 * constructor maps four slots from the root. The private one binds slot 2 through
 * EmptyLayoutBinding.bind, casts slot 3 to WebView, and clears the tags on the scroll view and
 * frame in slots 0 and 1. It then tags the root with this binding and schedules a first pass.
 * setVariable keeps nothing, so executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.ralvovio.kgarabic.R;

import common.EmptyLayoutBinding;

import app.recording.ui.AudioRecordViewModel;

public final class WebFragmentBinding extends AbstractWebBinding {

    /**
     * Only slots 2 and 3 have ids listed; mapBindings places slots 0 and 1 without an id entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    public long mDirtyFlags = -1L;

    public WebFragmentBinding(View root) {
        // Four slots: the highest mapped index, 3, plus one.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private WebFragmentBinding(View root, Object[] bindings) {
        super(null, root, (EmptyLayoutBinding) (bindings[2] != null ? EmptyLayoutBinding.bind((View) bindings[2]) : null),
                (WebView) bindings[3]);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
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
        // A non-null value that is not an AudioRecordViewModel throws ClassCastException; any
        // other value returns true and nothing is stored.
        AudioRecordViewModel webViewModel = (AudioRecordViewModel) viewModel;
        return true;
    }
}
