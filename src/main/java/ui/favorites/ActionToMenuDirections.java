/*
 * Navigation directions for the action_to_menu action, carrying one int that getArguments puts in
 * a Bundle under the key menuItemId.
 */
package ui.favorites;

import android.os.Bundle;

import com.ralvovio.kgarabic.R;

import util.HashHelper;

import androidx.navigation.NavDirections;

public final class ActionToMenuDirections implements NavDirections {

    public final int menuItemId;

    public ActionToMenuDirections(int menuItemId) {
        this.menuItemId = menuItemId;
    }

    @Override
    public int getActionId() {
        return R.id.action_to_menu;
    }

    @Override
    public Bundle getArguments() {
        final Bundle __result = new Bundle();
        // The destination must read the int under this exact key.
        __result.putInt("menuItemId", this.menuItemId);
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToMenuDirections that = (ActionToMenuDirections) object;
        // Only menuItemId decides equality, which matches hashCode returning it unchanged; for
        // example, two instances with id 5 are equal and both hash to 5.
        return menuItemId == that.menuItemId;
    }

    @Override
    public int hashCode() {
        return menuItemId;
    }

    @Override
    public String toString() {
        // Builds text starting with ActionToMenu(menuItemId= and hands the id and a closing
        // parenthesis to HashHelper.finishString.
        return HashHelper.finishString(new StringBuilder("ActionToMenu(menuItemId="), menuItemId, ")");
    }

}
