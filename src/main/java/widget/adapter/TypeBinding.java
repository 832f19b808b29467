/*
 * Pairs a view holder factory with an item binder for one view type.
 */
package widget.adapter;

import binding.EmptyStateBinding;

/**
 * 本质是元素类型和视图类型的绑定容器
 */
public final class TypeBinding {

    /**
     * 构造器
     */
    public ViewHolderFactory factory;

    public EmptyStateBinding itemBinder;

}
