/*
 * Maps an item to its index in the adapter by identity, giving -1 when absent; used to turn
 * selected items into positions.
 */
package widget.adapter;

import stream.function.ItemMapper;

/**
 * 索引回调
 */
public final class IndexedCallback implements ItemMapper {

    public final int index;
    public final MultiTypeAdapter holder;

    public IndexedCallback(MultiTypeAdapter holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public Object apply(Object item) {
        return holder.indexOfItem(item);
    }
}
