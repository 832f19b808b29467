/*
 * Holds the views of a levels screen: a swipe-to-refresh container, a level picker text, two
 * lists, and two ToolbarBinding includes held as emptyState and noInternet. A subclass maps the
 * views, and the constructor stores each one in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractLevelsBinding extends ViewDataBinding {

    /**
     * emptyState and noInternet can be null, because the subclass passes null when the included
     * view is absent from its slot.
     */
    public final ToolbarBinding emptyState;
    public final AppCompatTextView levelPicker;
    public final ToolbarBinding noInternet;
    public final RecyclerView recyclerView;
    public final RecyclerView subLevelsRecycler;
    public final SwipeRefreshLayout refreshLayout;

    public AbstractLevelsBinding(Object _bindingComponent, View _root, ToolbarBinding emptyState,
                                 AppCompatTextView levelPicker,
                                 ToolbarBinding noInternet, RecyclerView recyclerView, RecyclerView subLevelsRecycler, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.emptyState = emptyState;
        this.levelPicker = levelPicker;
        this.noInternet = noInternet;
        this.recyclerView = recyclerView;
        this.subLevelsRecycler = subLevelsRecycler;
        this.refreshLayout = refreshLayout;
    }

}
