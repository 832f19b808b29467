/*
 * Lets a CoordinatorLayout child keep a vertical offset across layout passes. onLayoutChild lays
 * the child out, records the new position in a ViewOffsetHelper and reapplies the stored offset on
 * top of it.
 */
package app.ui.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public int pendingOffset;
    public ViewOffsetHelper viewOffsetHelper;

    public ViewOffsetBehavior() {
        this.pendingOffset = 0;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChildView(parent, child, layoutDirection);
        // The helper is created on the first layout, so getTopAndBottomOffset reports 0 until
        // then.
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewOffsetHelper(child);
        }
        ViewOffsetHelper viewOffsetHelper = this.viewOffsetHelper;
        // The position is recorded again after every layout, so the offset is measured from the
        // new layout and not applied twice.
        viewOffsetHelper.layoutTop = viewOffsetHelper.view.getTop();
        viewOffsetHelper.layoutLeft = viewOffsetHelper.view.getLeft();
        this.viewOffsetHelper.applyOffsets();
        int pendingOffset = this.pendingOffset;
        // A pending offset is applied once and then cleared.
        if (pendingOffset != 0) {
            this.viewOffsetHelper.setOffset(pendingOffset);
            this.pendingOffset = 0;
        }
        return true;
    }

    public final int getTopAndBottomOffset() {
        ViewOffsetHelper viewOffsetHelper = this.viewOffsetHelper;
        return viewOffsetHelper != null ? viewOffsetHelper.offset : 0;
    }

    /**
     * Default layout; HeaderScrollingViewBehavior overrides it to place the child below its
     * header.
     */
    public void layoutChildView(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public ViewOffsetBehavior(int ignored) {
        this.pendingOffset = 0;
    }
}
