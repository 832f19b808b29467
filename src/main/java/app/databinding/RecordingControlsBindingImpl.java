/*
 * Concrete control-bar binding that keeps a dirty-flag word and an id-to-slot table. mDirtyFlags
 * starts at 0 because the constructor never sets it, becomes 0x1 when invalidateAll runs, and
 * returns to 0 in executeBindings; no view is written during binding. mapViews turns a root view
 * into the slot array built from the table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RecordingControlsBindingImpl extends RecordingControlsBinding {
    /**
     * Java's default of 0 applies here, so hasPendingBindings reports false until invalidateAll is
     * called.
     */
    public long mDirtyFlags;

    public RecordingControlsBindingImpl(Object dataBindingComponent, View rootView,
            AppCompatImageView backButton, AppCompatImageView bookmarkButton,
            AppCompatImageView discardButton, AppCompatImageView pauseButton,
            AppCompatImageView playButton, ConstraintLayout deleteLayout,
            AppCompatImageView recordButton, AppCompatImageView stopButton,
            AppCompatImageView sendButton
            ) {
        super(dataBindingComponent, rootView, backButton, bookmarkButton,
                discardButton, pauseButton, playButton,
                deleteLayout, recordButton, stopButton, sendButton);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // executeBindings clears only this binding's own flags.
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
            // Only bit 0x1 is set here. SpeakingRecordingBinding calls this invalidateAll from its own invalidateAll.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int viewModelFlags, Object changedObject, int bindingId) {
        switch (viewModelFlags) {
        // onFieldChange always returns false.
        default: return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel1) {
            // Returns true for any variableId without casting, so a value of any type is accepted.
            return true;
    }

 
    /**
     * Eight ids map to slots 1 to 8, leaving slot 0 for the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.backImageView, 1);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.bookmarkImageView, 2);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.startRecordingImageiew, 3);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.playImageView, 4);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.uploadImageView, 5);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.deleteImageView, 6);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.stopImageView, 7);
        sViewsWithIds.put(com.ralvovio.kgarabic.R.id.pauseImageView, 8);
    }

    /**
     * Maps the layout's views to their slots (see sViewsWithIds); the mapper builds the binding
     * from them.
     */
    public static Object[] mapViews(View root, int numBindings) {
        // Indices in the table run from 1 to 8, so the returned array holds all of them only when
        // numBindings is at least 9.
        return mapBindings(null, root, numBindings, null, sViewsWithIds);
    }
}
