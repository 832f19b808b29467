/*
 * Navigation directions whose only argument is a menu item id, passed in the Bundle under
 * "menuItemId"; the action id comes from R.id.action_to_menu on each call, not from a stored
 * field.
 */
package gamelist;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ralvovio.kgarabic.R;

import util.HashHelper;

public final class ActionToMenu implements NavDirections {
    public final int menuItemId;

    public ActionToMenu(final int menuItemId) {
        this.menuItemId = menuItemId;
    }

    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        bundle.putInt("menuItemId", this.menuItemId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_menu;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToMenu)) {
            return false;
        }
        return this.menuItemId == ((ActionToMenu)obj).menuItemId;
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, so ids that equals treats as equal always hash alike.
        return this.menuItemId;
    }

    @Override
    public final String toString() {
        return HashHelper.finishString(new StringBuilder("ActionToMenu(menuItemId="), this.menuItemId, ")");
    }
}
