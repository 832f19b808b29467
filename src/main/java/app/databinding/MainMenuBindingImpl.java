package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import menu.MainMenuViewModel;

/**
 * Takes every view ready-made through its constructor rather than from a slot array. It neither
 * tags the root nor calls r0().
 */
public final class MainMenuBindingImpl extends MainMenuBinding  {

  /**
   * Maps each view ID to its own slot from 1 to 27. Slot 0 is never mapped.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at 0, unlike the other bindings, so n0() reports nothing pending until r0() runs.
   */
  public long dirtyFlags;

  static {
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.logoImageView, 1);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.menuListCLayout, 2);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.menuListLayout, 3);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.dashboard_item, 4);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.dashboard_imageView, 5);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.dashboard_TV, 6);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.units_item, 7);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.units_imageView, 8);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.units_TV, 9);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.homeworks_item, 10);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.homeworks_imageView, 11);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.homeworks_TV, 12);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.reports_item, 13);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.reports_imageView, 14);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.reports_TV, 15);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.games_item, 16);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.games_imageView, 17);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.games_TV, 18);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.library_item, 19);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.library_imageView, 20);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.library_TV, 21);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.save_to_later_item, 22);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.save_to_later_imageView, 23);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.save_to_later_TV, 24);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.settings_item, 25);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.settings_imageView, 26);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.settings_TV, 27);
  }

  public MainMenuBindingImpl(Object _bindingComponent, View _root, AppCompatImageView logoImage,
      LinearLayout menuListCLayout, AppCompatTextView menuListCTitle, FrameLayout menuListLayout,
      AppCompatImageView dashboardImage, LinearLayout dashboardItem, AppCompatTextView dashboardTitle,
      AppCompatImageView unitsImage, LinearLayout unitsItem, AppCompatTextView unitsTitle,
      AppCompatImageView homeworksImage, LinearLayout homeworksItem,
      AppCompatTextView homeworksTitle, AppCompatImageView reportsImage,
      LinearLayout reportsItem, AppCompatTextView reportsTitle, AppCompatImageView gamesImage,
      LinearLayout gamesItem, AppCompatTextView gamesTitle, AppCompatImageView libraryImage,
      LinearLayout libraryItem, AppCompatTextView libraryTitle, AppCompatImageView saveToLaterImage,
      LinearLayout saveToLaterItem, AppCompatTextView saveToLaterTitle) {
    super(_bindingComponent, _root, logoImage, menuListCLayout, menuListCTitle, menuListLayout,
        dashboardImage, dashboardItem, dashboardTitle, unitsImage, unitsItem, unitsTitle,
        homeworksImage, homeworksItem, homeworksTitle, reportsImage, reportsItem, reportsTitle,
        gamesImage, gamesItem, gamesTitle, libraryImage, libraryItem, libraryTitle,
        saveToLaterImage, saveToLaterItem, saveToLaterTitle);
  }

  @Override
  public final void k0() {
    synchronized(this) {
        dirtyFlags = 0;
    }

  }

  @Override
  public final boolean n0() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final void r0() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    w0();
  }

  @Override
  public final boolean u0(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean y0(androidx.lifecycle.g1_2 viewModel) {
    MainMenuViewModel mainMenuViewModel = (MainMenuViewModel) viewModel;
    return true;
  }

}
