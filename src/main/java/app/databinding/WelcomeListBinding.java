/*
 * Holds the views of the welcome list screen: a RecyclerView, a SwipeRefreshLayout, a hint text,
 * and an empty-state ToolbarBinding that is null when its layout is missing. All four are set once
 * by the constructor, and the 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class WelcomeListBinding extends androidx.databinding.ViewDataBinding {

  @Nullable
  public final ToolbarBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView welcomeHint;

  public WelcomeListBinding(Object _bindingComponent, View _root, ToolbarBinding emptyState,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      AppCompatTextView welcomeHint) {
    super(_bindingComponent, _root, 0);
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.welcomeHint = welcomeHint;
  }

}
