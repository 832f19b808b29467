/*
 * Moves a view to its recorded layout top plus a vertical offset and returns it to its recorded
 * left edge.
 */
package app.ui.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int offset;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        View view = this.view;
        // Shifts the view by the difference between the wanted and the current offset. Example:
        // layoutTop 100, offset 20 and a current top of 110 move it 10 to reach 120.
        int curOffset = this.offset - (view.getTop() - this.layoutTop);
        ViewCompat.offsetTopAndBottom(view, curOffset);
        int leftDiff = 0 - (view.getLeft() - this.layoutLeft);
        ViewCompat.offsetLeftAndRight(view, leftDiff);
    }

    /**
     * Returns true only when the offset changed, and moves the view only in that case.
     */
    public final boolean setOffset(int offset) {
        if (this.offset != offset) {
            this.offset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
