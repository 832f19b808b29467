package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * Holds two value and label text pairs across root and a second CardView, cardTwo.
 */
public final class StatsGridBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueTwo;

  /**
   * Fields are assigned by position, and several parameter names differ from the field they fill.
   * Follow the assignments below, not the names.
   */
  public StatsGridBinding( CardView root, CardView cardTwo, AppCompatTextView valueTwo, AppCompatTextView subtitleTextTwo, AppCompatTextView subtitleTextOne, AppCompatTextView valueOne) {
    this.root = root;
    this.labelOne = subtitleTextTwo;
    this.cardTwo = cardTwo;
    this.labelTwo = valueOne;
    this.valueOne = valueTwo;
    this.valueTwo = subtitleTextOne;
  }

  @Override

  public final View getRoot() {
    return root;
  }

}
