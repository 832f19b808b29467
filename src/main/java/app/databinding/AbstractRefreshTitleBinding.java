package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Same shape as AbstractRefreshListBinding plus a coins text. emptyLayout and noInternetLayout may
 * be null when their includes are missing.
 */
public abstract class AbstractRefreshTitleBinding extends ViewDataBinding {
    public final AppCompatTextView coinsText;
    public final EmptyStateBinding emptyLayout;
    public final EmptyStateBinding noInternetLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public AbstractRefreshTitleBinding(final Object o, final View view, final AppCompatTextView appCompatTextView, final EmptyStateBinding emptyLayout, final EmptyStateBinding noInternetLayout, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefresh) {
        super(view, 0, o);
        this.coinsText = appCompatTextView;
        this.emptyLayout = emptyLayout;
        this.noInternetLayout = noInternetLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
