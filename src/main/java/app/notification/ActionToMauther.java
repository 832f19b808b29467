/*
 * Describes one navigation step to the destination bound to R.id.action_to_mauther, carrying its
 * launch options. The constructor sets every value, including the action id, and nothing changes
 * them afterwards. getArguments copies the values into a Bundle under the keys the destination
 * reads, and getActionId reports the fixed id. equals, hashCode and toString work over the eleven
 * values passed to the constructor.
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

public final class ActionToMauther implements NavDirections {
   /**
    * Not taken from the caller: every instance gets the same resource id, so equals and hashCode
    * leave it out.
    */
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

   public ActionToMauther(String url, String token, boolean showToolbar, boolean showRecording, boolean isLandscape, boolean isPlacementTest, boolean isOpenLibrary, String contentId, String type, String module, UnitDetailsItem unit) {
      super();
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
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionToMauther)) {
         return false;
      } else {
         ActionToMauther that = (ActionToMauther)other;
         // Fields are compared in declaration order with null-safe equality, so two null strings
         // count as equal, and the first mismatch returns false.
         if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
         } else if (this.showToolbar != that.showToolbar) {
            return false;
         } else if (this.showRecording != that.showRecording) {
            return false;
         } else if (this.isLandscape != that.isLandscape) {
            return false;
         } else if (this.isPlacementTest != that.isPlacementTest) {
            return false;
         } else if (this.isOpenLibrary != that.isOpenLibrary) {
            return false;
         } else if (!Intrinsics.areEqual(this.contentId, that.contentId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.module, that.module)) {
            return false;
         } else {
            // unit is compared through its own equals, so matching on unit depends on how
            // UnitDetailsItem defines equality.
            return Intrinsics.areEqual(this.unit, that.unit);
         }
      }
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The key names are the contract with the destination and some differ from the field names:
      // isOpenLibrary goes under is_open_library and contentId under content_id. Renaming a key on
      // one side alone breaks the lookup.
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
      // The storage form for unit is picked from the UnitDetailsItem class, not the instance.
      // Parcelable is used if the class is both, and if it is neither, no unit entry is written. A
      // null unit is still stored under the key.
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
      String url = this.url;
      // Each field is folded in as (result + fieldHash) * 31, with 0 for null and 1 or 0 for
      // booleans. For example, with result r and showToolbar true, that step gives (r + 1) * 31.
      // The int arithmetic wraps on overflow, and unit is added last without the final multiply.
      int result = (url == null ? 0 : url.hashCode()) * 31;
      result = HashHelper.combine(this.token, result, 31);
      result = (result + (this.showToolbar ? 1 : 0)) * 31;
      result = (result + (this.showRecording ? 1 : 0)) * 31;
      result = (result + (this.isLandscape ? 1 : 0)) * 31;
      result = (result + (this.isPlacementTest ? 1 : 0)) * 31;
      result = (result + (this.isOpenLibrary ? 1 : 0)) * 31;
      result = HashHelper.combine(this.contentId, result, 31);
      String type = this.type;
      result = (result + (type == null ? 0 : type.hashCode())) * 31;
      String module = this.module;
      result = (result + (module == null ? 0 : module.hashCode())) * 31;
      UnitDetailsItem unit = this.unit;
      return result + (unit != null ? unit.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "ActionToMauther(url=" + this.url + ", token=" + this.token + ", showToolbar=" + this.showToolbar + ", showRecording=" + this.showRecording + ", isLandscape=" + this.isLandscape + ", isPlacementTest=" + this.isPlacementTest + ", isOpenLibrary=" + this.isOpenLibrary + ", contentId=" + this.contentId + ", type=" + this.type + ", module=" + this.module + ", unit=" + this.unit + ")";
   }
}
