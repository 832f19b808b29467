/*
 * Layout params for RecyclerView children, extended with decoration insets, a dirty flag for them,
 * the owning view holder and an invalidate flag. Each constructor gives the params their own empty
 * inset Rect marked dirty.
 */
package widget.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets;
    public boolean insetsDirty;
    public RecyclerViewHolder viewHolder;

    public boolean pendingInvalidate = false;

    public RecyclerLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        decorInsets = new Rect();
        insetsDirty = true;
    }

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
        decorInsets = new Rect();
        insetsDirty = true;
    }

    public RecyclerLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        decorInsets = new Rect();
        insetsDirty = true;
    }

    public RecyclerLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        decorInsets = new Rect();
        insetsDirty = true;
    }

    public RecyclerLayoutParams(RecyclerLayoutParams source) {
        // The cast selects the LayoutParams overload, so only width and height carry over from
        // source; its margins, insets and holder are not copied.
        super((ViewGroup.LayoutParams) source);
        decorInsets = new Rect();
        insetsDirty = true;
    }
}
