package ui.favorites;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Immutable holder for one int, fixed at construction: the list whose items it compares. The
 * lists' items are data classes, so the same item is an equal one in every list.
 */
public final class MenuIdArgs<T> extends DiffUtil.ItemCallback<T> {

    public final int value;

    public MenuIdArgs(int value) {
        this.value = value;
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }
}
