/*
 * Scales a container anchored to the left or right edge during a back gesture. updateSideProgress
 * widens the view when the swipe comes from its anchored edge and narrows it otherwise, always
 * shortens it vertically, and pivots it on the anchored edge. Children are counter-scaled so their
 * content keeps equal horizontal and vertical scale; SideExitListener calls it with progress 0
 * once an exit animation ends.
 */
package app.backprogress;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.motion.MotionMath;
import app.view.LayoutDirectionHelper;
import app.view.ViewHelper;

import com.ralvovio.kgarabic.R;

import java.util.WeakHashMap;

public final class SideBackProgressAnimator extends BackAnimationHelper {

    public final float maxScaleXShrinkDistance;
    public final float maxScaleXGrowDistance;
    public final float maxScaleYDistance;

    public SideBackProgressAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXShrinkDistance =
                resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.maxScaleXGrowDistance =
                resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxScaleYDistance =
                resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void updateSideProgress(
            int gravity, float progress, boolean swipeEdgeIsLeft) {
        float mappedProgress = this.interpolator.getInterpolation(progress);
        WeakHashMap viewMap = ViewHelper.viewMap;
        View view = this.view;
        // Mask 3 keeps the horizontal gravity bits; 3 itself is left
        boolean gravityIsLeft =
                (Gravity.getAbsoluteGravity(gravity, LayoutDirectionHelper.getLayoutDirection(view)) & 3) == 3;
        // getAbsoluteGravity has already turned start and end into left and right for the view's
        // layout direction. Anchored left and swiped from the left grows; swiped from the right
        // shrinks.
        boolean shouldScaleWithSwipe = swipeEdgeIsLeft == gravityIsLeft;
        int width = view.getWidth();
        int height = view.getHeight();
        float widthFloat = (float) width;
        if (!(widthFloat <= 0.0F) && !((float) height <= 0.0F)) {
            float maxXProgressDistance;

            // Pixel distances become fractions of the size: a 12 px grow distance on a 300 px
            // width gives 0.04, so scaleX reaches 1.04.
            float maxXShrinkProgressDistance = this.maxScaleXShrinkDistance / widthFloat;
            float maxXGrowProgressDistance = this.maxScaleXGrowDistance / widthFloat;
            float maxYProgressDistance = this.maxScaleYDistance / (float) height;
            if (shouldScaleWithSwipe) {
                maxXProgressDistance = maxXGrowProgressDistance;
            } else {
                maxXProgressDistance = -maxXShrinkProgressDistance;
            }
            float xDisplacementVal = MotionMath.lerp(0.0F, maxXProgressDistance, mappedProgress);
            float yDisplacementVal = MotionMath.lerp(0.0F, maxYProgressDistance, mappedProgress);
            // The view pivots on its anchored edge, so that edge stays put.
            float pivotX = gravityIsLeft ? 0F : widthFloat;
            view.setPivotX(pivotX);
            float figureScaleX = 1.0F + xDisplacementVal;
            view.setScaleX(figureScaleX);
            // pivotX is reused here to hold the vertical scale, and the child loop divides by it.
            pivotX = 1.0F - yDisplacementVal;
            view.setScaleY(pivotX);
            ViewGroup variableView = view instanceof ViewGroup ? (ViewGroup) view : null;
            if (variableView != null) {
                for (int i = 0; i < variableView.getChildCount(); ++i) {
                    View figure = variableView.getChildAt(i);
                    float pivotXFigure;
                    if (gravityIsLeft) {
                        // Left-anchored: the pivot sits at the container's right edge in child
                        // coordinates, width minus left; a child at left 20 in a 300 px container
                        // gets 280.
                        pivotXFigure = (float) (width - figure.getRight());
                        pivotXFigure += (float) figure.getWidth();
                    } else {
                        pivotXFigure = -(float) figure.getLeft();
                    }
                    float childScaleX;
                    figure.setPivotX(pivotXFigure);
                    figure.setPivotY(-(float) figure.getTop());
                    if (shouldScaleWithSwipe) {
                        // Growing case: children scale by 1 - d against the parent's 1 + d, so
                        // with d = 0.04 the net width factor is 0.9984.
                        childScaleX = 1.0F - xDisplacementVal;
                    } else {
                        childScaleX = 1.0F;
                    }
                    // Makes the child's net vertical scale equal its net horizontal scale,
                    // figureScaleX times childScaleX.
                    float childScaleY =
                            pivotX == 0.0F ? 1.0F : figureScaleX / pivotX * childScaleX;
                    figure.setScaleX(childScaleX);
                    figure.setScaleY(childScaleY);
                }
            }
        }
    }
}
