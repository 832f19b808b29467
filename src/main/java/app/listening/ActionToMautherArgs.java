/*
 * Describes one navigation action, R.id.action_to_mauther, together with the eleven arguments it
 * passes. The navigation framework asks getActionId for the target and getArguments for a Bundle.
 * The ten simple fields always go into that Bundle under fixed keys, and unit goes in only if its
 * class is Parcelable or Serializable. equals, hashCode and toString cover all eleven fields, so
 * two instances built with the same arguments are equal.
 */
package app.listening;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import util.HashHelper;
import kotlin.jvm.internal.Intrinsics;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.kgarabic.R;

import java.io.Serializable;

public final class ActionToMautherArgs implements NavDirections {
    public final String url;
    public final String token;
    public final boolean showToolbar;
    public final boolean showRecording;
    public final boolean isLandscape;
    public final boolean isPlacementTest;
    public final boolean isOpenLibrary;
    public final String contentId;
    public final String type;
    public final String module;
    public final UnitDetailsItem unit;
    /**
     * Set by the constructor to R.id.action_to_mauther for every instance.
     */
    public final int actionId;

    /**
     * Arguments are stored as given, and any of the strings and unit may be null.
     */
    public ActionToMautherArgs(String url, String token, boolean showToolbar, boolean showRecording, boolean isLandscape, boolean isPlacementTest, boolean isOpenLibrary, String contentId, String type, String module, UnitDetailsItem unit) {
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

    /**
     * Builds a new Bundle on each call, so a caller can change the result without affecting later
     * calls.
     */
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Keys are written exactly as here and mix camelCase with snake_case, such as
        // is_open_library and content_id. The reading side must use the same spellings.
        bundle.putString("url", this.url);
        bundle.putBoolean("showToolbar", this.showToolbar);
        bundle.putBoolean("showRecording", this.showRecording);
        bundle.putBoolean("isLandscape", this.isLandscape);
        bundle.putString("token", this.token);
        bundle.putBoolean("isPlacementTest", this.isPlacementTest);
        bundle.putBoolean("is_open_library", this.isOpenLibrary);
        bundle.putString("content_id", this.contentId);
        bundle.putString("type", this.type);
        bundle.putString("module", this.module);
        // The check is on the declared class, not on the value, so every instance takes the same
        // branch. Parcelable wins when the class implements both.
        if(Parcelable.class.isAssignableFrom(UnitDetailsItem.class)) {
            bundle.putParcelable("unit", this.unit);
            return bundle;
        }
        if(Serializable.class.isAssignableFrom(UnitDetailsItem.class)) {
            // The cast through Object lets the compiler accept a type it cannot prove is
            // Serializable.
            bundle.putSerializable("unit", (Serializable) (Object) this.unit);
            return bundle;
        }
        // Reached only when UnitDetailsItem is neither Parcelable nor Serializable, and unit is
        // then left out of the bundle.
        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof ActionToMautherArgs)) {
            return false;
        }
        // Fields compare in declaration order, and the first difference returns false.
        // Intrinsics.areEqual treats two nulls as equal.
        if(!Intrinsics.areEqual(this.url, ((ActionToMautherArgs)object).url)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.token, ((ActionToMautherArgs)object).token)) {
            return false;
        }
        if(this.showToolbar != ((ActionToMautherArgs)object).showToolbar) {
            return false;
        }
        if(this.showRecording != ((ActionToMautherArgs)object).showRecording) {
            return false;
        }
        if(this.isLandscape != ((ActionToMautherArgs)object).isLandscape) {
            return false;
        }
        if(this.isPlacementTest != ((ActionToMautherArgs)object).isPlacementTest) {
            return false;
        }
        if(this.isOpenLibrary != ((ActionToMautherArgs)object).isOpenLibrary) {
            return false;
        }
        if(!Intrinsics.areEqual(this.contentId, ((ActionToMautherArgs)object).contentId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.type, ((ActionToMautherArgs)object).type)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.module, ((ActionToMautherArgs)object).module)) {
            return false;
        }
        return Intrinsics.areEqual(this.unit, ((ActionToMautherArgs)object).unit) ? true : false;
    }

    @Override
    public int hashCode() {
        // Each step adds a field's hash to the running value and multiplies by 31, counting true
        // as 1 and false as 0. For example, with a running value of 62, showToolbar true gives (62
        // + 1) * 31 = 1953. unit is added last with no multiply.
        int result = (this.url == null ? 0 : this.url.hashCode()) * 31;
        result = HashHelper.combine(this.token, result, 31);
        result = (result + (this.showToolbar ? 1 : 0)) * 31;
        result = (result + (this.showRecording ? 1 : 0)) * 31;
        result = (result + (this.isLandscape ? 1 : 0)) * 31;
        result = (result + (this.isPlacementTest ? 1 : 0)) * 31;
        result = (result + (this.isOpenLibrary ? 1 : 0)) * 31;
        result = HashHelper.combine(this.contentId, result, 31);
        result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
        result = (result + (this.module == null ? 0 : this.module.hashCode())) * 31;
        return result + (this.unit == null ? 0 : this.unit.hashCode());
    }

    @Override
    public String toString() {
        // The printed name is ActionToMauther, without the Args suffix, and the token is printed
        // in full.
        StringBuilder builder = new StringBuilder("ActionToMauther(url=");
        builder.append(this.url);
        builder.append(", token=");
        builder.append(this.token);
        builder.append(", showToolbar=");
        builder.append(this.showToolbar);
        builder.append(", showRecording=");
        builder.append(this.showRecording);
        builder.append(", isLandscape=");
        builder.append(this.isLandscape);
        builder.append(", isPlacementTest=");
        builder.append(this.isPlacementTest);
        builder.append(", isOpenLibrary=");
        builder.append(this.isOpenLibrary);
        builder.append(", contentId=");
        builder.append(this.contentId);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", module=");
        builder.append(this.module);
        builder.append(", unit=");
        builder.append(this.unit);
        builder.append(')');
        return builder.toString();
    }
}
