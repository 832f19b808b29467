/*
 * Carries the eleven values needed to navigate to the destination of R.id.action_to_mauther, which
 * the constructor fixes as the action id. getArguments writes them into a new Bundle, partly under
 * snake_case keys, and picks Parcelable or Serializable storage for the unit item by checking its
 * class at run time. equals compares all eleven values, using null-tolerant checks for the
 * objects, while hashCode lets url, type, module and unit be null but hashes token and contentId
 * directly.
 */
package app.unit.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.kgarabic.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToMauther implements NavDirections {
   public final int actionId;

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
    * url, token, contentId, type and module are all Strings, so passing two of them in the wrong
    * order still compiles.
    */
   public ActionToMauther(String url, String token, boolean showToolbar, boolean showRecording,
         boolean isLandscape, boolean isPlacementTest, boolean isOpenLibrary, String contentId,
         String type, String module, UnitDetailsItem unit) {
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
   public Bundle getArguments() {
      // Entries are put in a different order than the fields, which has no effect, since Bundle
      // values are read back by key.
      Bundle result = new Bundle();
      result.putString("url", this.url);
      result.putBoolean("showToolbar", this.showToolbar);
      result.putBoolean("showRecording", this.showRecording);
      result.putBoolean("isLandscape", this.isLandscape);
      result.putString("token", this.token);
      result.putBoolean("isPlacementTest", this.isPlacementTest);
      // isOpenLibrary and contentId go under the snake_case keys "is_open_library" and
      // "content_id"; the rest use the field names.
      result.putBoolean("is_open_library", this.isOpenLibrary);
      result.putString("content_id", this.contentId);
      result.putString("type", this.type);
      result.putString("module", this.module);
      // Chosen from UnitDetailsItem's class rather than the instance: Parcelable first, then
      // Serializable, and no "unit" entry if it is neither.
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
      if (!(o instanceof ActionToMauther)) return false;
      ActionToMauther that = (ActionToMauther) o;
      if (!Intrinsics.areEqual(this.url, that.url)) return false;
      if (!Intrinsics.areEqual(this.token, that.token)) return false;
      if (this.showToolbar != that.showToolbar) return false;
      if (this.showRecording != that.showRecording) return false;
      if (this.isLandscape != that.isLandscape) return false;
      if (this.isPlacementTest != that.isPlacementTest) return false;
      if (this.isOpenLibrary != that.isOpenLibrary) return false;
      if (!Intrinsics.areEqual(this.contentId, that.contentId)) return false;
      if (!Intrinsics.areEqual(this.type, that.type)) return false;
      if (!Intrinsics.areEqual(this.module, that.module)) return false;
      if (!Intrinsics.areEqual(this.unit, that.unit)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      // url may be null and then starts the hash at 0, but token and contentId are hashed directly
      // and must be non-null. For example, with a null url and a token hash t, the second step
      // gives 31*0+t = t.
      int result = this.url == null ? 0 : this.url.hashCode();
      result = 31 * result + this.token.hashCode();
      result = 31 * result + (this.showToolbar ? 1 : 0);
      result = 31 * result + (this.showRecording ? 1 : 0);
      result = 31 * result + (this.isLandscape ? 1 : 0);
      result = 31 * result + (this.isPlacementTest ? 1 : 0);
      result = 31 * result + (this.isOpenLibrary ? 1 : 0);
      result = 31 * result + this.contentId.hashCode();
      result = 31 * result + (this.type == null ? 0 : this.type.hashCode());
      result = 31 * result + (this.module == null ? 0 : this.module.hashCode());
      result = 31 * result + (this.unit == null ? 0 : this.unit.hashCode());
      return result;
   }

   @Override
   public String toString() {
      // Prints every value except actionId in field order; a missing object prints as null, as in
      // unit=null.
      StringBuilder sb = new StringBuilder();
      sb.append("ActionToMauther(url=");
      sb.append(this.url).append(", ");
      sb.append("token=").append(this.token).append(", ");
      sb.append("showToolbar=").append(this.showToolbar).append(", ");
      sb.append("showRecording=").append(this.showRecording).append(", ");
      sb.append("isLandscape=").append(this.isLandscape).append(", ");
      sb.append("isPlacementTest=").append(this.isPlacementTest).append(", ");
      sb.append("isOpenLibrary=").append(this.isOpenLibrary).append(", ");
      sb.append("contentId=").append(this.contentId).append(", ");
      sb.append("type=").append(this.type).append(", ");
      sb.append("module=").append(this.module).append(", ");
      sb.append("unit=").append(this.unit).append(')');
      return sb.toString();
   }
}
