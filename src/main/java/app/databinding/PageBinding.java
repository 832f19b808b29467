/*
 * Abstract base for list pages that holds the shared views: a level picker, two recyclers, a
 * swipe-refresh container and bindings for the no-internet, progress and empty sections. It passes
 * 0 observed fields to ViewDataBinding and keeps no other state. Subclasses such as
 * LevelListBinding supply the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class PageBinding extends ViewDataBinding {

    public final AppCompatTextView levelPicker;

    public final ToolbarBinding noInternetView;

    public final LevelProgressBinding progressView;

    public final RecyclerView recyclerView;

    public final RecyclerView subLevelsRecycler;

    public final SwipeRefreshLayout swipeRefresh;

    public final ToolbarBinding unitsEmpty;

    /**
     * Stores the arguments without checks. LevelListBinding passes null for the three section
     * bindings when their views are missing.
     */
    public PageBinding(Object bindingComponent, View root, AppCompatTextView levelPicker, ToolbarBinding noInternetView, LevelProgressBinding progressView, RecyclerView recyclerView, RecyclerView subLevelsRecycler, SwipeRefreshLayout swipeRefresh, ToolbarBinding unitsEmpty) {
        super(bindingComponent, root, 0);
        this.levelPicker = levelPicker;
        this.noInternetView = noInternetView;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.subLevelsRecycler = subLevelsRecycler;
        this.swipeRefresh = swipeRefresh;
        this.unitsEmpty = unitsEmpty;
    }
}
