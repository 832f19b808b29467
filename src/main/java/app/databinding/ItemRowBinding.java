/*
 * Holds the views of a simple row: a LinearLayout root, title and subtitle texts and three icons.
 * The caller passes them in, code reads them through public fields, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ItemRowBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The constructor takes the title, then the three icons, then the subtitle, which differs from
   * the field order, so arguments must match this signature.
   */
  public ItemRowBinding( LinearLayout root, AppCompatTextView titleText, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatTextView subtitleText) {
    this.root = root;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override

  public final View getRoot() {
    return root;
  }

}
