/*
 * Base for back-gesture animators: keeps the view and reads an easing interpolator and three
 * motion durations from theme attributes, passing 300, 150 and 100 as the fallback values.
 * Subclasses feed gesture progress through interpolator.
 */
package app.backprogress;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import androidx.activity.b_2;

import app.holder.CoroutineLauncher;
import app.interpolator.BezierInterpolators;

import com.ralvovio.kgarabic.R;

public abstract class BackAnimationHelper {

    public final View view;
    public final TimeInterpolator interpolator;
    public final int durationMedium;
    public final int durationShort3;
    public final int durationShort2;
    public b_2 backCallback;

    public BackAnimationHelper(View view) {
        this.view = view;
        Context context = view.getContext();
        // The fallback curve has control points (0,0) and (0,1), so it rises steeply and eases out
        // toward 1.
        interpolator =
                CoroutineLauncher.resolveInterpolator(
                        context,
                        R.attr.motionEasingStandardDecelerateInterpolator,
                        BezierInterpolators.create(0.0F, 0.0F, 0f, 1f));
        durationMedium =
                CoroutineLauncher.resolveInteger(context, R.attr.motionDurationMedium2, 300);
        durationShort3 =
                CoroutineLauncher.resolveInteger(context, R.attr.motionDurationShort3, 150);
        durationShort2 =
                CoroutineLauncher.resolveInteger(context, R.attr.motionDurationShort2, 100);
    }
}
