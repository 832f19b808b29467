/*
 * Describes the navigation step bound to R.id.action_to_speaking. It holds the eight values passed
 * to the constructor plus that fixed action id. getArguments turns those values into the Bundle
 * the destination reads, and getActionId returns the id. equals, hashCode and toString work over
 * the eight passed values.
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

public final class ActionToSpeaking implements NavDirections {
   /**
    * Same for every instance, so it takes no part in equality or hashing.
    */
   public final int actionId;
   public final String itemId;
   public final String token;
   public final boolean showToolbar;
   public final boolean showRecording;
   public final boolean isLandscape;
   public final boolean isOpenLibrary;
   public final String module;
   public final UnitDetailsItem unit;

   public ActionToSpeaking(String itemId, String token, boolean showToolbar, boolean showRecording, boolean isLandscape, boolean isOpenLibrary, String module, UnitDetailsItem unit) {
      super();
      this.itemId = itemId;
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
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionToSpeaking)) {
         return false;
      } else {
         ActionToSpeaking that = (ActionToSpeaking)other;
         // Comparisons run in declaration order: strings null-safely, booleans directly, and unit
         // last through its own equals.
         if (!Intrinsics.areEqual(this.itemId, that.itemId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
         } else if (this.showToolbar != that.showToolbar) {
            return false;
         } else if (this.showRecording != that.showRecording) {
            return false;
         } else if (this.isLandscape != that.isLandscape) {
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
      // itemId is stored under id and isOpenLibrary under is_open_library, so the destination must
      // look up these exact keys.
      bundle.putString("id", this.itemId);
      bundle.putString("token", this.token);
      bundle.putBoolean("showToolbar", this.showToolbar);
      bundle.putBoolean("showRecording", this.showRecording);
      bundle.putBoolean("isLandscape", this.isLandscape);
      bundle.putBoolean("is_open_library", this.isOpenLibrary);
      bundle.putString("module", this.module);
      // The put method is chosen from the UnitDetailsItem class. If that class is neither
      // Parcelable nor Serializable, no unit entry is written.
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
      // itemId is dereferenced without a null check here, so hashCode needs a non-null itemId even
      // though equals accepts null. Each later field is folded in as (result + hash) * 31, with 0
      // for null and 1 or 0 for booleans, wrapping on overflow.
      int result = this.itemId.hashCode() * 31;
      result = HashHelper.combine(this.token, result, 31);
      result = (result + (this.showToolbar ? 1 : 0)) * 31;
      result = (result + (this.showRecording ? 1 : 0)) * 31;
      result = (result + (this.isLandscape ? 1 : 0)) * 31;
      result = (result + (this.isOpenLibrary ? 1 : 0)) * 31;
      String module = this.module;
      result = (result + (module == null ? 0 : module.hashCode())) * 31;
      UnitDetailsItem unit = this.unit;
      return result + (unit != null ? unit.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Labels itemId as id, matching its bundle key rather than the field name.
      return "ActionToSpeaking(id=" + this.itemId + ", token=" + this.token + ", showToolbar=" + this.showToolbar + ", showRecording=" + this.showRecording + ", isLandscape=" + this.isLandscape + ", isOpenLibrary=" + this.isOpenLibrary + ", module=" + this.module + ", unit=" + this.unit + ")";
   }
}
