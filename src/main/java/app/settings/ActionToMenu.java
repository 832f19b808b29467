/*
 * Navigation directions to the menu destination that carry one int, the menu item id, as their
 * only argument.
 */
package app.settings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ralvovio.kgarabic.R;

public final class ActionToMenu implements NavDirections {
   public final int menuItemId;

   public ActionToMenu(int menuItemId) {
      this.menuItemId = menuItemId;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality and the hash depend only on menuItemId, so two directions with the same id are
      // interchangeable.
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionToMenu)) {
         return false;
      } else {
         ActionToMenu action = (ActionToMenu) other;
         return this.menuItemId == action.menuItemId;
      }
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // A new Bundle is built on each call under the key "menuItemId", so a caller's changes to it
      // never reach this object.
      bundle.putInt("menuItemId", this.menuItemId);
      return bundle;
   }

   @Override
   public final int getActionId() {
      return R.id.action_to_menu;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.menuItemId);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ActionToMenu(menuItemId=");
      builder.append(this.menuItemId);
      builder.append(')');
      return builder.toString();
   }
}
