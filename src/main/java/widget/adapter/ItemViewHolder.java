/*
 * View holder that carries the ItemBinding created for its row, whose root is the holder's view.
 */
package widget.adapter;

import android.view.View;

import binding.ItemBinding;
import widget.layout.RecyclerViewHolder;

/**
 * 适配器的viewHolder
 */
public final class ItemViewHolder extends RecyclerViewHolder {

    public ItemBinding binding;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
