package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base binding for the main menu: a logo, the menu list containers, and for each of seven entries
 * an item layout, its image and its title. All views are fixed at construction, and the class
 * keeps no state of its own.
 */
public abstract class MainMenuBinding extends androidx.databinding.l_2 {

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LinearLayout menuListCLayout;

  @NonNull
  public final AppCompatTextView menuListCTitle;

  @NonNull
  public final FrameLayout menuListLayout;

  @NonNull
  public final AppCompatImageView dashboardImage;

  @NonNull
  public final LinearLayout dashboardItem;

  @NonNull
  public final AppCompatTextView dashboardTitle;

  @NonNull
  public final AppCompatImageView unitsImage;

  @NonNull
  public final LinearLayout unitsItem;

  @NonNull
  public final AppCompatTextView unitsTitle;

  @NonNull
  public final AppCompatImageView homeworksImage;

  @NonNull
  public final LinearLayout homeworksItem;

  @NonNull
  public final AppCompatTextView homeworksTitle;

  @NonNull
  public final AppCompatImageView reportsImage;

  @NonNull
  public final LinearLayout reportsItem;

  @NonNull
  public final AppCompatTextView reportsTitle;

  @NonNull
  public final AppCompatImageView gamesImage;

  @NonNull
  public final LinearLayout gamesItem;

  @NonNull
  public final AppCompatTextView gamesTitle;

  @NonNull
  public final AppCompatImageView libraryImage;

  @NonNull
  public final LinearLayout libraryItem;

  @NonNull
  public final AppCompatTextView libraryTitle;

  @NonNull
  public final AppCompatImageView saveToLaterImage;

  @NonNull
  public final LinearLayout saveToLaterItem;

  @NonNull
  public final AppCompatTextView saveToLaterTitle;

  /**
   * Arguments are stored strictly by position. Many neighbours share a type: every item is a
   * LinearLayout and every title an AppCompatTextView. Swapping two of them still compiles and
   * stores the wrong view in a field.
   */
  public MainMenuBinding(Object _bindingComponent, View _root, AppCompatImageView logoImage,
      LinearLayout menuListCLayout, AppCompatTextView menuListCTitle, FrameLayout menuListLayout,
      AppCompatImageView dashboardImage, LinearLayout dashboardItem, AppCompatTextView dashboardTitle,
      AppCompatImageView unitsImage, LinearLayout unitsItem, AppCompatTextView unitsTitle,
      AppCompatImageView homeworksImage, LinearLayout homeworksItem,
      AppCompatTextView homeworksTitle, AppCompatImageView reportsImage,
      LinearLayout reportsItem, AppCompatTextView reportsTitle, AppCompatImageView gamesImage,
      LinearLayout gamesItem, AppCompatTextView gamesTitle, AppCompatImageView libraryImage,
      LinearLayout libraryItem, AppCompatTextView libraryTitle, AppCompatImageView saveToLaterImage,
      LinearLayout saveToLaterItem, AppCompatTextView saveToLaterTitle) {
    super(_root, 0, _bindingComponent);
    this.logoImage = logoImage;
    this.menuListCLayout = menuListCLayout;
    this.menuListCTitle = menuListCTitle;
    this.menuListLayout = menuListLayout;
    this.dashboardImage = dashboardImage;
    this.dashboardItem = dashboardItem;
    this.dashboardTitle = dashboardTitle;
    this.unitsImage = unitsImage;
    this.unitsItem = unitsItem;
    this.unitsTitle = unitsTitle;
    this.homeworksImage = homeworksImage;
    this.homeworksItem = homeworksItem;
    this.homeworksTitle = homeworksTitle;
    this.reportsImage = reportsImage;
    this.reportsItem = reportsItem;
    this.reportsTitle = reportsTitle;
    this.gamesImage = gamesImage;
    this.gamesItem = gamesItem;
    this.gamesTitle = gamesTitle;
    this.libraryImage = libraryImage;
    this.libraryItem = libraryItem;
    this.libraryTitle = libraryTitle;
    this.saveToLaterImage = saveToLaterImage;
    this.saveToLaterItem = saveToLaterItem;
    this.saveToLaterTitle = saveToLaterTitle;
  }

}
