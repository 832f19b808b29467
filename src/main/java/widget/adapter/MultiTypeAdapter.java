/*
 * Adapter over an Object array that supports several item classes: registerType assigns each class
 * a view type and a factory, getItemViewType looks the type up from an item's exact class, and
 * onCreateViewHolder builds an ItemBinding through that type's factory. Binding hands the item to
 * the binding and, when selection is on, marks the row selected if its position is among the
 * selected items. Every item class must be registered before its position is laid out.
 */
package widget.adapter;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.ui.ItemCallback;
import binding.EmptyStateBinding;
import binding.ItemBinding;
import selection.SelectionMode;
import stream.ItemStream;
import stream.iterator.MappedIterator;
import widget.layout.RecyclerViewHolder;

public final class MultiTypeAdapter extends SimpleAdapter {

    /**
     * 类型监听器
     */
    public HashMap<Class, ItemCallback> typeListeners;

    /**
     * 元素点击监听器
     */
    public ItemCallback listener;

    public DiffCallback itemComparator;

    public boolean enabled;

    public SelectionMode selectionMode;

    /**
     * 选择的元素
     */
    public ArrayList selectedItems;

    /**
     * 适配器元素
     */
    public Object[] items;

    /**
     * viewType --> TypeBinding
     */
    public SparseArray<TypeBinding> holderFactories;

    /**
     * javaClass --> viewType
     */
    public HashMap<Class, Integer> viewTypes;

    public MultiTypeAdapter() {
        typeListeners = new HashMap<Class, ItemCallback>();
        enabled = true;
        selectionMode = SelectionMode.NONE;
        selectedItems = new ArrayList();
        items = new Object[0];
        holderFactories = new SparseArray<>();
        viewTypes = new HashMap<Class, Integer>();
    }

    // Leaves every field uninitialized
    public MultiTypeAdapter(int ignored) {
    }


    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they shift when items move.
        return position;
    }

    @Override
    public final int getItemCount() {
        return items.length;
    }

    @Override
    public final int getItemViewType(int position) {
        // An unregistered class yields null from viewTypes, and unboxing it throws
        // NullPointerException.
        Class c = items[position].getClass();

        return viewTypes.get(c);
    }

    /**
     * Compares by identity, not equals, and returns the first match or -1.
     */
    public final int indexOfItem(Object item) {
        int index = -1;
        for (int i = 0; i < items.length; i++)
            if (items[i] == item) {
                index = i;
                break;
            }
        return index;
    }


    /**
     * 注册元素类型,EmptyStateBinding--视图构造器
     *
     * @param itemClass
     * @param factory
     */
    public final void registerType(Class itemClass, ViewHolderFactory factory) {
        EmptyStateBinding binder = EmptyStateBinding.DEFAULT;

        int type;

        // Registering a class again keeps its view type and replaces its factory. New classes get
        // the current map size, so types run 0, 1, 2 in registration order: A gets 0, B gets 1,
        // and A again stays 0.
        if (viewTypes.containsKey(itemClass)) {
            type = viewTypes.get(itemClass);
        } else {
            // Unique view type count
            type = viewTypes.size();
        }

        final TypeBinding binding = new TypeBinding();
        binding.itemBinder = binder;
        binding.factory = factory;

        // 根据视图类型绑定工厂
        holderFactories.put(type, binding);
        // <class,视图类型>
        viewTypes.put(itemClass, type);
    }

    @Override
    public final void onBindViewHolderCompat(RecyclerViewHolder holder1, final int position) {
        ItemViewHolder holder = (ItemViewHolder) holder1;
        // A new click handler is set on each bind, replacing the previous one on a recycled view.
        holder.itemView.setOnClickListener(new ClickHandler(this, 0, holder));

        // 获取item
        final Object item = items[position];

        final ItemBinding binder = holder.binding;
        binder.item = item;
        // 绑定数据
        binder.bind(item);

        if (selectionMode != SelectionMode.NONE) {
            // getSelectedItems yields Integer positions, so the autoboxed position is matched
            // directly.
            binder.getRoot().setSelected(getSelectedItems().contains(position));
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder1, final int position) {
        ItemViewHolder holder = (ItemViewHolder) holder1;
        holder.itemView.setOnClickListener(new ClickHandler(this, 0, holder));

        // 获取item
        final Object item = items[position];

        final ItemBinding binder = holder.binding;
        binder.item = item;
        // 绑定数据
        binder.bind(item);

        if (selectionMode != SelectionMode.NONE) {
            binder.getRoot().setSelected(getSelectedItems().contains(position));
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {

        // 获取viewType对应的ItemBinding
        TypeBinding binding = holderFactories.get(viewType);

        // 获取ViewHolderFactory,生产ItemBinding
        final ItemBinding itemBinder = binding.factory.createHolder(parent);

        // Create view holder wrapper
        final ItemViewHolder viewHolder = new ItemViewHolder(itemBinder.getRoot());
        // The binding is kept on the holder so later binds reach it without recreating it.
        viewHolder.binding = itemBinder;
        return viewHolder;
    }

    /**
     * @return the selected items mapped by {@link IndexedCallback}
     */
    public final ArrayList getSelectedItems() {
        // Each selected item is mapped to its current index; items no longer present map to -1,
        // and the list is rebuilt on every call.
        ItemStream stream = ItemStream.of(selectedItems);
        IndexedCallback callback = new IndexedCallback(this, 0);
        Iterator i = new MappedIterator((Iterator) stream.iterator, callback);
        ArrayList data = new ArrayList();
        while (i.hasNext()) {
            data.add(i.next());
        }
        return data;
    }

    /**
     * Update selected items
     */
    public final void updateSelection(List selectedItems) {

        // Clear previous selection
        List prev = this.selectedItems;
        // The field is replaced before notifying, so rows rebound by these notifications already
        // read the new, empty selection.
        this.selectedItems = new ArrayList();

        for (Object selected : prev) {
            notifyItemChanged(indexOfItem(selected), Boolean.FALSE);
        }

        // With selection off the new list is ignored and the selection stays empty; items not
        // found in items are dropped.
        if (selectionMode != SelectionMode.NONE) {

            for (Object selected : selectedItems) {

                int position = indexOfItem(selected);
                if (position != -1) {
                    this.selectedItems.add(selected);
                    notifyItemChanged(position, Boolean.TRUE);
                }
            }
        }
    }
}
