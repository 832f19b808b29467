/*
 * Navigation directions with eleven arguments: a URL, a token, five flags, a content id, type and
 * module strings, and a UnitDetailsItem. getArguments copies them into a Bundle and stores the
 * unit as a Parcelable or a Serializable, depending on which of the two UnitDetailsItem implements
 * at runtime. equals compares every field, and hashCode folds them in the same order, treating a
 * null url, type, module or unit as 0. Only token and contentId are required to be non-null.
 */
package gamelist;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.kgarabic.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import util.HashHelper;

public final class ActionToMauther implements NavDirections {
    public final int actionId;
    public final String contentId;
    public final boolean isLandscape;
    public final boolean isOpenLibrary;
    public final boolean isPlacementTest;
    public final String module;
    public final boolean showRecording;
    public final boolean showToolbar;
    public final String token;
    public final String type;
    public final UnitDetailsItem unit;
    public final String url;

    public ActionToMauther(final String url, final String token, final boolean showToolbar, final boolean showRecording, final boolean isLandscape, final boolean isPlacementTest, final boolean isOpenLibrary, final String contentId, final String type, final String module, final UnitDetailsItem unit) {
        // Both calls throw on null, so token and contentId are the required arguments; the other
        // strings and unit may be null.
        Intrinsics.checkNotNullParameter((Object)token, "token");
        Intrinsics.checkNotNullParameter((Object)contentId, "contentId");
        this.url = url;
        this.token = token;
        this.showToolbar = showToolbar;
        this.showRecording = showRecording;
        this.isLandscape = isLandscape;
        this.isPlacementTest = isPlacementTest;
        this.isOpenLibrary = isOpenLibrary;
        this.contentId = contentId;
        this.type = type;
        this.module = module;
        this.unit = unit;
        this.actionId = R.id.action_to_mauther;
    }

    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        bundle.putBoolean("showToolbar", this.showToolbar);
        bundle.putBoolean("showRecording", this.showRecording);
        bundle.putBoolean("isLandscape", this.isLandscape);
        bundle.putString("token", this.token);
        bundle.putBoolean("isPlacementTest", this.isPlacementTest);
        // Two keys use snake_case, is_open_library and content_id, unlike the field names; readers
        // must use these exact strings.
        bundle.putBoolean("is_open_library", this.isOpenLibrary);
        bundle.putString("content_id", this.contentId);
        bundle.putString("type", this.type);
        bundle.putString("module", this.module);
        // The check is made on the class, not the value, so the branch taken never depends on
        // whether unit is null; if UnitDetailsItem implemented neither interface, no "unit" key
        // would be written.
        final boolean assignable = Parcelable.class.isAssignableFrom(UnitDetailsItem.class);
        final UnitDetailsItem value = this.unit;
        if (assignable) {
            bundle.putParcelable("unit", value);
        }
        else if (Serializable.class.isAssignableFrom(UnitDetailsItem.class)) {
            // The cast goes through Object because UnitDetailsItem is not statically known to be
            // Serializable here.
            bundle.putSerializable("unit", (Serializable)(Object)value);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToMauther)) {
            return false;
        }
        final ActionToMauther actionToMauther = (ActionToMauther)obj;
        // All eleven fields must match; unit is compared with its own equals through
        // Intrinsics.areEqual, which also treats two nulls as equal.
        return Intrinsics.areEqual((Object)this.url, (Object)actionToMauther.url) && Intrinsics.areEqual((Object)this.token, (Object)actionToMauther.token) && this.showToolbar == actionToMauther.showToolbar && this.showRecording == actionToMauther.showRecording && this.isLandscape == actionToMauther.isLandscape && this.isPlacementTest == actionToMauther.isPlacementTest && this.isOpenLibrary == actionToMauther.isOpenLibrary && Intrinsics.areEqual((Object)this.contentId, (Object)actionToMauther.contentId) && Intrinsics.areEqual((Object)this.type, (Object)actionToMauther.type) && Intrinsics.areEqual((Object)this.module, (Object)actionToMauther.module) && Intrinsics.areEqual((Object)this.unit, (Object)actionToMauther.unit);
    }

    @Override
    public final int hashCode() {
        final String url = this.url;
        // hashCode starts at 0 and changes only when unit is non-null, so a null unit adds 0 in
        // the last step.
        int hashCode = 0;
        int n;
        if (url == null) {
            n = 0;
        }
        else {
            n = url.hashCode();
        }
        // n2 covers url, token, showToolbar and showRecording, already multiplied by 31 so the
        // isLandscape bit can be added next.
        final int n2 = ((HashHelper.combine(this.token, n * 31, 31) + (this.showToolbar ? 1 : 0)) * 31 + (this.showRecording ? 1 : 0)) * 31;
        final int landscapeBit = this.isLandscape ? 1 : 0;
        final int placementBit = this.isPlacementTest ? 1 : 0;
        final int openLibraryBit = this.isOpenLibrary ? 1 : 0;
        final String type = this.type;
        int n3;
        if (type == null) {
            n3 = 0;
        }
        else {
            n3 = type.hashCode();
        }
        final String module = this.module;
        int hashCode2;
        if (module == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = module.hashCode();
        }
        final UnitDetailsItem unit = this.unit;
        if (unit != null) {
            hashCode = unit.hashCode();
        }
        // Each flag step adds its bit and then multiplies by 31. For example, with n2 at 62 and
        // bits true, false, true, (62+1)*31+0 = 1953, then 1953*31+1 = 60544, and 60544*31 =
        // 1876864 goes with contentId into HashHelper.combine before type, module and unit are
        // folded in.
        return ((HashHelper.combine(this.contentId, (((n2 + landscapeBit) * 31 + placementBit) * 31 + openLibraryBit) * 31, 31) + n3) * 31 + hashCode2) * 31 + hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ActionToMauther(url=");
        sb.append(this.url);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", showToolbar=");
        sb.append(this.showToolbar);
        sb.append(", showRecording=");
        sb.append(this.showRecording);
        sb.append(", isLandscape=");
        sb.append(this.isLandscape);
        sb.append(", isPlacementTest=");
        sb.append(this.isPlacementTest);
        sb.append(", isOpenLibrary=");
        sb.append(this.isOpenLibrary);
        sb.append(", contentId=");
        sb.append(this.contentId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", module=");
        sb.append(this.module);
        sb.append(", unit=");
        // Casting to Object selects append(Object), which prints "null" for a missing unit and
        // otherwise the unit's toString.
        sb.append((Object)this.unit);
        sb.append(")");
        return sb.toString();
    }
}
