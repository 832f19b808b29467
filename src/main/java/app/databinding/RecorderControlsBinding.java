/*
 * Concrete binding for the recorder controls that observes nothing: executeBindings only clears
 * the flags, and setVariable ignores its value. Unlike the other bindings here, it takes its views
 * ready-made through its constructor, and mapViews returns the slot array that mapBindings builds
 * from sViewsWithIds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;

import com.ralvovio.kgarabic.R;

public final class RecorderControlsBinding extends AbstractRecorderControlsBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag set; it keeps hasPendingBindings true until the next
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object viewModelHolder) {
        return true;
    }

    /**
     * Views pass straight through in the parent's order: close, bookmark, delete, pause, play,
     * controls bar, record, stop, submit.
     */
    public RecorderControlsBinding(final Object object, final View view, final AppCompatImageView appCompatImageView, final AppCompatImageView appCompatImageView2, final AppCompatImageView appCompatImageView3, final AppCompatImageView appCompatImageView4, final AppCompatImageView appCompatImageView5, final ConstraintLayout constraintLayout, final AppCompatImageView appCompatImageView6, final AppCompatImageView appCompatImageView7, final AppCompatImageView appCompatImageView8) {
        super(object, view, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, constraintLayout, appCompatImageView6, appCompatImageView7, appCompatImageView8);
    }

    static {
        ((SparseIntArray)(sViewsWithIds = new SparseIntArray())).put(R.id.backImageView, 1);
        RecorderControlsBinding.sViewsWithIds.put(R.id.bookmarkImageView, 2);
        RecorderControlsBinding.sViewsWithIds.put(R.id.startRecordingImageiew, 3);
        RecorderControlsBinding.sViewsWithIds.put(R.id.playImageView, 4);
        RecorderControlsBinding.sViewsWithIds.put(R.id.uploadImageView, 5);
        RecorderControlsBinding.sViewsWithIds.put(R.id.deleteImageView, 6);
        RecorderControlsBinding.sViewsWithIds.put(R.id.stopImageView, 7);
        RecorderControlsBinding.sViewsWithIds.put(R.id.pauseImageView, 8);
    }

    /**
     * Maps the layout's views to their slots (see sViewsWithIds); the mapper builds the binding
     * from them.
     */
    public static Object[] mapViews(View root, int numBindings) {
        // numBindings must exceed 8, the largest mapped slot; a value of 9 covers slots 0 through
        // 8.
        return mapBindings(null, root, numBindings, null, sViewsWithIds);
    }
}
