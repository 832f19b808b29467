/*
 * Carries the seven values needed to navigate to a listening screen, with the action id fixed to
 * R.id.action_to_listening. getArguments writes them into a new Bundle and decides at run time
 * whether the unit item goes in as a Parcelable or a Serializable. equals compares every stored
 * value except actionId, and hashCode mixes the same values, treating module and unit as nullable.
 */
package app.unit.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.kgarabic.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToListening implements NavDirections {
   public final int actionId;

   public final String id;

   public final String token;

   public final boolean showToolbar;

   public final boolean isLandscape;

   public final boolean isOpenLibrary;

   public final String module;

   public final UnitDetailsItem unit;

   public ActionToListening(String id, String token, boolean showToolbar, boolean isLandscape,
         boolean isOpenLibrary, String module, UnitDetailsItem unit) {
      this.id = id;
      this.token = token;
      this.showToolbar = showToolbar;
      this.isLandscape = isLandscape;
      this.isOpenLibrary = isOpenLibrary;
      this.module = module;
      this.unit = unit;
      this.actionId = R.id.action_to_listening;
   }

   @Override
   public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("id", this.id);
      result.putString("token", this.token);
      result.putBoolean("showToolbar", this.showToolbar);
      result.putBoolean("isLandscape", this.isLandscape);
      // Stored under the snake_case key "is_open_library", not under the field's name as the other
      // values are.
      result.putBoolean("is_open_library", this.isOpenLibrary);
      result.putString("module", this.module);
      // The test is on the UnitDetailsItem class, not on this.unit, so the same branch runs on
      // every call; if the class is neither Parcelable nor Serializable, no "unit" entry is added
      // at all.
      if (Parcelable.class.isAssignableFrom(UnitDetailsItem.class)) {
         result.putParcelable("unit", this.unit);
      } else if (Serializable.class.isAssignableFrom(UnitDetailsItem.class)) {
         // Casting through Object lets this compile although the declared type is not
         // Serializable; the class check above means the cast succeeds.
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
      if (!(o instanceof ActionToListening)) return false;
      ActionToListening that = (ActionToListening) o;
      if (!Intrinsics.areEqual(this.id, that.id)) return false;
      if (!Intrinsics.areEqual(this.token, that.token)) return false;
      if (this.showToolbar != that.showToolbar) return false;
      if (this.isLandscape != that.isLandscape) return false;
      if (this.isOpenLibrary != that.isOpenLibrary) return false;
      if (!Intrinsics.areEqual(this.module, that.module)) return false;
      if (!Intrinsics.areEqual(this.unit, that.unit)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      // id and token are hashed directly and must be non-null; module and unit may be null and
      // then add 0. Each boolean adds 1 for true or 0 for false, and every step multiplies the
      // running value by 31.
      int result = this.id.hashCode();
      result = 31 * result + this.token.hashCode();
      result = 31 * result + (this.showToolbar ? 1 : 0);
      result = 31 * result + (this.isLandscape ? 1 : 0);
      result = 31 * result + (this.isOpenLibrary ? 1 : 0);
      result = 31 * result + (this.module == null ? 0 : this.module.hashCode());
      result = 31 * result + (this.unit == null ? 0 : this.unit.hashCode());
      return result;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ActionToListening(id=");
      sb.append(this.id).append(", ");
      sb.append("token=").append(this.token).append(", ");
      sb.append("showToolbar=").append(this.showToolbar).append(", ");
      sb.append("isLandscape=").append(this.isLandscape).append(", ");
      sb.append("isOpenLibrary=").append(this.isOpenLibrary).append(", ");
      sb.append("module=").append(this.module).append(", ");
      sb.append("unit=").append(this.unit).append(')');
      return sb.toString();
   }
}
