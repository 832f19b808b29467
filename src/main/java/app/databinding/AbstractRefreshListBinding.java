/*
 * Bundles a pull-to-refresh list screen: the SwipeRefreshLayout, its RecyclerView, and two
 * included sub-bindings for the empty and no-internet states, all stored in final fields for
 * subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {
    public final ToolbarBinding emptyLayout;
    public final ToolbarBinding noInternetLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Either included binding may arrive as null, as RefreshListBinding shows, so callers must
     * check before using it.
     */
    public AbstractRefreshListBinding(final Object o, final View view, final ToolbarBinding emptyLayout, final ToolbarBinding noInternetLayout, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefresh) {
        super(o, view, 0);
        this.emptyLayout = emptyLayout;
        this.noInternetLayout = noInternetLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
