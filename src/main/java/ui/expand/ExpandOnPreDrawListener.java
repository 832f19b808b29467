/*
 * One-shot pre-draw listener. When the anchor view is about to draw, it calls ExpandableBehavior.w
 * for a widget. It does this only if the behavior's a field still equals the component id captured
 * at construction.
 */
package ui.expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  public final ExpandableBehavior behavior;
  public final View anchorView;
  public final int expandedComponentIdHint;
  /**
   * This value is cast to both View and FloatingActionButton in onPreDraw, so it must be a
   * FloatingActionButton.
   */
  public final i8.a_2 expandableWidget;

  public ExpandOnPreDrawListener(
      ExpandableBehavior behavior,
      View anchorView,
      int expandedComponentIdHint,
      i8.a_2 expandableWidget) {
    this.behavior = behavior;
    this.anchorView = anchorView;
    this.expandedComponentIdHint = expandedComponentIdHint;
    this.expandableWidget = expandableWidget;
  }

  @Override
  public boolean onPreDraw() {
    // The listener removes itself first, so it runs at most once even when the id check fails.
    anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
    // Only act if the behavior still expects this component.
    if (behavior.a == expandedComponentIdHint) {
      behavior.w(
          (View) expandableWidget,
          anchorView,
          ((FloatingActionButton) expandableWidget).I.a,
          false);
    }
    // Skip drawing the current frame.
    return false;
  }
}
