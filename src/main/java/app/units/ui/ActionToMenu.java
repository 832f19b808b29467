/*
 * Navigation directions for R.id.action_to_menu carrying one int, menuItemId, which getArguments
 * stores in a new Bundle under that same key.
 */
package app.units.ui;

import android.os.Bundle;

import com.ralvovio.kgarabic.R;

import androidx.navigation.NavDirections;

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
        return (obj instanceof ActionToMenu) && this.menuItemId == ((ActionToMenu) obj).menuItemId;
    }

    @Override
    public final int hashCode() {
        // Returning the id itself keeps hashCode consistent with equals, which compares nothing
        // but menuItemId; for example, two instances built with 5 both hash to 5.
        return this.menuItemId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionToMenu(menuItemId=");
        builder.append(this.menuItemId);
        builder.append(')');
        return builder.toString();
    }
}
