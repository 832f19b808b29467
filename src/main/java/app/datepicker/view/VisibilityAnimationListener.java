/*
 * Switches a date list's visibility at the edges of the fades started by DatePickerLayout's fadeIn
 * and fadeOut, so a faded-out list ends up gone and a fading-in list is visible from its first
 * frame.
 */
package app.datepicker.view;

import android.view.View;
import android.view.animation.Animation;

import app.datepicker.widget.BaseListView;

/** Mode 0 hides the view when the animation ends; any other mode shows it when the animation starts. */
public final class VisibilityAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final View view;

    public VisibilityAnimationListener(BaseListView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override 
    public final void onAnimationEnd(Animation animation) {
        switch (mode) {
            case 0:
                // 8 is View.GONE: the hidden list takes no space and no touches.
                view.setVisibility(8);
                return;
            default:
                return;
        }
    }

    @Override 
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override 
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                return;
            default:
                view.setVisibility(0);
                return;
        }
    }
}
