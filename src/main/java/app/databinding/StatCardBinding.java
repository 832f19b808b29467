/*
 * Wraps a card inflated from report_activity_item and locates its four text views by id. inflate
 * creates the card and attaches it if asked, while bind does the lookups. This means a view
 * inflated elsewhere can be wrapped with bind alone.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.ralvovio.kgarabic.R;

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

  @NonNull
  public static StatCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater returns the card itself rather than the
    // parent, then adds the card by hand when asked. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.report_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The card of report_activity_item: title, progress type, source and start time. */
  @NonNull
  public static StatCardBinding bind(@NonNull View root) {
    // Ids map to fields by position: startTimeTV becomes valueText, sourceTV becomes labelText,
    // typeTitleTV becomes subtitleText and activityTitleTV becomes titleText. The root must be a
    // CardView, or the cast throws.
    return new StatCardBinding((CardView) root, root.findViewById(R.id.startTimeTV), root.findViewById(R.id.sourceTV),
        root.findViewById(R.id.typeTitleTV), root.findViewById(R.id.activityTitleTV));
  }

}
