/*
 * Navigation directions for the level-exam destination, holding six exam arguments plus the fixed
 * action id R.id.action_to_level_exam. A caller builds one instance, and the navigation framework
 * reads getActionId and getArguments. getArguments copies every field into a fresh Bundle under a
 * key equal to its field name. equals, hashCode and toString cover the same six fields, so two
 * instances with equal arguments compare equal whatever their identity.
 */
package app.units.ui;

import android.os.Bundle;

import com.ralvovio.kgarabic.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import util.HashHelper;

public final class ActionToLevelExam implements NavDirections {
    public final String url;
    public final String token;
    public final boolean isLandscape;
    public final boolean showToolbar;
    public final boolean isAssessment;
    public final String levelExamId;
    /**
     * Set in the constructor to R.id.action_to_level_exam for every instance, so it never differs
     * between two instances, and equals and hashCode leave it out.
     */
    public final int actionId;

    public ActionToLevelExam(String url, String token, boolean isLandscape, boolean showToolbar, boolean isAssessment, String levelExamId) {
        // Only levelExamId is checked. url and token may be null, and hashCode treats a null url
        // as 0.
        Intrinsics.checkNotNullParameter(levelExamId, "levelExamId");
        this.url = url;
        this.token = token;
        this.isLandscape = isLandscape;
        this.showToolbar = showToolbar;
        this.isAssessment = isAssessment;
        this.levelExamId = levelExamId;
        this.actionId = R.id.action_to_level_exam;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changes a receiver makes to it do not reach these
        // fields. The keys match those UnitsObserver writes when it navigates to the same action
        // by hand.
        Bundle bundle = new Bundle();
        bundle.putString("url", this.url);
        bundle.putString("token", this.token);
        bundle.putBoolean("isLandscape", this.isLandscape);
        bundle.putBoolean("showToolbar", this.showToolbar);
        bundle.putBoolean("isAssessment", this.isAssessment);
        bundle.putString("levelExamId", this.levelExamId);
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
        if (!(obj instanceof ActionToLevelExam)) {
            return false;
        }
        ActionToLevelExam actionToLevelExam = (ActionToLevelExam) obj;
        // Strings go through Intrinsics.areEqual, which treats two nulls as equal, so two
        // instances with null url and null token can still match.
        if (!Intrinsics.areEqual(this.url, actionToLevelExam.url) || !Intrinsics.areEqual(this.token, actionToLevelExam.token) || this.isLandscape != actionToLevelExam.isLandscape || this.showToolbar != actionToLevelExam.showToolbar || this.isAssessment != actionToLevelExam.isAssessment || !Intrinsics.areEqual(this.levelExamId, actionToLevelExam.levelExamId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds url, token, isLandscape, showToolbar, isAssessment and levelExamId in that order
        // with multiplier 31. token goes through HashHelper.combine, and each boolean adds 1
        // or 0.
        int k = (HashHelper.combine(this.token, (this.url == null ? 0 : this.url.hashCode()) * 31, 31) + (this.isLandscape ? 1 : 0)) * 31;
        int i = this.showToolbar ? 1 : 0;
        int i2 = this.isAssessment ? 1 : 0;
        // levelExamId is hashed without a null check; the constructor's non-null check on it is
        // what keeps this line from throwing.
        return this.levelExamId.hashCode() + ((i2 + ((k + i) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionToLevelExam(url=");
        builder.append(this.url);
        builder.append(", token=");
        builder.append(this.token);
        builder.append(", isLandscape=");
        builder.append(this.isLandscape);
        builder.append(", showToolbar=");
        builder.append(this.showToolbar);
        builder.append(", isAssessment=");
        builder.append(this.isAssessment);
        builder.append(", levelExamId=");
        return HashHelper.finishString(builder, this.levelExamId, ")");
    }
}
