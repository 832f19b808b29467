/*
 * Screen helpers that keep no state of their own. One maps tracking screen names onto navigation
 * tab names. getScreenSizeStrings reads the display metrics, the theme's action bar size and the
 * system bar dimens, then turns pixel measures into dp strings, using isTablet and the orientation
 * to pick one of three sets of formulas.
 */
package app.yubikey.prompt;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import androidx.fragment.app.FragmentActivity;
import analytics.NavigationTab;
import analytics.TrackingScreen;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's screen helpers. (This class also held kotlin-reflect, Material text-field and Carbon
 * internals merged into it; those are not in the build.)
 */
public abstract class UiUtils {

    /**
     * Checks the name against TrackingScreen values in a fixed order and returns the NavigationTab
     * value of the first match, so both Dashboard screens share one tab and Dashboard_UNIT and
     * UNIT share another; a name that matches nothing is returned unchanged.
     */
    public static final String toSectionKey(String screenName) {
        TrackingScreen trackingScreen2 = TrackingScreen.Dashboard_NEXT_LESSON;
        if (Intrinsics.areEqual(screenName, trackingScreen2.getValue()) || Intrinsics.areEqual(screenName, TrackingScreen.Dashboard_DAILY_CHALLENGE.getValue())) {
            return NavigationTab.Dashboard.getValue();
        }
        if (Intrinsics.areEqual(screenName, TrackingScreen.Dashboard_UNIT.getValue()) || Intrinsics.areEqual(screenName, TrackingScreen.UNIT.getValue())) {
            return NavigationTab.Units.getValue();
        }
        if (Intrinsics.areEqual(screenName, TrackingScreen.HOMEWORK.getValue())) {
            return NavigationTab.Assignment.getValue();
        }
        if (Intrinsics.areEqual(screenName, TrackingScreen.Library.getValue())) {
            return NavigationTab.Openlibrary.getValue();
        }
        if (Intrinsics.areEqual(screenName, TrackingScreen.Notifications.getValue())) {
            return NavigationTab.Notifications.getValue();
        }
        if (!Intrinsics.areEqual(screenName, TrackingScreen.FAVORITES.getValue())) {
            return screenName;
        }
        NavigationTab navigationTab = NavigationTab.SavedLater;
        return navigationTab.getValue();
    }

/**
 * Returns two values as strings, with pixel figures divided by density and cut down by the int
 * cast. z picks the formulas, and z2 decides whether the navigation bar height counts. For
 * example, a phone with z and z2 false, 1080 by 2400 pixels and density 2.75 gives 872 and 392.
 */
public static final String[] getScreenSizeStrings(FragmentActivity hostContext, boolean z, boolean z2) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        hostContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.widthPixels;
        int i2 = displayMetrics.heightPixels;
        int i3 = 0;
        int dimensionPixelSize = 0;
        if (z2) {
            Resources resources = hostContext.getResources();
            // getIdentifier returns 0 when the dimen is absent, and the nav bar height then stays
            // 0.
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0) {
                dimensionPixelSize = resources.getDimensionPixelSize(identifier);
            }
        }
        TypedArray obtainStyledAttributes = hostContext.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "mContext.theme.obtainSty\u2026attr.actionBarSize)\n    )");
        int dimension = (int) obtainStyledAttributes.getDimension(0, 0.0f);
        // The array is recycled only after the size has been read, because a recycled TypedArray
        // must not be used again.
        obtainStyledAttributes.recycle();
        int i4 = dimensionPixelSize + dimension;
        int identifier2 = hostContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier2 > 0) {
            i3 = hostContext.getResources().getDimensionPixelSize(identifier2);
        }
        if (isTablet(hostContext) && hostContext.getResources().getConfiguration().orientation == 2) {
            return new String[]{String.valueOf((int) ((z ? (float) (i3 + i2 - i4) : i) / displayMetrics.density)), String.valueOf(z ? (int) (i / displayMetrics.density) : (int) (dimensionPixelSize / displayMetrics.density + i2))};
        } else if (isTablet(hostContext)) {
            return new String[]{String.valueOf((int) ((z ? (float) (i3 + i - dimension - dimensionPixelSize) : i2 - dimensionPixelSize) / displayMetrics.density)), String.valueOf(z ? (int) (dimensionPixelSize / displayMetrics.density + i2) : (int) (i / displayMetrics.density))};
        } else {
            int i5;
            // The two sides swap only on a landscape phone with z set and width above height, so
            // i2 then holds the longer side and i5 the shorter.
            if (z && hostContext.getResources().getConfiguration().orientation == 2 && i > i2) {
                i5 = i2;
                i2 = i;
            } else {
                i5 = i;
            }
            return new String[]{String.valueOf((int) ((z ? (i5 + i3) - (dimension + dimensionPixelSize) : i2 - dimensionPixelSize) / displayMetrics.density)), String.valueOf(z ? (int) (dimensionPixelSize / displayMetrics.density + i2) : (int) (i5 / displayMetrics.density))};
        }
    }

public static final boolean isTablet(Context context) {
        // Masking with 15 keeps the screen size bits, where 3 is large and 4 is extra-large; for
        // example, 0x14 masks to 4 and counts as a tablet.
        int i = context.getResources().getConfiguration().screenLayout & 15;
        return i == 3 || i == 4;
    }
}
