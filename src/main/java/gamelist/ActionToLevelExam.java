/*
 * Navigation directions for one action: it holds an exam URL, a token, three flags and an exam id,
 * hands them out as a Bundle under fixed string keys, and reports the action id taken from
 * R.id.action_to_level_exam. equals compares all six fields and hashCode mixes them in the same
 * order, so instances built from the same values compare equal. Only levelExamId is checked for
 * null; url and token may be null and are passed on as null.
 */
package gamelist;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ralvovio.kgarabic.R;

import kotlin.jvm.internal.Intrinsics;

import util.HashHelper;

public final class ActionToLevelExam implements NavDirections {
    public final int actionId;
    public final boolean isAssessment;
    public final boolean isLandscape;
    public final String levelExamId;
    public final boolean showToolbar;
    public final String token;
    public final String url;

    public ActionToLevelExam(final String url, final String token, final boolean isLandscape, final boolean showToolbar, final boolean isAssessment, final String levelExamId) {
        // Throws if levelExamId is null; hashCode later calls levelExamId.hashCode() with no null
        // guard, so this check keeps that call from failing.
        Intrinsics.checkNotNullParameter((Object)levelExamId, "levelExamId");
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
        // A fresh Bundle is built on each call; the receiving side looks values up by these key
        // strings, not by the field names.
        final Bundle bundle = new Bundle();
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
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToLevelExam)) {
            return false;
        }
        final ActionToLevelExam actionToLevelExam = (ActionToLevelExam)obj;
        // Intrinsics.areEqual treats two nulls as equal, so a null url or token on both sides
        // still matches.
        return Intrinsics.areEqual((Object)this.url, (Object)actionToLevelExam.url) && Intrinsics.areEqual((Object)this.token, (Object)actionToLevelExam.token) && this.isLandscape == actionToLevelExam.isLandscape && this.showToolbar == actionToLevelExam.showToolbar && this.isAssessment == actionToLevelExam.isAssessment && Intrinsics.areEqual((Object)this.levelExamId, (Object)actionToLevelExam.levelExamId);
    }

    @Override
    public final int hashCode() {
        // The url hash, 0 when url is null, is multiplied by 31 and passed with token to
        // HashHelper.combine; each flag then adds 1 or 0 after a multiply by 31, and levelExamId's
        // hash comes last.
        return (((HashHelper.combine(this.token, (this.url == null ? 0 : this.url.hashCode()) * 31, 31) + (this.isLandscape ? 1 : 0)) * 31 + (this.showToolbar ? 1 : 0)) * 31 + (this.isAssessment ? 1 : 0)) * 31 + this.levelExamId.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ActionToLevelExam(url=");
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
        return HashHelper.finishString(sb, this.levelExamId, ")");
    }
}
