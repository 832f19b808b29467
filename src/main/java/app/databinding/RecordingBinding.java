/*
 * Binds a recording screen that contains an included recorder-controls layout, a web view and an
 * empty-state section. The constructor maps the views, checks that the recording view has its
 * required children, and registers the included binding as contained in this one. executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner each pass the call on to recordingLayout
 * as well, which keeps the included binding in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ralvovio.kgarabic.R;

import common.EmptyLayoutBinding;

import app.recording.ui.AudioRecordViewModel;
import androidx.viewbinding.ViewBindings;

public final class RecordingBinding extends WebViewBinding {

    /**
     * Include table for mapBindings, sized for its 6 slots. Entry 0, filled below, says the view
     * in slot 0 includes recording_layout and that its binding goes into slot 4.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(6);
    public static final SparseIntArray VIEW_IDS;

    static {
        String[] layoutNames = {"recording_layout"};
        int[] indexes = {4};
        int[] layoutIds = {R.layout.recording_layout};
        ((String[][]) INCLUDES.layouts)[0] = layoutNames;
        ((int[][]) INCLUDES.indexes)[0] = indexes;
        ((int[][]) INCLUDES.layoutIds)[0] = layoutIds;
        VIEW_IDS = new SparseIntArray();
        // Slots 2, 3 and 5 are found by id. Slot 4 comes from the include table, and slots 0 and 1
        // are the root views whose tags the constructor clears.
        VIEW_IDS.put(R.id.empty_layout, 2);
        VIEW_IDS.put(R.id.recording_view, 3);
        VIEW_IDS.put(R.id.webView, 5);
    }

    public long dirtyFlags = -1L;

    public RecordingBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, INCLUDES, VIEW_IDS));
    }

    private RecordingBinding(View root, Object[] bindings) {
        // Slot 4 holds the binding created for the included layout, which is why it is cast to a
        // binding type rather than a view.
        super(null, root, bindings[2] != null ? EmptyLayoutBinding.bind((View) bindings[2]) : null,
                (AbstractRecorderControlsBinding) bindings[4], (WebView) bindings[5]);
        // the recording view must contain its duration and title views
        Object recordingView = bindings[3];
        // The check runs only when the recording view exists, and then both of its child views are
        // required.
        if (recordingView != null) {
            View recordingRoot = (View) recordingView;
            int id = R.id.recordingDurationTextView;
            boolean complete = false;
            // Example: if the duration view is found but recordingTitle is missing, id is left at
            // R.id.recordingTitle and complete is false, so the exception names recordingTitle. A
            // missing duration view names that id instead.
            if ((AppCompatTextView) ViewBindings.findChildViewById(recordingRoot, id) != null) {
                // The cast requires the recording view to be a LinearLayout; otherwise it throws
                // ClassCastException.
                LinearLayout recordingRootLayout = (LinearLayout) recordingRoot;
                id = R.id.recordingTitle;
                complete = (AppCompatTextView) ViewBindings.findChildViewById(recordingRoot, id) != null;
            }
            if (!complete) {
                String resourceName = recordingRoot.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        ViewDataBinding binding_4 = this.recordingLayout;
        if (binding_4 != null) {
            // Links the included binding to this one in the data-binding library so that it is
            // handled as part of this binding.
            setContainedBinding(binding_4);
        }

        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 4, replacing the initial -1, and invalidates the included binding
        // too.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // This binding binds no expressions itself, so the pass only runs whatever the included
        // layout has pending.
        executeBindingsOn(this.recordingLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here, so this binding's pass is
        // not skipped while the child still has work.
        if (this.recordingLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating the child too makes a full rebind reach the included layout.
        this.recordingLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                AbstractRecorderControlsBinding recorderControls = (AbstractRecorderControlsBinding) object;
                // Local field 0 is the only one declared, since WebViewBinding passes a count of
                // 1. A change with fieldId 0 sets bit 1 and reports true.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so the live data it observes follows this
        // screen's lifecycle.
        this.recordingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object unused) {
        // Only the cast is performed, and true is returned for any variableId.
        AudioRecordViewModel viewModel = (AudioRecordViewModel) unused;
        return true;
    }
}
