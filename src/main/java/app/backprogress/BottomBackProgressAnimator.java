/*
 * Shrinks a container anchored to the bottom while a back gesture progresses, then animates it
 * back. updateProgress scales the view by at most the configured pixel distances around its bottom
 * edge and counter-scales each child vertically; createRestoreAnimator returns one AnimatorSet
 * taking all those scales back to 1.
 */
package app.backprogress;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.easing.EasingInterpolator;
import app.motion.MotionMath;

import com.ralvovio.kgarabic.R;

public final class BottomBackProgressAnimator extends BackAnimationHelper {

    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BottomBackProgressAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance =
                resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance =
                resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final void updateProgress(float progress) {
        float mappedProgress = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float width = (float) view.getWidth();
        float height = (float) view.getHeight();
        // A view of zero width or height is left untouched, which also avoids dividing by zero
        // below.
        if (!(width <= 0.0F) && !(height <= 0.0F)) {
            // Pixel distances become scale fractions: with a 400 px width and a 24 px distance,
            // scaleX reaches 1 - 0.06 = 0.94 at full mapped progress.
            float scaleX = maxScaleXDistance / width;
            float scaleY = maxScaleYDistance / height;
            float scaleXProgress = MotionMath.lerp(0.0F, scaleX, mappedProgress);
            float scaleYProgress = MotionMath.lerp(0.0F, scaleY, mappedProgress);
            float figureScaleX = 1.0F - scaleXProgress;
            float figureScaleY = 1.0F - scaleYProgress;
            view.setScaleX(figureScaleX);
            // A pivot at the bottom edge keeps that edge fixed while the top moves down.
            view.setPivotY(height);
            view.setScaleY(figureScaleY);
            ViewGroup variableView = view instanceof ViewGroup ? (ViewGroup) view : null;
            if (variableView != null) {
                for (int i = 0; i < variableView.getChildCount(); ++i) {
                    View figure = variableView.getChildAt(i);
                    // Each child pivots on the container's top edge, expressed in the child's own
                    // coordinates.
                    figure.setPivotY(-(float) figure.getTop());
                    // Parent Y times child Y equals parent X, so content shrinks evenly: scaleX
                    // 0.94 and scaleY 0.97 give a child scaleY of about 0.969.
                    float childScaleY =
                            figureScaleY == 0.0F ? 1.0F : figureScaleX / figureScaleY;
                    figure.setScaleY(childScaleY);
                }
            }
        }
    }

    public final AnimatorSet createRestoreAnimator() {
        AnimatorSet set = new AnimatorSet();
        View view = this.view;
        float[] values = new float[]{1.0F};
        // A single target value animates from whatever the current scale is to 1.
        Animator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, values);
        Animator scaleY =
                ObjectAnimator.ofFloat(view, View.SCALE_Y, values);
        set.playTogether(scaleX, scaleY);
        ViewGroup variableView = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (variableView != null) {
            for (int i = 0; i < variableView.getChildCount(); ++i) {
                View figure = variableView.getChildAt(i);
                set.playTogether(ObjectAnimator.ofFloat(figure, View.SCALE_Y, 1.0F));
            }
        }
        set.setInterpolator(new EasingInterpolator());
        return set;
    }
}
