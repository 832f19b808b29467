/*
 * RecyclerView view holder that only wraps the given item view, adding no binding logic of its
 * own.
 */
package ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class UnitViewHolder extends RecyclerView.ViewHolder {
    public static final int CLASS_INIT;

    public UnitViewHolder(View view) {
        super(view);
    }

    static {
        CLASS_INIT = 0;
    }
}
