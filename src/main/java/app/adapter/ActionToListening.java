/*
 * Describes the navigation action R.id.action_to_listening together with its arguments: an id, a
 * required token, three display flags, a module name and an optional UnitDetailsItem. getArguments
 * turns these into a Bundle for the destination. equals and hashCode compare the same seven
 * fields, so equal actions hash alike. Only token is checked for null; every other reference field
 * may be null.
 */
package app.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.kgarabic.R;

import java.io.Serializable;

import androidx.navigation.NavDirections;
import util.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ActionToListening implements NavDirections {
    public final String id;
    public final String token;
    public final boolean showToolbar;
    public final boolean isLandscape;
    public final boolean isOpenLibrary;
    public final String module;
    public final UnitDetailsItem unit;
    public final int actionId;

    public ActionToListening(String id, String token, boolean showToolbar, boolean isLandscape, boolean isOpenLibrary, String module, UnitDetailsItem unit) {
        // A null token throws here, so the token field is never null once the object exists.
        Intrinsics.checkNotNullParameter(token, "token");
        this.id = id;
        this.token = token;
        this.showToolbar = showToolbar;
        this.isLandscape = isLandscape;
        this.isOpenLibrary = isOpenLibrary;
        this.module = module;
        this.unit = unit;
        this.actionId = R.id.action_to_listening;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("id", this.id);
        bundle.putString("token", this.token);
        bundle.putBoolean("showToolbar", this.showToolbar);
        bundle.putBoolean("isLandscape", this.isLandscape);
        // This flag goes under the snake_case key is_open_library while the others use camelCase,
        // so the destination must read this exact spelling.
        bundle.putBoolean("is_open_library", this.isOpenLibrary);
        bundle.putString("module", this.module);
        // Chooses putParcelable or putSerializable from UnitDetailsItem's interfaces at run time.
        // If the class implemented neither interface, no unit key would be written at all. A null
        // unit is stored through whichever branch runs.
        if (Parcelable.class.isAssignableFrom(UnitDetailsItem.class)) {
            bundle.putParcelable("unit", this.unit);
        } else if (Serializable.class.isAssignableFrom(UnitDetailsItem.class)) {
            bundle.putSerializable("unit", (Serializable) (Object) this.unit);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToListening)) {
            return false;
        }
        ActionToListening actionToListening = (ActionToListening) obj;
        if (!Intrinsics.areEqual(this.id, actionToListening.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, actionToListening.token)) {
            return false;
        }
        if (this.showToolbar != actionToListening.showToolbar) {
            return false;
        }
        if (this.isLandscape != actionToListening.isLandscape) {
            return false;
        }
        if (this.isOpenLibrary != actionToListening.isOpenLibrary) {
            return false;
        }
        if (!Intrinsics.areEqual(this.module, actionToListening.module)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, actionToListening.unit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the id's hash (0 when null) times 31 and folds in the token. It then adds
        // each flag as 1 or 0 and multiplies by 31 after each one. module and unit add 0 when
        // null, and unit is the last term, with no trailing multiply.
        int k = HashHelper.combine(this.token, (this.id == null ? 0 : this.id.hashCode()) * 31, 31);
        int i2 = (k + (this.showToolbar ? 1 : 0)) * 31;
        int i3 = (i2 + (this.isLandscape ? 1 : 0)) * 31;
        int i4 = (i3 + (this.isOpenLibrary ? 1 : 0)) * 31;
        int i6 = (i4 + (this.module == null ? 0 : this.module.hashCode())) * 31;
        return i6 + (this.unit != null ? this.unit.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field, including the token, in constructor order.
        StringBuilder sb = new StringBuilder("ActionToListening(id=");
        sb.append(this.id);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", showToolbar=");
        sb.append(this.showToolbar);
        sb.append(", isLandscape=");
        sb.append(this.isLandscape);
        sb.append(", isOpenLibrary=");
        sb.append(this.isOpenLibrary);
        sb.append(", module=");
        sb.append(this.module);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(")");
        return sb.toString();
    }
}
