/*
 * Navigation directions to the units screen carrying only a module name, which getArguments puts
 * under "module". The action id is read from R.id.action_to_units on each call instead of being
 * stored in a field. equals and hashCode both accept a null module, which hashes to 0.
 */
package app.unit.adapter;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ralvovio.kgarabic.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToUnits implements NavDirections {
   public final String module;

   public ActionToUnits(String module) {
      this.module = module;
   }

   @Override
   public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("module", this.module);
      return result;
   }

   @Override
   public int getActionId() {
      return R.id.action_to_units;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ActionToUnits)) return false;
      ActionToUnits that = (ActionToUnits) o;
      if (!Intrinsics.areEqual(this.module, that.module)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      // With a single field, the hash is just the module's own hash.
      int result = this.module == null ? 0 : this.module.hashCode();
      return result;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ActionToUnits(module=");
      sb.append(this.module).append(')');
      return sb.toString();
   }
}
