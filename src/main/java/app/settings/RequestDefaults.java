package app.settings;

import androidx.navigation.NavDirections;

/**
 * The settings screen's navigation directions.
 */
public abstract class RequestDefaults {

   /** Back to the side menu, with the given menu item (the settings item is 8) highlighted. */
   public static NavDirections get(int menuItemId) {
      return new ActionToMenu(menuItemId);
   }
}
