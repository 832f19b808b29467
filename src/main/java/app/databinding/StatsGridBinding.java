/*
 * Wraps a CardView inflated from stats_grid and exposes an inner card and four text views. There
 * is no separate bind method, so the id lookups happen only inside inflate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ralvovio.kgarabic.R;
import androidx.cardview.widget.CardView;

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
   * Fields do not follow the parameter names: labelOne takes the fourth argument, labelTwo the
   * sixth, valueOne the third and valueTwo the fifth. Traced through inflate, that gives labelOne
   * = assignmentTypeTV, labelTwo = timeNumberTV, valueOne = assignmentTitleTV and valueTwo =
   * dateNumberTV.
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

  @NonNull
  public static StatsGridBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stats_grid, parent, false);
    // Unlike StatCardBinding, this tolerates a null parent: the card is simply returned
    // unattached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new StatsGridBinding((CardView) root, root.findViewById(R.id.assignmentCardView), root.findViewById(R.id.assignmentTitleTV),
        root.findViewById(R.id.assignmentTypeTV), root.findViewById(R.id.dateNumberTV), root.findViewById(R.id.timeNumberTV));
  }
}
