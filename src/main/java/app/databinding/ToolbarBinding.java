/*
 * Wraps a single LinearLayout with no child lookups and tags each binding with a layoutId that
 * depends on which factory created it. The three factories differ only in that number: bind uses
 * 5, bindWithPadding uses 7 and bindEmpty uses 8.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {

  public final int layoutId;
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Every factory passes the same view as both rootView and root, so both fields point at one
   * layout. getRoot returns rootContainer.
   */
  public ToolbarBinding( LinearLayout rootView, LinearLayout root, int resourceId) {
    this.layoutId = resourceId;
    this.root = root;
    this.rootContainer = rootView;
  }

  @Override

  public final View getRoot() {
    return rootContainer;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView. A view that is not a
    // LinearLayout fails at the cast with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout root = (LinearLayout) rootView;

    return new ToolbarBinding(root, root, 5);
  }

  @NonNull
  public static ToolbarBinding bindWithPadding(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout root = (LinearLayout) rootView;

    return new ToolbarBinding(root, root, 7);
  }

  @NonNull
  public static ToolbarBinding bindEmpty(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout root = (LinearLayout) rootView;

    return new ToolbarBinding(root, root, 8);
  }
}
