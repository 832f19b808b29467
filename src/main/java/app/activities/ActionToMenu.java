/*
 * A navigation action carrying one menu item id. getActionId names the destination action, and
 * getArguments packs the id into a new Bundle under the key "menuItemId" on every call. Equality
 * and hash use only that id, so two actions built with 5 are equal and both hash to 5.
 */
package app.activities;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ralvovio.kgarabic.R;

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
        if (this == obj) return true;
        if (!(obj instanceof ActionToMenu)) {
            return false;
        }
        return this.menuItemId == ((ActionToMenu) obj).menuItemId;
    }

    @Override
    public final int hashCode() {
        return this.menuItemId;
    }

    @Override
    public final String toString() {
        return HashHelper.finishString(new StringBuilder("ActionToMenu(menuItemId="), this.menuItemId, ")");
    }
}
