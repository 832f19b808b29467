/*
 * Holds the eleven arguments of the navigation action R.id.action_to_mauther and converts them
 * into a Bundle for the destination. Construction requires non-null token and contentId; the rest
 * may be null. equals checks each field in declaration order, and hashCode folds them in that same
 * order, so two equal actions produce the same hash. The UnitDetailsItem is carried by whichever
 * Bundle mechanism its class supports.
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

public final class ActionToMauther implements NavDirections {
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
     * Always R.id.action_to_mauther; the constructor gives callers no way to change it.
     */
    public final int actionId;

    public ActionToMauther(String url, String token, boolean showToolbar, boolean showRecording, boolean isLandscape, boolean isPlacementTest, boolean isOpenLibrary, String contentId, String type, String module, UnitDetailsItem unit) {
        // Both checks run before any assignment, so a failing call builds no object. After this,
        // token and contentId are non-null.
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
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
        // The order of puts does not matter to a Bundle. What matters is that the keys match what
        // the destination reads, including the snake_case is_open_library and content_id.
        Bundle bundle = new Bundle();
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
        // The unit is written with putParcelable when UnitDetailsItem is Parcelable, or with
        // putSerializable when it is Serializable. A class that is neither leaves the unit key
        // absent.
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
        if (!(obj instanceof ActionToMauther)) {
            return false;
        }
        ActionToMauther actionToMauther = (ActionToMauther) obj;
        // Strings and the unit are compared with the null-safe Intrinsics.areEqual and booleans
        // with !=; the first mismatch returns false.
        if (!Intrinsics.areEqual(this.url, actionToMauther.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, actionToMauther.token)) {
            return false;
        }
        if (this.showToolbar != actionToMauther.showToolbar) {
            return false;
        }
        if (this.showRecording != actionToMauther.showRecording) {
            return false;
        }
        if (this.isLandscape != actionToMauther.isLandscape) {
            return false;
        }
        if (this.isPlacementTest != actionToMauther.isPlacementTest) {
            return false;
        }
        if (this.isOpenLibrary != actionToMauther.isOpenLibrary) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentId, actionToMauther.contentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, actionToMauther.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.module, actionToMauther.module)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, actionToMauther.unit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url may be null, in which case its hash is taken as 0 before scaling by 31.
        int urlHash = this.url == null ? 0 : this.url.hashCode();
        int k = HashHelper.combine(this.token, urlHash * 31, 31);
        int i4 = (k + (this.showToolbar ? 1 : 0)) * 31;
        int i5 = (i4 + (this.showRecording ? 1 : 0)) * 31;
        int i6 = (i5 + (this.isLandscape ? 1 : 0)) * 31;
        int i7 = (i6 + (this.isPlacementTest ? 1 : 0)) * 31;
        // The isOpenLibrary flag is added and multiplied by 31 inline, and the result is handed to
        // HashHelper.combine together with contentId.
        int k2 = HashHelper.combine(this.contentId, (i7 + (this.isOpenLibrary ? 1 : 0)) * 31, 31);
        int hashCode2 = (k2 + (this.type == null ? 0 : this.type.hashCode())) * 31;
        int i8 = (hashCode2 + (this.module == null ? 0 : this.module.hashCode())) * 31;
        // unit is added last with no further multiply by 31, the same ending the other actions in
        // this package use.
        return i8 + (this.unit != null ? this.unit.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionToMauther(url=");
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
        sb.append(this.unit);
        sb.append(")");
        return sb.toString();
    }
}
