/*
 * Diff callback over two snapshots that the caller stores in oldItems and newItems before diffing;
 * mode 0 treats both as Object arrays and any other mode as Lists. Items count as the same by
 * equals, and their content counts as unchanged only when both positions hold the very same
 * instance.
 */
package widget.adapter;

import java.util.List;

import widget.layout.DiffUtilCallback;

public final class DiffCallback extends DiffUtilCallback {

    public Object oldItems;

    public Object newItems;

    /**
     * Fixed at construction; a mismatch with the stored snapshot types gives a ClassCastException.
     */
    public final int mode;

    public DiffCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        switch (mode) {

            case 0:

                Object oldItem = ((Object[]) oldItems)[oldItemPosition];
                Object newItem = ((Object[]) newItems)[newItemPosition];

                // Assumes non-null entries; a null old item throws NullPointerException.
                return oldItem.equals(newItem);

            default:

                Object oItem = ((List) oldItems).get(oldItemPosition);
                Object nItem = ((List) newItems).get(newItemPosition);

                return oItem.equals(nItem);
        }
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        switch (mode) {

            case 0:

                Object oldItem = ((Object[]) oldItems)[oldItemPosition];
                Object newItem = ((Object[]) newItems)[newItemPosition];

                // Identity check: an equal but newly created object counts as changed content, so
                // its row is rebound.
                return oldItem == newItem;

            default:

                Object oItem = ((List) oldItems).get(oldItemPosition);
                Object nItem = ((List) newItems).get(newItemPosition);

                return oItem == nItem;
        }
    }

    @Override
    public final int getNewListSize() {

        switch (mode) {

            case 0:
                return ((Object[]) newItems).length;

            default:
                return ((List) newItems).size();
        }
    }

    @Override
    public final int getOldListSize() {

        switch (mode) {

            case 0:
                return ((Object[]) oldItems).length;

            default:
                return ((List) oldItems).size();
        }
    }
}
