/*
 * Static helpers that each forward their arguments to one Android framework call, so callers reach
 * these APIs through a single class. The StaticLayout.Builder setters change the passed builder in
 * place and return nothing, so callers keep their own reference and build it themselves.
 */
package crypto;

import android.app.NotificationManager;
import android.content.Context;
import android.os.StrictMode;
import android.security.keystore.KeyGenParameterSpec;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public abstract class AndroidApiCompat {

    /**
     * The value is passed unchanged as the hyphenation frequency, whatever the parameter name
     * suggests.
     */
    public static void setHyphenationFrequency(final StaticLayout.Builder builder, final int breakStrategy) {
        builder.setHyphenationFrequency(breakStrategy);
    }

    /**
     * Returns the platform permission result, PackageManager.PERMISSION_GRANTED or
     * PERMISSION_DENIED, without prompting the user.
     */
    public static int checkMediaLocationPermission(final Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static KeyGenParameterSpec.Builder newKeyGenParameterSpecBuilder(final String s) {
        // The purpose flags are fixed at 4 for every key; only the alias varies.
        return new KeyGenParameterSpec.Builder(s, 4);
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(final CharSequence charSequence, final int n, final TextPaint textPaint, final int n2) {
        // Lays out the characters from 0 up to n, with n2 as the width; for example, n = 5 covers
        // only the first five characters.
        return StaticLayout.Builder.obtain(charSequence, 0, n, textPaint, n2);
    }

    public static WebMessage createWebMessage(final String s, final WebMessagePort[] array) {
        return new WebMessage(s, array);
    }

    public static Object getNotificationManager(final Context context) {
        // Returned as Object, so callers must cast to NotificationManager before use.
        return context.getSystemService(NotificationManager.class);
    }

    public static void doNothing() {
    }

    public static void detectResourceMismatches(final StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void setLineSpacing(final StaticLayout.Builder builder, final float n, final float n2) {
        builder.setLineSpacing(n, n2);
    }

    public static void setMaxLines(final StaticLayout.Builder builder, final int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static void setAlignment(final StaticLayout.Builder builder, final Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setTextDirection(final StaticLayout.Builder builder, final TextDirectionHeuristic textDirection) {
        builder.setTextDirection(textDirection);
    }

    public static void setEllipsize(final StaticLayout.Builder builder, final TextUtils.TruncateAt ellipsize) {
        builder.setEllipsize(ellipsize);
    }

    public static void setIncludePad(final StaticLayout.Builder builder, final boolean includePad) {
        builder.setIncludePad(includePad);
    }
}
