/*
 * Drag callback for a SwipeDismissBehavior that keeps the child's top fixed and limits its left
 * edge to one width from where the drag began. It fades the child with distance, and on release it
 * aims it one full width aside or back to the start. r records the pointer and starting left edge
 * that y, t, u and a then use, and u clears the pointer so a new capture can begin. After release,
 * a DismissRunnable is posted whenever behavior.a.o accepts the target.
 */
package ui.swipe;

import android.view.View;
import android.view.ViewParent;

import com.bumptech.glide.d_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import n0.a1_2;
import n0.j0_2;
import n0.k0_2;

public final class SwipeDismissDragCallback extends d_2 {

    public final SwipeDismissBehavior behavior;
    /**
     * The value -1 means no pointer currently holds the child.
     */
    public int activePointerId = -1;
    public int originX;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean y(View child, int pointerId) {
        // A second pointer cannot take over a captured child, and capture also needs
        // behavior.w(child) to return true.
        return (activePointerId == -1 || activePointerId == pointerId)
                && behavior.w(child);
    }

    @Override
    public void r(View child, int activePointerId) {
        this.activePointerId = activePointerId;
        originX = child.getLeft();

        ViewParent parent = child.getParent();
        if (parent != null) {
            // c is true only for the duration of the requestDisallowInterceptTouchEvent call.
            behavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.c = false;
        }
    }

    @Override
    public void s(int state) {
        behavior.getClass();
    }

    @Override
    public void t(View child, int left, int top) {
        // Example: width 200 with f 0.1 and g 0.6 gives distances 20 and 120, and a left edge 70
        // px from originX yields alpha 1 - 50/100 = 0.5.
        float startAlphaDistance = child.getWidth() * behavior.f;
        float endAlphaDistance = child.getWidth() * behavior.g;
        float distance = Math.abs(left - originX);

        if (distance <= startAlphaDistance) {
            child.setAlpha(1f);
        } else if (distance >= endAlphaDistance) {
            child.setAlpha(0f);
        } else {
            float alpha =
                    Math.min(
                            Math.max(
                                    0f, 1f - (distance - startAlphaDistance)
                                            / (endAlphaDistance - startAlphaDistance)),
                            1f);
            child.setAlpha(alpha);
        }
    }

    @Override
    public void u(View child, float xvel, float yvel) {
        int targetLeft;
        boolean dismiss = false;

        activePointerId = -1;

        int childWidth = child.getWidth();

        // A nonzero horizontal velocity decides by direction alone, and any direction value other
        // than 0, 1 or 2 leaves dismiss false.
        if (xvel != 0f) {
            WeakHashMap viewMap = a1_2.a;
            boolean isRtl = k0_2.d(child) == 1;

            int direction = behavior.d;
            if (direction == 2) { // any direction
                dismiss = true;
            } else if (direction == 0) { // start to end
                // When k0_2.d(child) returns 1, the sign tests for directions 0 and 1 are
                // mirrored.
                dismiss = isRtl ? xvel < 0f : xvel > 0f;
            } else if (direction == 1) { // end to start
                dismiss = isRtl ? xvel > 0f : xvel < 0f;
            }
        } else {
            // Without velocity, distance decides. For example, width 200 and e 0.5 give a
            // threshold of 100, so an offset of -120 dismisses.
            int offset = child.getLeft() - originX;
            int threshold = Math.round(child.getWidth() * behavior.e);
            dismiss = Math.abs(offset) >= threshold;
        }

        if (dismiss) {
            // The target is one width past originX on the side of a negative fling or of a
            // leftward offset. For example, origin 0, width 200 and offset -120 give a target of
            // -200.
            targetLeft =
                    (xvel < 0f || child.getLeft() < originX)
                            ? originX - childWidth
                            : originX + childWidth;
        } else {
            targetLeft = originX;
        }

        if (behavior.a.o(targetLeft, child.getTop())) {
            DismissRunnable r = new DismissRunnable(behavior, child, dismiss);
            WeakHashMap viewMap = a1_2.a;
            j0_2.m(child, r);
        }
    }

    @Override
    public int m(View child) {
        return child.getWidth();
    }

    @Override
    public int b(View child, int top) {
        return child.getTop(); // constant vertically
    }

    @Override
    public int a(View child, int left) {
        int min, max;

        WeakHashMap viewMap = a1_2.a;
        boolean isRtl = k0_2.d(child) == 1;

        // The allowed side of originX depends on d and swaps when k0_2.d(child) returns 1.
        // Example: origin 0, width 200, d 0 and no swap give the range 0 to 200, so a left of -50
        // becomes 0.
        if (behavior.d == 0) { // start to end
            if (isRtl) {
                min = originX - child.getWidth();
                max = originX;
            } else {
                min = originX;
                max = originX + child.getWidth();
            }
        } else if (behavior.d == 1) { // end to start
            if (isRtl) {
                min = originX;
                max = originX + child.getWidth();
            } else {
                min = originX - child.getWidth();
                max = originX;
            }
        } else {
            // Direction 2, or any other value, allows one width either side of originX.
            min = originX - child.getWidth();
            max = originX + child.getWidth();
        }

        return Math.min(Math.max(min, left), max);
    }

}
