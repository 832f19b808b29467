package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * Holds a card's four text views. Root is the CardView returned by getRoot.
 */
public final class StatCardBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * valueText and labelText come before subtitleText and titleText here, unlike the field order.
   */
  public StatCardBinding( CardView root, AppCompatTextView valueText, AppCompatTextView labelText, AppCompatTextView subtitleText, AppCompatTextView titleText) {
    this.root = root;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  @Override

  public final View getRoot() {
    return root;
  }

}
