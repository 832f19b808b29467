/*
 * Handles keys for a MautherFragment. When the back key is released it calls confirmLeave and
 * consumes the event, and every other key or action is passed on by returning false.
 */
package app.recording.ui;

import android.view.KeyEvent;
import android.view.View;

import com.ralvovio.istartarabic.vvm.contentdisplay.webviews.MautherFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements View.OnKeyListener {
    public final MautherFragment fragment;

    public BackKeyListener(MautherFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        MautherFragment fragment = this.fragment;

        // 4 is the back key, 1 is the key-up action.
        if (i == 4) {
            // Throws if the key event is null.
            Intrinsics.checkNotNull(keyEvent);
            if (keyEvent.getAction() == 1) {
                fragment.confirmLeave();
                return true;
            }
        }

        return false;
    }
}
