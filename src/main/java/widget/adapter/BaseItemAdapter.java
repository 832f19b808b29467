/*
 * Base for adapters over an ArrayList: handleItemClick sends a row click to the listener
 * registered for the item's exact class, then to the general listener, then updates selectedItems
 * by selectionMode. Each selection change is pushed to the row with notifyItemChanged and a
 * Boolean payload, TRUE when selected and FALSE when cleared.
 */
package widget.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.ItemCallback;
import selection.SelectionMode;

public abstract class BaseItemAdapter extends SimpleAdapter {

    public ArrayList items;

    public final HashMap<Class, ItemCallback> typeListeners = new HashMap<Class, ItemCallback>();

    public ItemCallback listener;

    public DiffCallback itemComparator;

    public final boolean enabled = true;


    public SelectionMode selectionMode = SelectionMode.NONE;

    public ArrayList selectedItems = new ArrayList();

    public BaseItemAdapter() {
        this.items = new ArrayList();
    }


    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so they shift when earlier items are inserted or removed.
        return position;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    public final void handleItemClick(final View view, int position) {

        // Ignore positions outside the items
        if (position < 0 || position > items.size()) {
            return;
        }

        // Get clicked item
        final Object item = items.get(position);

        // Notify the listener registered for the item's type
        ItemCallback callback = typeListeners.get(item.getClass());

        // Lookup by getClass means a listener registered for a superclass does not fire for
        // subclass items.
        if (callback != null) {
            callback.onItemClick(view, position, item);
        }

        if (listener != null) {
            listener.onItemClick(view, position, item);
        }

        // Listeners still fire for rows that are not focusable and clickable; only the selection
        // update skips them.
        if (selectionMode != SelectionMode.NONE && view.isFocusable() && view.isClickable()) {

            if (selectionMode == SelectionMode.SINGLE) {

                // remove previous
                if (selectedItems.size() > 0) {
                    // In SINGLE mode, clicking the already selected item clears and re-adds it, so
                    // it stays selected.
                    final int prev = items.indexOf(selectedItems.get(0));
                    selectedItems.clear();
                    notifyItemChanged(prev, Boolean.FALSE);
                }

                // add selected
                final int pos = items.indexOf(item);
                selectedItems.add(item);
                notifyItemChanged(pos, Boolean.TRUE);

            } else if (selectionMode == SelectionMode.MULTI) {

                // MULTI toggles the item's membership, compared by equals.
                final int selectedPos = selectedItems.indexOf(item);
                final int pos = items.indexOf(item);

                if (selectedPos != -1) {
                    selectedItems.remove(item);

                    // set false
                    notifyItemChanged(pos, Boolean.FALSE);

                } else {

                    selectedItems.add(item);

                    // set true
                    notifyItemChanged(pos, Boolean.TRUE);

                }
            }

        }
    }

}
