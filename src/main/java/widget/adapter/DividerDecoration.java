/*
 * Draws a divider in the gap before each qualifying child of a RecyclerView with a
 * LinearLayoutManager and reserves that gap in getItemOffsets, so both methods must agree on which
 * positions get one. A position qualifies when predicate accepts it, or, with no predicate, when
 * it is past the first item, so the first row has no divider above it. A null divider disables
 * both drawing and offsets; any other layout manager throws IllegalStateException.
 */
package widget.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import widget.layout.ItemDecoration;
import widget.layout.RecyclerState;

/**
 * 分割线装饰器
 */
public final class DividerDecoration extends ItemDecoration {

    /**
     * The divider drawable to use.
     */
    public Drawable divider;

    /**
     * Size of the divider.
     */
    public int dividerSize;

    /**
     * When null, every position except 0 gets a divider.
     */
    public PositionPredicate predicate;

    /**
     * Draws horizontal or vertical dividers onto the parent RecyclerView.
     *
     * @param c      the {@link Canvas} onto which dividers will be drawn
     * @param parent the RecyclerView onto which dividers are being added
     */
    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        if (divider == null) {
            return;
        }

        int orientation;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            orientation = layoutManager.p;
        } else {
            throw new IllegalStateException(
                    "DividerItemDecoration can only be used with a LinearLayoutManager.");
        }

        final int childCount = parent.getChildCount();
        final int left;
        final int right;
        final int top;
        final int bottom;

        // Vertical lists span the divider across the parent's width inside its padding; horizontal
        // lists span its height inside padding. The other pair stays 0 here and is computed per
        // child.
        if (orientation == LinearLayoutManager.VERTICAL) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            top = 0;
            bottom = 0;
        } else {
            left = 0;
            right = 0;
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        for (int childViewIndex = 0; childViewIndex < childCount; childViewIndex++) {
            final View child = parent.getChildAt(childViewIndex);
            int position = RecyclerView.M(child);
            // Children without a position are skipped.
            if (position == RecyclerView.NO_POSITION)
                continue;

            if (predicate != null && predicate.accept(position)
                    || predicate == null && position > 0) {

                // The divider is drawn just before the child
                if (orientation == LinearLayoutManager.VERTICAL) {
                    // Translation is added so the divider follows animated children; e.g. a child
                    // at top 100 with translationY 0 and dividerSize 4 gets a divider from 96 to
                    // 100.
                    int bottom0 = (int) (child.getTop() + child.getTranslationY());
                    int top0 = bottom0 - dividerSize;
                    drawDivider(c, left, right, top0, bottom0, child);
                } else {
                    int right0 = (int) (child.getLeft() + child.getTranslationX());
                    int left0 = right0 - dividerSize;
                    drawDivider(c, left0, right0, top, bottom, child);
                }
            }
        }
    }

    private void drawDivider(Canvas c, int left, int right, int top, int bottom, View child) {
        // Saving and restoring around the clip keeps it from affecting later drawing on the
        // canvas.
        c.save();
        c.clipRect(left, top, right, bottom);

        // Matches the divider's opacity to the child's, e.g. alpha 0.5 gives 127; the drawable
        // keeps this alpha after drawing.
        int oldAlpha = (int) (255 * child.getAlpha());
        divider.setAlpha(oldAlpha);
        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
        c.restore();
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerState state) {
        // The parent's offsets are applied first; the early returns below leave them unchanged.
        super.getItemOffsets(outRect, view, parent, state);

        if (divider == null) {
            return;
        }

        int position = RecyclerView.M(view);
        if (position == RecyclerView.NO_POSITION)
            return;
        if (predicate != null && predicate.accept(position)
                || predicate == null && position > 0) {
            int orientation;
            if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                orientation = layoutManager.p;
            } else {
                throw new IllegalStateException(
                        "DividerItemDecoration can only be used with a LinearLayoutManager.");
            }

            if (orientation == LinearLayoutManager.VERTICAL) {
                // Only the leading edge is offset by dividerSize, matching the gap that onDraw
                // fills before the child.
                outRect.top = dividerSize;
            } else {
                outRect.left = dividerSize;
            }

        }
    }
}
