package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.l_2;
import androidx.lifecycle.g1_2;

import com.ralvovio.kgarabic.R;

import state.StateBinding;

import app.recording.ui.AudioRecordViewModel;

public final class WebFragmentBinding extends AbstractWebBinding {

    /**
     * Slot map. Slots 0 and 1 are the NestedScrollView root and a FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    public long mDirtyFlags = -1L;

    public WebFragmentBinding(View root) {
        // 4 slots cover indices 0 to 3.
        this(root, l_2.t0(root, 4, null, sViewsWithIds));
    }

    private WebFragmentBinding(View root, Object[] bindings) {
        super(null, root, (StateBinding) (bindings[2] != null ? StateBinding.bind((View) bindings[2]) : null),
                (WebView) bindings[3]);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // Same pending mark, 0x2, as the levels and home bindings.
            mDirtyFlags = 0x2L;
        }
        w0();
    }

    @Override
    public final boolean u0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean y0(g1_2 viewModel) {
        // Any view model that is not an AudioRecordViewModel throws ClassCastException; otherwise
        // this always returns true.
        AudioRecordViewModel webViewModel = (AudioRecordViewModel) viewModel;
        return true;
    }
}
