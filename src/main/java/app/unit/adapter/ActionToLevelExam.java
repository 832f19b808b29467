/*
 * Carries the six values needed to navigate to a level-exam screen: the constructor stores them
 * and fixes the action id to R.id.action_to_level_exam, and getArguments copies them into a new
 * Bundle under string keys. equals, hashCode and toString all work over the same six values and
 * leave actionId out, as it is the same constant in every instance.
 */
package app.unit.adapter;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ralvovio.kgarabic.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToLevelExam implements NavDirections {
   public final int actionId;

   public final String url;

   public final String token;

   public final boolean isLandscape;

   public final boolean showToolbar;

   public final boolean isAssessment;

   public final String levelExamId;

   public ActionToLevelExam(String url, String token, boolean isLandscape, boolean showToolbar,
         boolean isAssessment, String levelExamId) {
      this.url = url;
      this.token = token;
      this.isLandscape = isLandscape;
      this.showToolbar = showToolbar;
      this.isAssessment = isAssessment;
      this.levelExamId = levelExamId;
      this.actionId = R.id.action_to_level_exam;
   }

   @Override
   public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes made to the returned Bundle never reach
      // this object. Each key is spelled the same as its field.
      Bundle result = new Bundle();
      result.putString("url", this.url);
      result.putString("token", this.token);
      result.putBoolean("isLandscape", this.isLandscape);
      result.putBoolean("showToolbar", this.showToolbar);
      result.putBoolean("isAssessment", this.isAssessment);
      result.putString("levelExamId", this.levelExamId);
      return result;
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof ActionToLevelExam)) return false;
      ActionToLevelExam that = (ActionToLevelExam) o;
      // Intrinsics.areEqual counts two nulls as equal, so equals accepts null strings here.
      if (!Intrinsics.areEqual(this.url, that.url)) return false;
      if (!Intrinsics.areEqual(this.token, that.token)) return false;
      if (this.isLandscape != that.isLandscape) return false;
      if (this.showToolbar != that.showToolbar) return false;
      if (this.isAssessment != that.isAssessment) return false;
      if (!Intrinsics.areEqual(this.levelExamId, that.levelExamId)) return false;
      return true;
   }

   @Override
   public int hashCode() {
      // Calls hashCode on url, token and levelExamId directly, so these three must be non-null;
      // each boolean adds 1 for true or 0 for false before the next multiply by 31. With string
      // hashes u, t and l and all flags false, the result is (u*31+t)*31^4 + l, wrapping on int
      // overflow.
      int result = this.url.hashCode();
      result = 31 * result + this.token.hashCode();
      result = 31 * result + (this.isLandscape ? 1 : 0);
      result = 31 * result + (this.showToolbar ? 1 : 0);
      result = 31 * result + (this.isAssessment ? 1 : 0);
      result = 31 * result + this.levelExamId.hashCode();
      return result;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ActionToLevelExam(url=");
      sb.append(this.url).append(", ");
      sb.append("token=").append(this.token).append(", ");
      sb.append("isLandscape=").append(this.isLandscape).append(", ");
      sb.append("showToolbar=").append(this.showToolbar).append(", ");
      sb.append("isAssessment=").append(this.isAssessment).append(", ");
      sb.append("levelExamId=").append(this.levelExamId).append(')');
      return sb.toString();
   }
}
