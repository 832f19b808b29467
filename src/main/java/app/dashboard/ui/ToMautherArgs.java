/*
 * Navigation directions for action_to_mauther, carrying a url, a required token, five display
 * flags, a content id, a type, a module and an optional unit. getArguments copies them into a
 * Bundle under fixed keys that the receiving screen must read by the same names. equals, hashCode
 * and toString cover all eleven values, so instances with the same values compare and hash alike.
 * actionId is left out of them, since it is the same constant for every instance.
 */
package app.dashboard.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.kgarabic.R;

import kotlin.jvm.internal.Intrinsics;

import util.HashHelper;

import java.io.Serializable;

public final class ToMautherArgs implements NavDirections {

    public final String contentId;
    public final boolean isLandscape;
    public final boolean isOpenLibrary;
    public final boolean isPlacementTest;
    public final String module;
    public final boolean showRecording;
    public final boolean showToolbar;
    public final String type;
    public final UnitDetailsItem unit;
    public final String url;
    public final String token;
    public final int actionId = R.id.action_to_mauther;

    /**
     * Only token is null-checked, and a null token throws here; url, contentId, type, module and
     * unit may be null.
     */
    public ToMautherArgs(String url, String token, boolean showToolbar, boolean showRecording, boolean isLandscape, boolean isPlacementTest, boolean isOpenLibrary, String contentId, String type, String module, UnitDetailsItem unitDetailsItem) {
        Intrinsics.checkNotNullParameter(token, "token");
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
        this.unit = unitDetailsItem;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        bundle.putBoolean("showToolbar", this.showToolbar);
        bundle.putBoolean("showRecording", this.showRecording);
        bundle.putBoolean("isLandscape", this.isLandscape);
        bundle.putString("token", this.token);
        bundle.putBoolean("isPlacementTest", this.isPlacementTest);
        // Keys mix camelCase with snake_case names such as is_open_library and content_id;
        // renaming any of them breaks the lookup on the reading side.
        bundle.putBoolean("is_open_library", this.isOpenLibrary);
        bundle.putString("content_id", this.contentId);
        bundle.putString("type", this.type);
        bundle.putString("module", this.module);
        // Chooses the Bundle call by what UnitDetailsItem implements, checked on its class rather
        // than the value, so a null unit is still stored under "unit". If the class were neither
        // Parcelable nor Serializable, unit would be left out of the bundle.
        if (Parcelable.class.isAssignableFrom(UnitDetailsItem.class)) {
            bundle.putParcelable("unit", this.unit);
        } else if (Serializable.class.isAssignableFrom(UnitDetailsItem.class)) {
            bundle.putSerializable("unit", (Serializable) (Object) this.unit);
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToMautherArgs)) {
            return false;
        }
        ToMautherArgs toMautherArgs = (ToMautherArgs) obj;
        // Intrinsics.areEqual treats two nulls as equal, so instances with the same null fields
        // compare equal; the order of checks only decides how soon a mismatch ends the test.
        return Intrinsics.areEqual(this.url, toMautherArgs.url) && Intrinsics.areEqual(this.token, toMautherArgs.token) && this.showToolbar == toMautherArgs.showToolbar && this.showRecording == toMautherArgs.showRecording && this.isLandscape == toMautherArgs.isLandscape && this.isPlacementTest == toMautherArgs.isPlacementTest && this.isOpenLibrary == toMautherArgs.isOpenLibrary && Intrinsics.areEqual(this.contentId, toMautherArgs.contentId) && Intrinsics.areEqual(this.type, toMautherArgs.type) && Intrinsics.areEqual(this.module, toMautherArgs.module) && Intrinsics.areEqual(this.unit, toMautherArgs.unit);
    }

    @Override
    public final int hashCode() {
        String str = this.url;
        // Starts from url's hash, or 0 when null, times 31, and HashHelper.combine folds in token;
        // each later field adds its value and multiplies by 31. Example: if the value after
        // contentId is h and type, module and unit are null, the result is h*961, wrapping on
        // overflow.
        int iHashCode = HashHelper.combine(this.token, (str == null ? 0 : str.hashCode()) * 31, 31);
        iHashCode = (iHashCode + (this.showToolbar ? 1 : 0)) * 31;
        iHashCode = (iHashCode + (this.showRecording ? 1 : 0)) * 31;
        iHashCode = (iHashCode + (this.isLandscape ? 1 : 0)) * 31;
        iHashCode = (iHashCode + (this.isPlacementTest ? 1 : 0)) * 31;
        iHashCode = (iHashCode + (this.isOpenLibrary ? 1 : 0)) * 31;
        iHashCode = HashHelper.combine(this.contentId, iHashCode, 31);
        String str2 = this.type;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.module;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        UnitDetailsItem unitDetailsItem = this.unit;
        return iHashCode3 + (unitDetailsItem == null ? 0 : unitDetailsItem.hashCode());
    }

    @Override
    public final String toString() {
        // The text begins with ActionToMauther rather than the class name and prints every field.
        return "ActionToMauther(url=" + this.url + ", token=" + this.token + ", showToolbar=" + this.showToolbar + ", showRecording=" + this.showRecording + ", isLandscape=" + this.isLandscape + ", isPlacementTest=" + this.isPlacementTest + ", isOpenLibrary=" + this.isOpenLibrary + ", contentId=" + this.contentId + ", type=" + this.type + ", module=" + this.module + ", unit=" + this.unit + ")";
    }
}
