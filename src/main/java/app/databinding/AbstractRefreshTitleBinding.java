/*
 * Same refresh-list arrangement as AbstractRefreshListBinding with one extra text view, stored as
 * coinsText, placed ahead of the other views in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractRefreshTitleBinding extends ViewDataBinding {
    public final AppCompatTextView coinsText;
    public final ToolbarBinding emptyLayout;
    public final ToolbarBinding noInternetLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The first parameter, named appCompatTextView, becomes coinsText; GamesListBinding passes the
     * view mapped from R.id.coinsTV here and may pass null for either included binding.
     */
    public AbstractRefreshTitleBinding(final Object o, final View view, final AppCompatTextView appCompatTextView, final ToolbarBinding emptyLayout, final ToolbarBinding noInternetLayout, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefresh) {
        super(o, view, 0);
        this.coinsText = appCompatTextView;
        this.emptyLayout = emptyLayout;
        this.noInternetLayout = noInternetLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
