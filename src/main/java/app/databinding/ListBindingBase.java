/*
 * Abstract data-binding base for a list screen. It exposes a RecyclerView, a SwipeRefreshLayout, a
 * progress bar, header, footer, title and error texts, an icon and a container layout, and keeps
 * an embedded ToolbarBinding as emptyState. Subclasses supply the mapped views and the binding
 * logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListBindingBase extends androidx.databinding.ViewDataBinding {

  public final LinearLayout container;

  public final AppCompatTextView headerText;

  /**
   * This is a nested binding, not a plain view, so its views are reached through its own root.
   */
  public final ToolbarBinding emptyState;

  public final AppCompatTextView footerText;

  public final ProgressBar loadingIndicator;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final AppCompatTextView errorText;

  public final AppCompatImageView iconView;

  public final AppCompatTextView titleText;

  public ListBindingBase(Object component,  View rootView,  LinearLayout container,  AppCompatTextView headerText,  ToolbarBinding emptyState,  AppCompatTextView footerText,  ProgressBar loadingIndicator,  RecyclerView recyclerView,  SwipeRefreshLayout swipeRefreshLayout,  AppCompatTextView errorText,  AppCompatImageView iconView,  AppCompatTextView titleText) {
    // Passing zero as the observable field count means no LiveData slots are reserved for this
    // binding.
    super(component, rootView, 0);
    this.container = container;
    this.headerText = headerText;
    this.emptyState = emptyState;
    this.footerText = footerText;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    // The constructor parameter swipeRefreshLayout is stored under the field name swipeRefresh.
    this.swipeRefresh = swipeRefreshLayout;
    this.errorText = errorText;
    this.iconView = iconView;
    this.titleText = titleText;
  }

}
