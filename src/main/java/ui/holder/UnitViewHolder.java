package ui.holder;

import android.view.View;

import widget.layout.RecyclerViewHolder;

/**
 * Adds no state beyond what RecyclerViewHolder holds.
 */
public final class UnitViewHolder extends RecyclerViewHolder {
    public static final int CLASS_INIT;

    public UnitViewHolder(View view) {
        super(view);
    }

    static {
        // Always 0.
        CLASS_INIT = 0;
    }
}
