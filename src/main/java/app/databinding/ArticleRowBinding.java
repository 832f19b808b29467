/*
 * Keeps one reference to each view of a row laid out in a LinearLayout: three icons, a badge, an
 * arrow, title, subtitle and caption texts, an action button, two inner layouts and a divider. The
 * caller finds the views and passes them to the constructor, and getRoot returns the outer layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ArticleRowBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatImageView iconMiddle;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final View divider;

  /**
   * Arguments come in a different order from the field declarations, so callers must match them by
   * position in this signature rather than by field order. Each view is stored in the field of the
   * same name.
   */
  public ArticleRowBinding( LinearLayout root, AppCompatImageView iconStart,  View divider, AppCompatImageView iconEnd, AppCompatImageView iconMiddle, LinearLayout contentLayout, LinearLayout actionsLayout, AppCompatButton actionButton, AppCompatImageView badgeIcon, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView arrowIcon, AppCompatTextView captionText) {
    this.root = root;
    this.arrowIcon = arrowIcon;
    this.actionsLayout = actionsLayout;
    this.actionButton = actionButton;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.iconEnd = iconEnd;
    this.iconMiddle = iconMiddle;
    this.iconStart = iconStart;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.badgeIcon = badgeIcon;
    this.divider = divider;
  }

  @Override

  public final View getRoot() {
    // Returns the outer LinearLayout passed in as root, which is the view to attach to a parent.
    return root;
  }

}
