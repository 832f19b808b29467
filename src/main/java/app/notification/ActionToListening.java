/*
 * Carries the arguments for the listening navigation action as one value object. The constructor
 * stores seven values and fixes actionId to R.id.action_to_listening. getArguments writes those
 * values into a fresh Bundle and decides at run time whether unit goes in as a Parcelable or as a
 * Serializable. equals, hashCode and toString work from the same seven values, and getActionId
 * returns the fixed id.
 */
package app.notification;

import android.os.Bundle;
import android.os.Parcelable;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.kgarabic.R;

import util.HashHelper;

import java.io.Serializable;

import androidx.navigation.NavDirections;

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

    /**
     * Only token is checked for null. id, module and unit may be null, and both hashCode and the
     * Bundle accept null for them.
     */
    public ActionToListening(String id, String token, boolean showToolbar, boolean isLandscape, boolean isOpenLibrary, String module, UnitDetailsItem unit) {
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
        // This key is snake_case while the other keys match the field names, so a reader of the
        // Bundle must ask for "is_open_library".
        bundle.putBoolean("is_open_library", this.isOpenLibrary);
        bundle.putString("module", this.module);
        // The type test looks at the UnitDetailsItem class, not the instance, so every call takes
        // the same branch. If the class is neither Parcelable nor Serializable, no "unit" entry is
        // written at all. A null unit is stored as a null entry.
        boolean isParcelable = Parcelable.class.isAssignableFrom(UnitDetailsItem.class);
        UnitDetailsItem unit = this.unit;
        if (isParcelable) {
            bundle.putParcelable("unit", unit);
        } else if (Serializable.class.isAssignableFrom(UnitDetailsItem.class)) {
            // The cast passes through Object because UnitDetailsItem is not statically known to be
            // Serializable at this point; the class test just above guards it.
            bundle.putSerializable("unit", (Serializable) (Object) unit);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToListening)) {
            return false;
        }
        ActionToListening that = (ActionToListening) other;
        // actionId is not compared, and unit is compared through its own equals.
        if (!Intrinsics.areEqual(this.id, that.id) || !Intrinsics.areEqual(this.token, that.token) || this.showToolbar != that.showToolbar || this.isLandscape != that.isLandscape || this.isOpenLibrary != that.isOpenLibrary || !Intrinsics.areEqual(this.module, that.module) || !Intrinsics.areEqual(this.unit, that.unit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash follows the same field order as equals, with a 31 multiplier after each field.
        // A null id, module or unit adds 0, and each boolean adds 1 or 0.
        int hashCode = (this.id == null ? 0 : this.id.hashCode()) * 31;
        int tokenHash = HashHelper.combine(this.token, hashCode, 31);
        int toolbar = this.showToolbar ? 1 : 0;
        int withToolbar = (tokenHash + (toolbar != 0 ? 1 : toolbar)) * 31;
        int landscape = this.isLandscape ? 1 : 0;
        int withLandscape = (withToolbar + (landscape != 0 ? 1 : landscape)) * 31;
        int openLibrary = this.isOpenLibrary ? 1 : 0;
        int withOpenLibrary = (withLandscape + (openLibrary == 0 ? openLibrary : 1)) * 31;
        String module = this.module;
        int withModule = (withOpenLibrary + (module == null ? 0 : module.hashCode())) * 31;
        UnitDetailsItem unit = this.unit;
        return withModule + (unit != null ? unit.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ActionToListening(id=" + this.id + ", token=" + this.token + ", showToolbar=" + this.showToolbar + ", isLandscape=" + this.isLandscape
                + ", isOpenLibrary=" + this.isOpenLibrary + ", module=" + this.module + ", unit=" + this.unit + ")";
    }
}
