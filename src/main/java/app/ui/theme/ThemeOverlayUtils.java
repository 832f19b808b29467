/*
 * Wraps a context in the theme overlay named by the view's materialThemeOverlay attribute. It then
 * reapplies the view's android:theme, or the app's theme attribute, on top so that this theme
 * still takes precedence over the overlay.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ralvovio.kgarabic.R;

public abstract class ThemeOverlayUtils {
    /**
     * Index 0 is android:theme and is read first; index 1 is the app's theme attribute, used only
     * when the first is unset.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context createOverlayContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayResId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // Skips wrapping when the context already carries this overlay, so repeated calls do not
        // stack wrappers. With no overlay, the input context is returned unchanged.
        boolean isAlreadyOverlayContext = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayResId;
        if (overlayResId != 0 && !isAlreadyOverlayContext) {
            Context themedContext = new ContextThemeWrapper(context, overlayResId);
            TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidThemeId = ta.getResourceId(0, 0);
            int appThemeId = ta.getResourceId(1, 0);
            ta.recycle();
            int themeId = androidThemeId != 0 ? androidThemeId : appThemeId;
            if (themeId != 0) {
                themedContext.getTheme().applyStyle(themeId, true);
            }
            return themedContext;
        }
        return context;
    }
}
