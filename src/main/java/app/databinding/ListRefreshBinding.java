/*
 * Holds the views of a refreshable list screen: a RecyclerView, a SwipeRefreshLayout and an
 * optional empty-state binding that is null when that layout is absent, all fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListRefreshBinding extends androidx.databinding.ViewDataBinding {

  @Nullable
  public final ToolbarBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public ListRefreshBinding(Object _bindingComponent, View _root, ToolbarBinding emptyState,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, 0);
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

}
