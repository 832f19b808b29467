/*
 * Navigation action R.id.action_to_menu that carries a single int, menuItemId. getArguments stores
 * it under the key menuItemId, and both equality and the hash depend on that int alone.
 */
package app.adapter;

import android.os.Bundle;

import com.ralvovio.kgarabic.R;

import androidx.navigation.NavDirections;
import util.HashHelper;

public final class ActionToMenu implements NavDirections {
    public final int menuItemId;

    public ActionToMenu(int menuItemId) {
        this.menuItemId = menuItemId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("menuItemId", this.menuItemId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_menu;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ActionToMenu) {
            return this.menuItemId == ((ActionToMenu) obj).menuItemId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The int itself is the hash: an action built with 7 hashes to 7, so equal actions always
        // hash alike.
        return this.menuItemId;
    }

    @Override
    public final String toString() {
        return HashHelper.finishString(new StringBuilder("ActionToMenu(menuItemId="), this.menuItemId, ")");
    }
}
