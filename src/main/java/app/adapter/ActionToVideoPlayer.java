/*
 * Builds the navigation action R.id.action_to_videoPlayer from a video's url, title and id, plus a
 * token, an open-library flag, a module and an optional unit. getArguments passes these to the
 * destination. url and token are required; the other references may be null. equals and hashCode
 * cover all seven fields in the same order.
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

public final class ActionToVideoPlayer implements NavDirections {
    public final String url;
    public final String videoTitle;
    public final String token;
    public final String videoId;
    public final boolean isOpenLibrary;
    public final String module;
    public final UnitDetailsItem unit;
    public final int actionId;

    public ActionToVideoPlayer(String url, String videoTitle, String token, String videoId, boolean isOpenLibrary, String module, UnitDetailsItem unit) {
        // Both url and token are checked here. hashCode depends on the url check because it calls
        // url.hashCode() directly.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(token, "token");
        this.url = url;
        this.videoTitle = videoTitle;
        this.token = token;
        this.videoId = videoId;
        this.isOpenLibrary = isOpenLibrary;
        this.module = module;
        this.unit = unit;
        this.actionId = R.id.action_to_videoPlayer;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        bundle.putString("videoTitle", this.videoTitle);
        bundle.putString("token", this.token);
        // The video id goes under video_id and the flag under is_open_library, both snake_case,
        // while url, videoTitle and token use camelCase keys.
        bundle.putString("video_id", this.videoId);
        bundle.putBoolean("is_open_library", this.isOpenLibrary);
        bundle.putString("module", this.module);
        // Makes the same run-time choice as the other actions: Parcelable first, then
        // Serializable, and otherwise no unit key.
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
        if (!(obj instanceof ActionToVideoPlayer)) {
            return false;
        }
        ActionToVideoPlayer actionToVideoPlayer = (ActionToVideoPlayer) obj;
        if (!Intrinsics.areEqual(this.url, actionToVideoPlayer.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoTitle, actionToVideoPlayer.videoTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, actionToVideoPlayer.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoId, actionToVideoPlayer.videoId)) {
            return false;
        }
        if (this.isOpenLibrary != actionToVideoPlayer.isOpenLibrary) {
            return false;
        }
        if (!Intrinsics.areEqual(this.module, actionToVideoPlayer.module)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, actionToVideoPlayer.unit)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The nested combine calls run from the inside out: url is hashed first, then videoTitle,
        // token and videoId. url needs no null guard because the constructor rejects null.
        int k = HashHelper.combine(this.videoId, HashHelper.combine(this.token, HashHelper.combine(this.videoTitle, this.url.hashCode() * 31, 31), 31), 31);
        int i = (k + (this.isOpenLibrary ? 1 : 0)) * 31;
        int i3 = (i + (this.module == null ? 0 : this.module.hashCode())) * 31;
        // module and unit each contribute 0 when null; unit is the final term, with no multiply
        // after it.
        return i3 + (this.unit != null ? this.unit.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionToVideoPlayer(url=");
        sb.append(this.url);
        sb.append(", videoTitle=");
        sb.append(this.videoTitle);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", videoId=");
        sb.append(this.videoId);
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
