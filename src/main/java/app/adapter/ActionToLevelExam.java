/*
 * Carries the arguments for the navigation action R.id.action_to_level_exam as an immutable value.
 * The constructor captures six values, and getArguments packs them into a Bundle under fixed
 * string keys. equals, hashCode and toString treat the action as a value over those same fields.
 * levelExamId must be non-null, while url and token may be null.
 */
package app.adapter;

import android.os.Bundle;

import com.ralvovio.kgarabic.R;

import androidx.navigation.NavDirections;
import util.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ActionToLevelExam implements NavDirections {
    public final String url;
    public final String token;
    public final boolean isLandscape;
    public final boolean showToolbar;
    public final boolean isAssessment;
    public final String levelExamId;
    /**
     * Set in the constructor to R.id.action_to_level_exam; no caller can supply it.
     */
    public final int actionId;

    public ActionToLevelExam(String url, String token, boolean isLandscape, boolean showToolbar, boolean isAssessment, String levelExamId) {
        // Throws before any field is set, so levelExamId is never null afterwards. hashCode relies
        // on this when it calls levelExamId.hashCode() without a null check.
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
        // The keys below must match the argument names the destination reads. A null url or token
        // is stored as a null string value, not left out.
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
        // Intrinsics.areEqual is null-safe, so two actions whose urls are both null compare equal
        // here.
        if (!Intrinsics.areEqual(this.url, actionToLevelExam.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, actionToLevelExam.token)) {
            return false;
        }
        if (this.isLandscape != actionToLevelExam.isLandscape) {
            return false;
        }
        if (this.showToolbar != actionToLevelExam.showToolbar) {
            return false;
        }
        if (this.isAssessment != actionToLevelExam.isAssessment) {
            return false;
        }
        if (!Intrinsics.areEqual(this.levelExamId, actionToLevelExam.levelExamId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals compares them, multiplying by 31 between
        // steps; a null url counts as 0 and a boolean as 1 or 0. For example, if k were 10 and
        // isLandscape were true, i3 would be (10 + 1) * 31 = 341.
        int k = HashHelper.combine(this.token, (this.url == null ? 0 : this.url.hashCode()) * 31, 31);
        int i3 = (k + (this.isLandscape ? 1 : 0)) * 31;
        int i4 = (i3 + (this.showToolbar ? 1 : 0)) * 31;
        int i5 = (i4 + (this.isAssessment ? 1 : 0)) * 31;
        return this.levelExamId.hashCode() + i5;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionToLevelExam(url=");
        sb.append(this.url);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", isLandscape=");
        sb.append(this.isLandscape);
        sb.append(", showToolbar=");
        sb.append(this.showToolbar);
        sb.append(", isAssessment=");
        sb.append(this.isAssessment);
        sb.append(", levelExamId=");
        // The last field and the closing parenthesis are passed to HashHelper.finishString, and
        // its result is returned as the text.
        return HashHelper.finishString(sb, this.levelExamId, ")");
    }
}
