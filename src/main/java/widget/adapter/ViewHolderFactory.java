package widget.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemBinding;

/**
 * Factory method for creating an {@link ItemBinding}.
 */
public interface ViewHolderFactory {
    /**
     * Called once per new holder. The root of the returned binding becomes the item view.
     */
    ItemBinding createHolder(RecyclerView parent);
}
