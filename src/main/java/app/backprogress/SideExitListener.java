/*
 * After an exit animation, clears the view's horizontal translation and reruns updateSideProgress
 * at progress 0 with the gravity and swipe edge it was built with, resetting pivots and scales for
 * the next gesture.
 */
package app.backprogress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SideExitListener extends AnimatorListenerAdapter {

    public final SideBackProgressAnimator helper;

    public final boolean swipeEdgeIsLeft;

    public final int gravity;

    public SideExitListener(SideBackProgressAnimator sideBackProgressAnimator, boolean swipeEdgeIsLeft, int gravity) {
        this.helper = sideBackProgressAnimator;
        this.swipeEdgeIsLeft = swipeEdgeIsLeft;
        this.gravity = gravity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.helper.view.setTranslationX(0.0F);
        this.helper.updateSideProgress(this.gravity, 0.0F, this.swipeEdgeIsLeft);
    }
}
