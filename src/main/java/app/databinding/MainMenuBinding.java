/*
 * Serves as the typed view holder that the main-menu implementation extends: a subclass passes the
 * binding component, the root and all twenty-five views through one constructor, and callers then
 * read the menu views straight from the public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base binding for the main menu: the root frame and, for each of the eight entries, its item
 * layout, its image and its title, in the alphabetical order of their ids. All views are fixed at construction, and the class
 * keeps no state of its own.
 */
public abstract class MainMenuBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final AppCompatImageView dashboardImageView;

  @NonNull
  public final LinearLayout dashboardItem;

  @NonNull
  public final AppCompatTextView dashboardTV;

  /**
   * The only view stored here that belongs to no menu entry.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView gamesImageView;

  @NonNull
  public final LinearLayout gamesItem;

  @NonNull
  public final AppCompatTextView gamesTV;

  @NonNull
  public final AppCompatImageView homeworksImageView;

  @NonNull
  public final LinearLayout homeworksItem;

  @NonNull
  public final AppCompatTextView homeworksTV;

  @NonNull
  public final AppCompatImageView libraryImageView;

  @NonNull
  public final LinearLayout libraryItem;

  @NonNull
  public final AppCompatTextView libraryTV;

  @NonNull
  public final AppCompatImageView reportsImageView;

  @NonNull
  public final LinearLayout reportsItem;

  @NonNull
  public final AppCompatTextView reportsTV;

  @NonNull
  public final AppCompatImageView saveToLaterImageView;

  @NonNull
  public final LinearLayout saveToLaterItem;

  @NonNull
  public final AppCompatTextView saveToLaterTV;

  @NonNull
  public final AppCompatImageView settingsImageView;

  @NonNull
  public final LinearLayout settingsItem;

  @NonNull
  public final AppCompatTextView settingsTV;

  @NonNull
  public final AppCompatImageView unitsImageView;

  @NonNull
  public final LinearLayout unitsItem;

  @NonNull
  public final AppCompatTextView unitsTV;

  /**
   * Views are matched only by position, and many parameters share a type, so two titles or two
   * images passed in each other's place still compile.
   */
  public MainMenuBinding(Object _bindingComponent, View _root, AppCompatImageView dashboardImageView,
      LinearLayout dashboardItem, AppCompatTextView dashboardTV, FrameLayout frameLayout,
      AppCompatImageView gamesImageView, LinearLayout gamesItem, AppCompatTextView gamesTV,
      AppCompatImageView homeworksImageView, LinearLayout homeworksItem, AppCompatTextView homeworksTV,
      AppCompatImageView libraryImageView, LinearLayout libraryItem,
      AppCompatTextView libraryTV, AppCompatImageView reportsImageView,
      LinearLayout reportsItem, AppCompatTextView reportsTV, AppCompatImageView saveToLaterImageView,
      LinearLayout saveToLaterItem, AppCompatTextView saveToLaterTV, AppCompatImageView settingsImageView,
      LinearLayout settingsItem, AppCompatTextView settingsTV, AppCompatImageView unitsImageView,
      LinearLayout unitsItem, AppCompatTextView unitsTV) {
    // The 0 tells ViewDataBinding there are no observable local fields, which fits the
    // implementation's onFieldChange always returning false.
    super(_bindingComponent, _root, 0);
    this.dashboardImageView = dashboardImageView;
    this.dashboardItem = dashboardItem;
    this.dashboardTV = dashboardTV;
    this.frameLayout = frameLayout;
    this.gamesImageView = gamesImageView;
    this.gamesItem = gamesItem;
    this.gamesTV = gamesTV;
    this.homeworksImageView = homeworksImageView;
    this.homeworksItem = homeworksItem;
    this.homeworksTV = homeworksTV;
    this.libraryImageView = libraryImageView;
    this.libraryItem = libraryItem;
    this.libraryTV = libraryTV;
    this.reportsImageView = reportsImageView;
    this.reportsItem = reportsItem;
    this.reportsTV = reportsTV;
    this.saveToLaterImageView = saveToLaterImageView;
    this.saveToLaterItem = saveToLaterItem;
    this.saveToLaterTV = saveToLaterTV;
    this.settingsImageView = settingsImageView;
    this.settingsItem = settingsItem;
    this.settingsTV = settingsTV;
    this.unitsImageView = unitsImageView;
    this.unitsItem = unitsItem;
    // All assignments run after super returns, so the base constructor cannot see these fields;
    // they are null until then.
    this.unitsTV = unitsTV;
  }

}
