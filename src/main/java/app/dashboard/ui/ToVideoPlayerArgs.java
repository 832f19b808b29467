/*
 * Navigation directions for action_to_videoPlayer, carrying a required url, a video title, a
 * token, a video id, a module and an optional unit. getArguments writes them to a Bundle under
 * fixed keys. equals, hashCode and toString compare, hash and print the same seven values, leaving
 * out the constant actionId.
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

public final class ToVideoPlayerArgs implements NavDirections {

    public final boolean isOpenLibrary;
    public final String module;
    public final UnitDetailsItem unit;
    public final String url;
    public final String videoId;
    public final String token;
    public final String videoTitle;
    public final int actionId = R.id.action_to_videoPlayer;

    public ToVideoPlayerArgs(String url, String videoTitle, String token, String videoId, String module, UnitDetailsItem unitDetailsItem) {
        // A null url throws here, which lets hashCode call url.hashCode() without a null test; the
        // other strings and unit may be null.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.videoTitle = videoTitle;
        this.token = token;
        this.videoId = videoId;
        // No parameter sets isOpenLibrary, so it is false in every instance, yet it is still
        // written to the bundle and included in equals and hashCode.
        this.isOpenLibrary = false;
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
        bundle.putString("videoTitle", this.videoTitle);
        bundle.putString("token", this.token);
        bundle.putString("video_id", this.videoId);
        bundle.putBoolean("is_open_library", this.isOpenLibrary);
        bundle.putString("module", this.module);
        // The branch is chosen by UnitDetailsItem's class, not the value, so a null unit is stored
        // as null under "unit". A class that was neither Parcelable nor Serializable would leave
        // the key out.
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
        if (!(obj instanceof ToVideoPlayerArgs)) {
            return false;
        }
        ToVideoPlayerArgs toVideoPlayerArgs = (ToVideoPlayerArgs) obj;
        return Intrinsics.areEqual(this.url, toVideoPlayerArgs.url) && Intrinsics.areEqual(this.videoTitle, toVideoPlayerArgs.videoTitle) && Intrinsics.areEqual(this.token, toVideoPlayerArgs.token) && Intrinsics.areEqual(this.videoId, toVideoPlayerArgs.videoId) && this.isOpenLibrary == toVideoPlayerArgs.isOpenLibrary && Intrinsics.areEqual(this.module, toVideoPlayerArgs.module) && Intrinsics.areEqual(this.unit, toVideoPlayerArgs.unit);
    }

    @Override
    public final int hashCode() {
        // url's hash times 31 seeds the chain, and HashHelper.combine folds in videoTitle, token
        // and videoId. Then isOpenLibrary adds 0, and module and unit add their hash or 0, with
        // every step but the last multiplied by 31.
        int iHashCode = HashHelper.combine(this.videoTitle, this.url.hashCode() * 31, 31);
        iHashCode = HashHelper.combine(this.token, iHashCode, 31);
        iHashCode = HashHelper.combine(this.videoId, iHashCode, 31);
        iHashCode = (iHashCode + (this.isOpenLibrary ? 1 : 0)) * 31;
        String str = this.module;
        iHashCode = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        UnitDetailsItem unitDetailsItem = this.unit;
        return iHashCode + (unitDetailsItem == null ? 0 : unitDetailsItem.hashCode());
    }

    @Override
    public final String toString() {
        // Prints ActionToVideoPlayer rather than the class name.
        return "ActionToVideoPlayer(url=" + this.url + ", videoTitle=" + this.videoTitle + ", token=" + this.token + ", videoId=" + this.videoId + ", isOpenLibrary=" + this.isOpenLibrary + ", module=" + this.module + ", unit=" + this.unit + ")";
    }
}
