package widget.layout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import tree.TreeNode;

/**
 * Either collects prefetch (position, distance) pairs or, through recycleNode, builds a balanced
 * tree from nodes appended in order. buffer holds an int array in one use and a node stack in the
 * other, so mixing the two on one instance makes the casts throw.
 */
public final class LayoutPrefetchRegistry {

    /**
     * 预取数量
     */
    public int size;

    /**
     * Holds pairs of (layout position, pixel distance): index (2 * i) gives the
     * position and index (2 * i) + 1 the distance. {@link #recycleNode} uses it
     * as the stack of pending tree nodes instead.
     */
    public Object buffer;

    /**
     * Passed as the first argument to collectAdjacentPrefetchPositions. recycleNode uses up one
     * unit each time size would become even.
     */
    public int freeCount;

    public int pendingOps;

    /**
     * Appends a node to the balanced tree that is built from nodes added in order.
     *
     * @param node the node to append
     */
    public final void recycleNode(TreeNode node) {
        // Clear links and height so a reused node brings no stale children into the new tree.
        node.right = null;
        node.parent = null;
        node.left = null;
        node.height = 1;

        // While free units remain, an even size is skipped by counting a phantom slot. pendingOps
        // records how many phantoms the next merge has to account for.
        if (freeCount > 0 && (size & 1) == 0) {
            ++size;
            --freeCount;
            ++pendingOps;
        }
        // The stack is threaded through parent links, with buffer as its top.
        node.parent = (TreeNode) buffer;
        buffer = node;
        ++size;
        if (freeCount > 0 && (size & 1) == 0) {
            ++size;
            --freeCount;
            ++pendingOps;
        }
        // Each trailing run of 1 bits in size marks a completed subtree. For example, size 3
        // merges once at bit 4, and size 7 merges at bit 4 and again at bit 8.
        for (int bit = 4; (size & (bit - 1)) == bit - 1; bit *= 2) {
            switch (pendingOps) {
                case 0:
                    // Combine the top three nodes of the stack into one subtree
                    TreeNode xy = (TreeNode) buffer;
                    TreeNode xyl = xy.parent, xyll = xyl.parent;
                    xyl.parent = xyll.parent;
                    buffer = xyl;
                    xyl.left = xyll;
                    xyl.right = xy;
                    xyl.height = xy.height + 1;
                    xyll.parent = xyl;
                    xy.parent = xyl;
                    break;
                case 1:
                    // Attach the top node as the right child of the node below it
                    xy = (TreeNode) buffer;
                    xyl = xy.parent;
                    buffer = xyl;
                    xyl.right = xy;
                    xyl.height = xy.height + 1;
                    xy.parent = xyl;
                // Case 1 falls through here, so pendingOps is reset after the partial merge. Case
                // 2 only resets it.
                case 2:
                    pendingOps = 0;
                    break;
            }
        }

    }


    /**
     * Add a position that was prefetched and the distance it was from a particular RecyclerView.
     *
     * @param layoutPosition The position of the item which has been prefetched
     * @param pixelDistance  The distance the item is from the RecyclerView it is being
     *                       prefetched for, in pixels.
     */
    public final void addPosition(int layoutPosition, int pixelDistance) {
        if (layoutPosition < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        }

        if (pixelDistance < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }

        // Add it
        final int storagePosition = size * 2;
        // The first allocation holds two pairs, filled with -1 so unused slots never match a real
        // position.
        if (buffer == null) {
            buffer = new int[4];
            Arrays.fill((int[]) buffer, -1);
        } else if (storagePosition >= ((int[]) buffer).length) {
            // Not enough room, grow the array
            final int[] oldArray = (int[]) buffer;
            // Doubles the pair capacity. For example, size 2 in a length-4 array grows it to
            // length 8.
            buffer = new int[size * 4];
            System.arraycopy(oldArray, 0, buffer, 0, oldArray.length);
        }

        ((int[]) buffer)[storagePosition] = layoutPosition;
        ((int[]) buffer)[storagePosition + 1] = pixelDistance;

        ++size;
    }

    /**
     * Collect prefetch positions from the RecyclerView's layout manager.
     *
     * @param recyclerView The recyclerView requesting a prefetch
     * @param nested       whether to collect the initial positions instead of the adjacent ones
     */
    public final void collectPrefetchPositions(RecyclerView recyclerView, boolean nested) {
        // Reuses the existing array. Only the first size pairs are read, so resetting size
        // discards the previous pass.
        size = 0;
        if (buffer != null) {
            Arrays.fill((int[]) buffer, -1);
        }

        final RecyclerLayoutManager layoutManager = recyclerView.H;
        if ((recyclerView.G != null) && (layoutManager != null) && layoutManager.itemPrefetchEnabled) {
            if (nested) {
                if (!recyclerView.k.hasPendingUpdates()) {
                    layoutManager.collectInitialPrefetchPositions(recyclerView.G.getItemCount(), this);
                }
            } else if (!recyclerView.Q()) {
                layoutManager.collectAdjacentPrefetchPositions(freeCount, pendingOps, recyclerView.B0, this);
            }
            // Tracks the largest prefetch count seen and whether it came from a nested collection.
            // The view cache is resized only when this maximum grows.
            if (size > layoutManager.prefetchMaxCountObserved) {
                layoutManager.prefetchMaxCountObserved = size;
                layoutManager.prefetchMaxObservedInInitialPrefetch = nested;
                recyclerView.e.updateViewCacheSize();
            }
        }
    }

    /**
     * Check if the provided position has been added to this registry.
     *
     * @return true if the position is contained, false otherwise.
     */
    public final boolean hasPosition(int position) {
        if (buffer != null) {
            // Only even indices hold positions. Distances at odd indices are never matched.
            final int bound = size * 2;
            for (int i = 0; i < bound; i += 2) {
                if (((int[]) buffer)[i] == position) return true;
            }
        }
        return false;
    }
}
