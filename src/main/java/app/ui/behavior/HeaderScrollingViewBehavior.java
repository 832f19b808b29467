/*
 * Sizes and places a scrolling view below an AppBarLayout header inside a CoordinatorLayout.
 * onMeasureChild lets a match-parent or wrap-content child grow by the header's scroll range.
 * layoutChildView puts the child under the header's bottom edge and shifts it up by
 * getOverlapOffset, and offsetFromHeader records the gap left between header and child.
 * ViewOffsetBehavior.onLayoutChild calls layoutChildView and then reapplies the scroll offset.
 */
package app.ui.behavior;

import android.graphics.Rect;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

public abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior<View> {
    /**
     * Scratch rects reused on every layout: tempRect holds the available frame and destRect the
     * result after gravity is applied.
     */
    public final Rect destRect;
    public int offsetFromHeader;
    public int overlayTop;
    public final Rect tempRect;

    public HeaderScrollingViewBehavior() {
        this.tempRect = new Rect();
        this.destRect = new Rect();
        this.offsetFromHeader = 0;
    }

    @Override
    public final boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == -1 || childLpHeight == -2) {
            AppBarLayout header = AppBarLayout.ScrollingViewBehavior.findFirstDependency(coordinatorLayout.getDependencies(child));
            if (header != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A spec size of 0 falls back to the parent's current height. Otherwise, a header
                // that fits system windows adds the top and bottom insets back.
                if (availableHeight <= 0) {
                    availableHeight = coordinatorLayout.getHeight();
                } else {
                    boolean headerFitsSystemWindows = ViewCompat.getFitsSystemWindows(header);
                    if (headerFitsSystemWindows) {
                        WindowInsetsCompat parentInsets = coordinatorLayout.getLastWindowInsets();
                        if (parentInsets != null) {
                            availableHeight += parentInsets.getSystemWindowInsetTop() + parentInsets.getSystemWindowInsetBottom();
                        }
                    }
                }
                // Makes the child tall enough to fill the space once the header scrolls away.
                // Example: available 1000, scroll range 200 and header height 300 give 900 for a
                // plain behavior. The SearchBar behavior keeps 1200 and instead moves the child up
                // by 300.
                int heightMeasureSpec = header.getTotalScrollRange() + availableHeight;
                int topInset = header.getMeasuredHeight();
                if (this instanceof SearchBar.ScrollingViewBehavior) {
                    child.setTranslationY(-topInset);
                } else {
                    child.setTranslationY(0.0f);
                    heightMeasureSpec -= topInset;
                }
                // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is MeasureSpec.AT_MOST,
                // so MATCH_PARENT gets an exact height and WRAP_CONTENT an upper bound.
                coordinatorLayout.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, childLpHeight == -1 ? 1073741824 : Integer.MIN_VALUE));
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void layoutChildView(CoordinatorLayout parent, View child, int layoutDirection) {
        View header = AppBarLayout.ScrollingViewBehavior.findFirstDependency(parent.getDependencies(child));
        if (header != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int left = parent.getPaddingLeft() + lp.leftMargin;
            int top = header.getBottom() + lp.topMargin;
            int right = parent.getWidth() - parent.getPaddingRight();
            int rightMargin = lp.rightMargin;
            int right2 = right - rightMargin;
            int top2 = parent.getHeight() + header.getBottom();
            int bottom = parent.getPaddingBottom();
            int bottom2 = top2 - bottom;
            int bottomMargin = lp.bottomMargin;
            Rect frame = this.tempRect;
            frame.set(left, top, right2, bottom2 - bottomMargin);
            WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null) {
                // When the parent applies window insets and the child does not, the frame is
                // narrowed by the left and right system insets.
                boolean applyInsets = ViewCompat.getFitsSystemWindows(parent);
                if (applyInsets) {
                    if (!ViewCompat.getFitsSystemWindows(child)) {
                        int frameLeft = frame.left;
                        frame.left = parentInsets.getSystemWindowInsetLeft() + frameLeft;
                        frame.right -= parentInsets.getSystemWindowInsetRight();
                    }
                }
            }
            Rect accessor = this.destRect;
            int gravity = lp.gravity;
            // 8388659 is Gravity.START | Gravity.TOP, the placement used when the child sets no
            // gravity of its own.
            GravityCompat.apply(gravity == 0 ? 8388659 : gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), frame, accessor, layoutDirection);
            int overlap = getOverlapOffset(header);
            // The overlap raises both edges, so the child's height is unchanged; offsetFromHeader
            // is taken from the position before that shift.
            child.layout(accessor.left, accessor.top - overlap, accessor.right, accessor.bottom - overlap);
            int destTop = accessor.top;
            int headerBottom = header.getBottom();
            this.offsetFromHeader = destTop - headerBottom;
            return;
        }
        parent.onLayoutChild(child, layoutDirection);
        this.offsetFromHeader = 0;
    }

    // Pixels by which the child overlaps the header, scaled by how far the header has scrolled.
    public final int getOverlapOffset(View header) {
        // An overlayTop of 0 means no overlap. For an AppBarLayout the ratio is 1 at offset 0 and
        // falls to 0 when the offset reaches minus the scroll range; any other header gives 0.
        // Example: range 200, no pre-scroll and offset -50 give a ratio of 0.75, so an overlayTop
        // of 40 becomes 30. The clamp keeps the result between 0 and overlayTop.
        if (this.overlayTop != 0) {
            float offsetRatio = 0.0f;
            if (header instanceof AppBarLayout) {
                AppBarLayout appBarLayout = (AppBarLayout) header;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int preScrollDown = appBarLayout.getDownNestedPreScrollRange();
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                int offset = behavior instanceof AppBarLayout.BaseBehavior ? ((AppBarLayout.BaseBehavior) behavior).getTopBottomOffsetForScrollingSibling() : 0;
                // While the header's down pre-scroll range still covers the range plus the offset,
                // the overlap is removed entirely.
                if (preScrollDown != 0 && totalScrollRange + offset <= preScrollDown) {
                    offsetRatio = 0.0f;
                } else {
                    int otherRange = totalScrollRange - preScrollDown;
                    offsetRatio = otherRange != 0 ? 1.0f + (offset / (float) otherRange) : 0.0f;
                }
            }
            int overlay = this.overlayTop;
            int overlay2 = (int) (offsetRatio * overlay);
            return MathUtils.clamp(overlay2, 0, overlay);
        }
        return 0;
    }

    /**
     * Alternate constructor: its argument is not used, and the superclass receives 0.
     */
    public HeaderScrollingViewBehavior(int ignored) {
        super(0);
        this.tempRect = new Rect();
        this.destRect = new Rect();
        this.offsetFromHeader = 0;
    }
}
