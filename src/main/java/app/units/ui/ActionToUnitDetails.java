/*
 * Navigation directions for R.id.action_to_unitDetails carrying unitId, from, servingUrl,
 * isOpenLibrary and module. getArguments copies the five fields into a new Bundle. equals,
 * hashCode and toString all cover the same five fields and leave out the fixed actionId.
 */
package app.units.ui;

import android.os.Bundle;

import com.ralvovio.kgarabic.R;

import androidx.navigation.NavDirections;

import util.HashHelper;

public final class ActionToUnitDetails implements NavDirections {
    public final String unitId;
    public final String from;
    public final String servingUrl;
    public final boolean isOpenLibrary;
    public final String module;
    public final int actionId;

    public ActionToUnitDetails(String unitId, String from, String servingUrl, boolean isOpenLibrary, String module) {
        // unitId and servingUrl must be non-null, and checkNotNullParameter throws otherwise. from
        // and module may be null, and the Bundle then holds null under their keys.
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
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // unitId goes under the key "unit_id", unlike the other fields, whose keys equal their
        // field names, so a lookup of "unitId" in this Bundle finds no value.
        bundle.putString("unit_id", this.unitId);
        bundle.putString("servingUrl", this.servingUrl);
        bundle.putBoolean("isOpenLibrary", this.isOpenLibrary);
        bundle.putString("from", this.from);
        bundle.putString("module", this.module);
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
        if (!(obj instanceof ActionToUnitDetails)) {
            return false;
        }
        ActionToUnitDetails actionToUnitDetails = (ActionToUnitDetails) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.unitId, actionToUnitDetails.unitId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.from, actionToUnitDetails.from) || !kotlin.jvm.internal.Intrinsics.areEqual(this.servingUrl, actionToUnitDetails.servingUrl) || this.isOpenLibrary != actionToUnitDetails.isOpenLibrary || !kotlin.jvm.internal.Intrinsics.areEqual(this.module, actionToUnitDetails.module)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // Hashes unitId and servingUrl directly, relying on the constructor checks, while a null
        // from or module adds 0. With from null, the value passed to combine is (unitId.hashCode()
        // * 31 + 0) * 31.
        int hashCode = this.unitId.hashCode() * 31;
        String str = this.from;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int k = HashHelper.combine(this.servingUrl, (hashCode + i) * 31, 31);
        int i2 = this.isOpenLibrary ? 1 : 0;
        int i5 = (k + i2) * 31;
        String str2 = this.module;
        return i5 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionToUnitDetails(unitId=");
        builder.append(this.unitId);
        builder.append(", from=");
        builder.append(this.from);
        builder.append(", servingUrl=");
        builder.append(this.servingUrl);
        builder.append(", isOpenLibrary=");
        builder.append(this.isOpenLibrary);
        builder.append(", module=");
        builder.append(this.module);
        builder.append(')');
        return builder.toString();
    }
}
