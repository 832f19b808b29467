/*
 * Holds direct references to the views of one card layout (the CardView root, a floating action
 * button, a text view and a button) so callers can reach them without lookups. getRoot returns the
 * card for attaching to a parent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActionCardBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final CardView root;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Parameter names differ from the fields: fabCard is stored in fab and subtitleText in textView.
   */
  public ActionCardBinding( CardView root, FloatingActionButton fabCard, AppCompatTextView subtitleText, AppCompatButton actionButton) {
    this.root = root;
    this.fab = fabCard;
    this.textView = subtitleText;
    this.actionButton = actionButton;
  }

  @Override

  public final View getRoot() {
    return root;
  }

}
