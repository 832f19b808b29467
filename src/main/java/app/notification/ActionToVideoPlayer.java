/*
 * Describes the navigation step bound to R.id.action_to_videoPlayer, built from seven values that
 * never change afterwards. getArguments writes them into a Bundle for the destination, and
 * getActionId returns the fixed id. equals, hashCode and toString cover the seven passed-in
 * values.
 */
package app.notification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.kgarabic.R;

import java.io.Serializable;

import util.HashHelper;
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

   public ActionToVideoPlayer(String url, String videoTitle, String token, String videoId, boolean isOpenLibrary, String module, UnitDetailsItem unit) {
      super();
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
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionToVideoPlayer)) {
         return false;
      } else {
         ActionToVideoPlayer that = (ActionToVideoPlayer)other;
         // The four strings are compared null-safely, then the flag, module and unit, and any
         // mismatch ends the check with false.
         if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.videoTitle, that.videoTitle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
         } else if (!Intrinsics.areEqual(this.videoId, that.videoId)) {
            return false;
         } else if (this.isOpenLibrary != that.isOpenLibrary) {
            return false;
         } else if (!Intrinsics.areEqual(this.module, that.module)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.unit, that.unit);
         }
      }
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putString("url", this.url);
      bundle.putString("videoTitle", this.videoTitle);
      bundle.putString("token", this.token);
      // videoId and isOpenLibrary use the keys video_id and is_open_library, unlike the camelCase
      // url and videoTitle keys, so the reader must use these exact names.
      bundle.putString("video_id", this.videoId);
      bundle.putBoolean("is_open_library", this.isOpenLibrary);
      bundle.putString("module", this.module);
      // If UnitDetailsItem is neither Parcelable nor Serializable, the bundle gets no unit entry
      // at all.
      if (Parcelable.class.isAssignableFrom(UnitDetailsItem.class)) {
         bundle.putParcelable("unit", (Parcelable)this.unit);
      } else if (Serializable.class.isAssignableFrom(UnitDetailsItem.class)) {
         bundle.putSerializable("unit", (Serializable)(Object)this.unit);
      }

      return bundle;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   @Override
   public int hashCode() {
      // url is dereferenced directly, so hashCode needs a non-null url. Each remaining field is
      // mixed in with a multiplier of 31, and unit is added last without a final multiply.
      int result = this.url.hashCode() * 31;
      result = HashHelper.combine(this.videoTitle, result, 31);
      result = HashHelper.combine(this.token, result, 31);
      result = HashHelper.combine(this.videoId, result, 31);
      result = (result + (this.isOpenLibrary ? 1 : 0)) * 31;
      String module = this.module;
      result = (result + (module == null ? 0 : module.hashCode())) * 31;
      UnitDetailsItem unit = this.unit;
      return result + (unit != null ? unit.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "ActionToVideoPlayer(url=" + this.url + ", videoTitle=" + this.videoTitle + ", token=" + this.token + ", videoId=" + this.videoId + ", isOpenLibrary=" + this.isOpenLibrary + ", module=" + this.module + ", unit=" + this.unit + ")";
   }
}
