/*
 * Packs the arguments for the navigation action R.id.action_to_speaking: an id, a required token,
 * four flags, a module and an optional UnitDetailsItem. getArguments writes them into a Bundle,
 * and equals and hashCode treat the action as a value over the same eight fields. It has the
 * fields of the listening action plus showRecording.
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

public final class ActionToSpeaking implements NavDirections {
    public final String id;
    public final String token;
    public final boolean showToolbar;
    public final boolean showRecording;
    public final boolean isLandscape;
    public final boolean isOpenLibrary;
    public final String module;
    public final UnitDetailsItem unit;
    public final int actionId;

    public ActionToSpeaking(String id, String token, boolean showToolbar, boolean showRecording, boolean isLandscape, boolean isOpenLibrary, String module, UnitDetailsItem unit) {
        // Only token is required; passing null throws before any field is assigned.
        Intrinsics.checkNotNullParameter(token, "token");
        this.id = id;
        this.token = token;
        this.showToolbar = showToolbar;
        this.showRecording = showRecording;
        this.isLandscape = isLandscape;
        this.isOpenLibrary = isOpenLibrary;
        this.module = module;
        this.unit = unit;
        this.actionId = R.id.action_to_speaking;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("id", this.id);
        bundle.putString("token", this.token);
        bundle.putBoolean("showToolbar", this.showToolbar);
        bundle.putBoolean("showRecording", this.showRecording);
        bundle.putBoolean("isLandscape", this.isLandscape);
        // The key is spelled is_open_library, unlike the camelCase keys around it, and the
        // destination must read it by this exact string.
        bundle.putBoolean("is_open_library", this.isOpenLibrary);
        bundle.putString("module", this.module);
        // Picks the Bundle method from UnitDetailsItem's interfaces at run time. No unit key is
        // written if the class is neither Parcelable nor Serializable.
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
        if (!(obj instanceof ActionToSpeaking)) {
            return false;
        }
        ActionToSpeaking actionToSpeaking = (ActionToSpeaking) obj;
        if (!Intrinsics.areEqual(this.id, actionToSpeaking.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, actionToSpeaking.token)) {
            return false;
        }
        if (this.showToolbar != actionToSpeaking.showToolbar) {
            return false;
        }
        if (this.showRecording != actionToSpeaking.showRecording) {
            return false;
        }
        if (this.isLandscape != actionToSpeaking.isLandscape) {
            return false;
        }
        if (this.isOpenLibrary != actionToSpeaking.isOpenLibrary) {
            return false;
        }
        if (!Intrinsics.areEqual(this.module, actionToSpeaking.module)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, actionToSpeaking.unit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fold order matches equals: id (0 when null), token, showToolbar, showRecording,
        // isLandscape, isOpenLibrary, module, unit. A true flag adds 1 before the multiply by 31;
        // with k = 2 and showToolbar true, i4 is (2 + 1) * 31 = 93.
        int k = HashHelper.combine(this.token, (this.id == null ? 0 : this.id.hashCode()) * 31, 31);
        int i4 = (k + (this.showToolbar ? 1 : 0)) * 31;
        int i5 = (i4 + (this.showRecording ? 1 : 0)) * 31;
        int i6 = (i5 + (this.isLandscape ? 1 : 0)) * 31;
        int i7 = (i6 + (this.isOpenLibrary ? 1 : 0)) * 31;
        int i8 = (i7 + (this.module == null ? 0 : this.module.hashCode())) * 31;
        return i8 + (this.unit != null ? this.unit.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Includes the token in the text along with every other field.
        StringBuilder sb = new StringBuilder("ActionToSpeaking(id=");
        sb.append(this.id);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", showToolbar=");
        sb.append(this.showToolbar);
        sb.append(", showRecording=");
        sb.append(this.showRecording);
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
