package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Concrete controls binding built from views passed in. The constructor only forwards them to the
 * base.
 */
public final class RecordingControlsBindingImpl extends RecordingControlsBinding {
    public long mDirtyFlags;

    public RecordingControlsBindingImpl(Object dataBindingComponent, View rootView,
            AppCompatImageView backImageView, AppCompatImageView bookmarkImageView,
            AppCompatImageView startRecordingImageView, AppCompatImageView playImageView,
            AppCompatImageView uploadImageView, ConstraintLayout deleteLayout,
            AppCompatImageView deleteImageView, AppCompatImageView pauseImageView,
            AppCompatImageView unfavoritesImageView
            ) {
        super(dataBindingComponent, rootView, backImageView, bookmarkImageView,
                startRecordingImageView, playImageView, uploadImageView,
                deleteLayout, deleteImageView, pauseImageView, unfavoritesImageView);
    }

    @Override
    public void k0() {
        synchronized (this) {
            // k0 clears only this binding's own flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean n0() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void r0() {
        synchronized(this) {
            // Only bit 0x1 is set here. SpeakingRecordingBinding calls this r0 from its own r0.
            mDirtyFlags = 0x1L;
        }
        w0();
    }

    @Override
    public boolean u0(int viewModelFlags,
                                   int bindingId,
                                   Object changedObject) {
        switch (viewModelFlags) {
        // u0 always returns false.
        default: return false;
        }
    }

    @Override
    public boolean y0(androidx.lifecycle.g1_2 viewModel1) {
            // Any view model is accepted, including null, and the result is always true.
            return true;
    }

 
    /**
     * Maps each control's resource id to a slot from 1 to 8.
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
}
