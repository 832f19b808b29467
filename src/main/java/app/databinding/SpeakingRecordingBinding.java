/*
 * Binds a speaking screen whose root contains an included recording-controls layout. mapBindings
 * fills 6 slots and binds the include's views into a RecordingControlsBinding at slot 1. The
 * parent keeps its own dirty-flag word and forwards invalidation, execution, pending checks and
 * the lifecycle owner to the included binding, so the two stay in step. A change reported for
 * local field 0 sets bit 0x1 and makes the parent pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;


import app.listening.SpeakingViewModel;

public final class SpeakingRecordingBinding extends RecordingBinding2 {
 
    public long mDirtyFlags;

    public SpeakingRecordingBinding(View view) {
        // Six slots: 0 is the root LinearLayout, 1 is the included binding described by sIncludes,
        // and 2 to 5 are the views in sViewsWithIds.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, sIncludes, sViewsWithIds));
    }

    private SpeakingRecordingBinding(final View view, Object[] objArr) {
        // objArr[1] is a binding object, not a view, because sIncludes marks index 1 as an
        // included layout.
        super((Object) null, view, (RecordingControlsBinding) objArr[1], (ImageView) objArr[2], (AppCompatTextView) objArr[3], (AppCompatImageView) objArr[5]);
        mDirtyFlags = -1;

        AppCompatTextView durationSizeHintTextView = (AppCompatTextView) objArr[4];
        // Link the included controls binding back to this containing binding.
        androidx.databinding.ViewDataBinding includedBinding = recordingControls;
        if (includedBinding != null) {
            // Makes the included binding's rebind requests go through this containing binding
            // instead of being scheduled on their own.
            setContainedBinding(includedBinding);
        }
        ((LinearLayout) objArr[0]).setTag((Object) null);
        view.setTag(com.ralvovio.kgarabic.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after clearing this binding's flags, so one
        // executeBindings call settles both.
        executeBindingsOn(recordingControls);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock. A pending included binding makes the parent pending even when the
        // parent's own flags are 0.
        if (recordingControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 sits apart from bit 0x1, which onFieldChange sets for the included binding, so the two
            // markers never overlap.
            mDirtyFlags = 0x4L;
        }
        // The included binding is reset before requestRebind, so both are pending together.
        recordingControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int viewModelFlags, Object changedObject, int bindingId) {
        switch (viewModelFlags) {
        // Local field 0 is the included controls binding. Only bindingId 0, the all-fields id,
        // sets 0x1 and returns true; any other id or field returns false. Example: after
        // invalidateAll sets 0x4, such a change gives 0x5, and executeBindings returns it to 0.
        case 0 :
            RecordingControlsBinding recordingControlsBinding = (RecordingControlsBinding) changedObject;
            if (bindingId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding observes under the parent's
        // lifecycle.
        recordingControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel1) {
        SpeakingViewModel viewModel = (SpeakingViewModel) viewModel1;

            return true;
    }

 
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The outer arrays are sized 6 to match the slot count. Entry 0 describes the includes
        // under the root view, and here it places recording_layout_speaking in slot 1.
        sIncludes = new IncludedLayouts(6);
        String[] layoutNames = {"recording_layout_speaking"};
        int[] indexes = {1};
        int[] layoutIds = {com.ralvovio.kgarabic.R.layout.recording_layout_speaking};
        ((String[][]) sIncludes.layouts)[0] = layoutNames;
        ((int[][]) sIncludes.indexes)[0] = indexes;
        ((int[][]) sIncludes.layoutIds)[0] = layoutIds;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.speaking_description_iv, 2);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.speaking_description_tv, 3);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.duration_size_hint_tv, 4);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.speaking_iv, 5);
    }

}
