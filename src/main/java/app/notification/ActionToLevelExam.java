/*
 * Carries the arguments for the level-exam navigation action as one value object. The constructor
 * stores six values and fixes actionId to R.id.action_to_level_exam. getArguments copies those six
 * values into a fresh Bundle under fixed string keys, and getActionId returns the stored id.
 * equals, hashCode and toString all work from the same six values, so two instances built with
 * equal arguments compare equal.
 */
package app.notification;

import android.os.Bundle;

import com.ralvovio.kgarabic.R;

import util.HashHelper;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToLevelExam implements NavDirections {
    public final String url;
    public final String token;
    public final boolean isLandscape;
    public final boolean showToolbar;
    public final boolean isAssessment;
    public final String levelExamId;
    public final int actionId;

    /**
     * Only levelExamId is checked for null, and a null one throws at construction. url and token
     * may be null and go into the Bundle as null entries.
     */
    public ActionToLevelExam(String url, String token, boolean isLandscape, boolean showToolbar, boolean isAssessment, String levelExamId) {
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
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToLevelExam)) {
            return false;
        }
        ActionToLevelExam that = (ActionToLevelExam) other;
        // actionId is left out of the comparison, which changes nothing because every instance
        // holds the same resource id.
        if (!Intrinsics.areEqual(this.url, that.url) || !Intrinsics.areEqual(this.token, that.token) || this.isLandscape != that.isLandscape || this.showToolbar != that.showToolbar || this.isAssessment != that.isAssessment || !Intrinsics.areEqual(this.levelExamId, that.levelExamId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash chains the fields in constructor order and multiplies the running value by 31
        // after each one; a null url adds 0. Each boolean adds 1 or 0, so with tokenHash 10 and
        // isLandscape true the next value is (10 + 1) * 31 = 341.
        int hashCode = (this.url == null ? 0 : this.url.hashCode()) * 31;
        int tokenHash = HashHelper.combine(this.token, hashCode, 31);
        int landscape = this.isLandscape ? 1 : 0;
        int withLandscape = (tokenHash + (landscape != 0 ? 1 : landscape)) * 31;
        int toolbar = this.showToolbar ? 1 : 0;
        int withToolbar = (withLandscape + (toolbar != 0 ? 1 : toolbar)) * 31;
        int assessment = this.isAssessment ? 1 : 0;
        int withAssessment = (withToolbar + (assessment == 0 ? assessment : 1)) * 31;
        // levelExamId is dereferenced without a null check; the constructor's check is what keeps
        // this from throwing.
        return this.levelExamId.hashCode() + withAssessment;
    }

    @Override
    public final String toString() {
        return HashHelper.finishString(new StringBuilder("ActionToLevelExam(url=").append(this.url).append(", token=").append(this.token)
                .append(", isLandscape=").append(this.isLandscape).append(", showToolbar=").append(this.showToolbar).append(", isAssessment=")
                .append(this.isAssessment).append(", levelExamId="), this.levelExamId, ")");
    }
}
