/*
 * Carries the seven values needed to navigate to the video player, with the action id fixed to
 * R.id.action_to_videoPlayer. getArguments copies them into a new Bundle and stores the unit item
 * as a Parcelable or Serializable according to its class. equals compares all seven values with
 * null-tolerant checks; hashCode requires the four leading strings to be non-null but allows
 * module and unit to be null.
 */
package app.unit.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.kgarabic.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToVideoPlayer implements NavDirections {
   public final int actionId;

   public final String url;

   public final String videoTitle;

   public final String token;

   public final String videoId;

   public final boolean isOpenLibrary;

   public final String module;

   public final UnitDetailsItem unit;

   /**
    * url, videoTitle, token and videoId are four Strings in a row, so passing them in the wrong
    * order still compiles.
    */
   public ActionToVideoPlayer(String url, String videoTitle, String token, String videoId,
         boolean isOpenLibrary, String module, UnitDetailsItem unit) {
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
   public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("url", this.url);
      result.putString("videoTitle", this.videoTitle);
      result.putString("token", this.token);
      // videoId and isOpenLibrary use the snake_case keys "video_id" and "is_open_library"; the
      // other keys match the field names.
      result.putString("video_id", this.videoId);
      result.putBoolean("is_open_library", this.isOpenLibrary);
      result.putString("module", this.module);
      // Decided by the class, not this.unit: Parcelable takes precedence, Serializable is the
      // fallback, and no "unit" entry is written if neither applies.
      if (Parcelable.class.isAssignableFrom(UnitDetailsItem.class)) {
         result.putParcelable("unit", this.unit);
      } else if (Serializable.class.isAssignableFrom(UnitDetailsItem.class)) {
         result.putSerializable("unit", (Serializable) (Object) this.unit);
      }
      return result;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ActionToVideoPlayer)) return false;
      ActionToVideoPlayer that = (ActionToVideoPlayer) o;
      if (!Intrinsics.areEqual(this.url, that.url)) return false;
      if (!Intrinsics.areEqual(this.videoTitle, that.videoTitle)) return false;
      if (!Intrinsics.areEqual(this.token, that.token)) return false;
      if (!Intrinsics.areEqual(this.videoId, that.videoId)) return false;
      if (this.isOpenLibrary != that.isOpenLibrary) return false;
      if (!Intrinsics.areEqual(this.module, that.module)) return false;
      if (!Intrinsics.areEqual(this.unit, that.unit)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      // url, videoTitle, token and videoId are hashed directly, so all four must be non-null;
      // module and unit add 0 when null. For example, isOpenLibrary set to true adds 1, which is
      // then multiplied by 31 twice more.
      int result = this.url.hashCode();
      result = 31 * result + this.videoTitle.hashCode();
      result = 31 * result + this.token.hashCode();
      result = 31 * result + this.videoId.hashCode();
      result = 31 * result + (this.isOpenLibrary ? 1 : 0);
      result = 31 * result + (this.module == null ? 0 : this.module.hashCode());
      result = 31 * result + (this.unit == null ? 0 : this.unit.hashCode());
      return result;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ActionToVideoPlayer(url=");
      sb.append(this.url).append(", ");
      sb.append("videoTitle=").append(this.videoTitle).append(", ");
      sb.append("token=").append(this.token).append(", ");
      sb.append("videoId=").append(this.videoId).append(", ");
      sb.append("isOpenLibrary=").append(this.isOpenLibrary).append(", ");
      sb.append("module=").append(this.module).append(", ");
      sb.append("unit=").append(this.unit).append(')');
      return sb.toString();
   }
}
