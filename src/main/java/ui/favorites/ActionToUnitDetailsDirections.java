/*
 * Navigation directions for action_to_unitDetails, carrying a unit id, an origin, a serving URL,
 * an open-library flag and a module name. The constructor rejects a null unitId or servingUrl,
 * while from and module may be null. equals and hashCode cover all five fields, and hashCode
 * handles only from and module as nullable.
 */
package ui.favorites;

import android.os.Bundle;

import com.ralvovio.kgarabic.R;

import util.HashHelper;

import androidx.navigation.NavDirections;

public final class ActionToUnitDetailsDirections implements NavDirections {

    public final String unitId;
    public final String from;
    public final String servingUrl;
    public final boolean isOpenLibrary;
    public final String module;
    public final int actionId;

    public ActionToUnitDetailsDirections(String unitId, String from, String servingUrl, boolean isOpenLibrary, String module) {
        // Intrinsics.checkNotNullParameter throws on null, which lets hashCode call
        // unitId.hashCode() and servingUrl.hashCode() without null checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitId, "unitId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(servingUrl, "servingUrl");
        this.unitId = unitId;
        this.from = from;
        this.servingUrl = servingUrl;
        this.isOpenLibrary = isOpenLibrary;
        this.module = module;
        this.actionId = R.id.action_to_unitDetails;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        final Bundle __result = new Bundle();
        // The key is unit_id rather than the field name, so the receiver must read that spelling;
        // from and module may be stored as null strings.
        __result.putString("unit_id", this.unitId);
        __result.putString("servingUrl", this.servingUrl);
        __result.putBoolean("isOpenLibrary", this.isOpenLibrary);
        __result.putString("from", this.from);
        __result.putString("module", this.module);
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
        ActionToUnitDetailsDirections that = (ActionToUnitDetailsDirections) object;
        // areEqual is null-safe, so a null from or module on both sides compares equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.unitId, that.unitId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.from, that.from)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.servingUrl, that.servingUrl)) {
            return false;
        }
        if (this.isOpenLibrary != that.isOpenLibrary) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.module, that.module)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier hash over the same fields as equals. Example: unitId "a" (97),
        // from null, servingUrl "b" (98), isOpenLibrary true and module null give 97, 3007, 93315,
        // 2892766 and then 89675746.
        int result = unitId.hashCode();
        result = 31 * result + (from == null ? 0 : from.hashCode());
        result = 31 * result + servingUrl.hashCode();
        result = 31 * result + (isOpenLibrary ? 1 : 0);
        result = 31 * result + (module == null ? 0 : module.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // A null from or module is written as the text null by StringBuilder.append.
        return HashHelper.finishString(new StringBuilder("ActionToUnitDetails(unitId=").append(unitId).append(", from=").
                append(from).append(", servingUrl=").append(servingUrl).append(", isOpenLibrary=").append(isOpenLibrary).
                append(", module="), module, ")");
    }

}
