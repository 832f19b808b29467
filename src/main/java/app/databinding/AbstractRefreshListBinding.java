package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Shared fields for swipe-to-refresh list screens. emptyLayout and noInternetLayout are null when
 * the layout lacks those includes.
 */
public abstract class AbstractRefreshListBinding extends ViewDataBinding {
    public final EmptyStateBinding emptyLayout;
    public final EmptyStateBinding noInternetLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public AbstractRefreshListBinding(final Object o, final View view, final EmptyStateBinding emptyLayout, final EmptyStateBinding noInternetLayout, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefresh) {
        super(view, 0, o);
        this.emptyLayout = emptyLayout;
        this.noInternetLayout = noInternetLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
