/*
 * Pairs a slot table with a pass-through constructor: mapViews runs mapBindings with the static
 * id-to-slot table to collect the menu views, and the resulting views are handed to the
 * constructor, which forwards them with the component and root to MainMenuBinding. The dirty-flag
 * methods share one long under the instance lock: invalidateAll stores 2 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import mainmenu.MainMenuViewModel;

/**
 * Takes every view ready-made through its constructor rather than from a slot array. It neither
 * tags the root nor calls invalidateAll().
 */
public final class MainMenuBindingImpl extends MainMenuBinding  {

  /**
   * Slots 1 to 27 cover the logo, two list layouts and then each entry as item, image, title in
   * the order dashboard, units, homeworks, reports, games, library, save-to-later, settings, so
   * slot numbers do not follow the constructor's alphabetical parameter order.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at 0, unlike the other bindings, so hasPendingBindings() reports nothing pending until invalidateAll() runs.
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

  /**
   * The logo and the two list layouts from the slot table are not among the parameters, so this
   * binding keeps no reference to them.
   */
  public MainMenuBindingImpl(Object _bindingComponent, View _root, AppCompatImageView dashboardImageView,
      LinearLayout dashboardItem, AppCompatTextView dashboardTV, FrameLayout frameLayout,
      AppCompatImageView gamesImageView, LinearLayout gamesItem, AppCompatTextView gamesTV,
      AppCompatImageView homeworksImageView, LinearLayout homeworksItem, AppCompatTextView homeworksTV,
      AppCompatImageView libraryImageView, LinearLayout libraryItem,
      AppCompatTextView libraryTV, AppCompatImageView reportsImageView,
      LinearLayout reportsItem, AppCompatTextView reportsTV, AppCompatImageView saveToLaterImageView,
      LinearLayout saveToLaterItem, AppCompatTextView saveToLaterTV, AppCompatImageView settingsImageView,
      LinearLayout settingsItem, AppCompatTextView settingsTV, AppCompatImageView unitsImageView,
      LinearLayout unitsItem, AppCompatTextView unitsTV) {
    super(_bindingComponent, _root, dashboardImageView, dashboardItem, dashboardTV, frameLayout,
        gamesImageView, gamesItem, gamesTV, homeworksImageView, homeworksItem, homeworksTV,
        libraryImageView, libraryItem, libraryTV, reportsImageView, reportsItem, reportsTV,
        saveToLaterImageView, saveToLaterItem, saveToLaterTV, settingsImageView, settingsItem, settingsTV,
        unitsImageView, unitsItem, unitsTV);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }

  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 2 is the only non-zero value ever stored, so a non-zero check in hasPendingBindings is a
        // check for this flag.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object viewModel) {
    // A non-null value that is not a MainMenuViewModel throws ClassCastException; null passes, and
    // true is returned for every variableId.
    MainMenuViewModel mainMenuViewModel = (MainMenuViewModel) viewModel;
    return true;
  }

    /**
     * Maps the layout's views to their slots (see sViewsWithIds); the mapper builds the binding
     * from them.
     */
    public static Object[] mapViews(View root, int numBindings) {
        // numBindings sets the array length, so it must be at least 28 to hold slot 27, the
        // highest in the table.
        return mapBindings(null, root, numBindings, null, sViewsWithIds);
    }
}
