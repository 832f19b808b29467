/*
 * Holds the views of a settings row: two icons, an arrow, title, subtitle and value texts, an
 * action button, an inner row container and a divider, all under a LinearLayout root. The caller
 * supplies every view through the constructor, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class SettingsRowBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final View divider;

  /**
   * Arguments follow this signature's order, not the field order. For instance, the divider comes
   * third and valueText last.
   */
  public SettingsRowBinding( LinearLayout root, AppCompatImageView iconStart,  View divider, AppCompatImageView iconEnd, LinearLayout rowContainer, AppCompatButton actionButton, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView arrowIcon, AppCompatTextView valueText) {
    this.root = root;
    this.arrowIcon = arrowIcon;
    this.rowContainer = rowContainer;
    this.actionButton = actionButton;
    this.iconEnd = iconEnd;
    this.subtitleText = subtitleText;
    this.iconStart = iconStart;
    this.titleText = titleText;
    this.valueText = valueText;
    this.divider = divider;
  }

  @Override

  public final View getRoot() {
    return root;
  }

}
