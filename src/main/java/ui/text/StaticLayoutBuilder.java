/*
 * Collects text, paint, width and layout options in mutable fields with defaults, then build turns
 * them into a StaticLayout. On API 23 and later, build goes through StaticLayout.Builder via
 * AndroidApiCompat. Earlier versions call StaticLayout's hidden constructor by reflection, looking
 * it up once and caching it in static fields shared by all instances. Set fields before calling
 * build, because build reads them at call time and also rewrites text, end and alignment.
 */
package ui.text;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import crypto.AndroidApiCompat;

import java.lang.reflect.Constructor;

public final class StaticLayoutBuilder {
    public static final int DEFAULT_BREAK_STRATEGY = Build.VERSION.SDK_INT >= 23 ? 1 : 0;
    public static boolean sInitialized;
    public static Constructor sConstructor;
    public static TextDirectionHeuristic sTextDirection;
    public final TextPaint paint;
    public final int width;
    public CharSequence text;
    public Layout.Alignment alignment;
    public int end;
    public int maxLines;
    public float spacingAdd;
    public float spacingMult;
    public int breakStrategy;
    public boolean includePad;
    public TextUtils.TruncateAt ellipsize;
    public boolean isRtl;

    public StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        // end starts at the full text length, and build lowers it to the length of the text it
        // actually lays out.
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0f;
        this.spacingMult = 1.0f;
        this.breakStrategy = DEFAULT_BREAK_STRATEGY;
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() throws PagingHost {
        if (this.text == null) {
            this.text = "";
        }
        int width = Math.max(0, this.width);
        CharSequence text = this.text;
        // With one line allowed, the text is ellipsized to the width first, and end is then
        // clamped to the shorter result. For example, 40 characters cut down to 12 leave end at
        // 12, also for later builds.
        if (this.maxLines == 1) {
            text = TextUtils.ellipsize(this.text, this.paint, width, this.ellipsize);
        }

        this.end = Math.min(text.length(), this.end);
        if (Build.VERSION.SDK_INT >= 23) {
            // A right-to-left single line is aligned opposite, and the change stays in alignment
            // for later builds.
            if (this.isRtl && this.maxLines == 1) {
                this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
            StaticLayout.Builder builder = AndroidApiCompat.obtainStaticLayoutBuilder(text, this.end, this.paint, width);
            AndroidApiCompat.setAlignment(builder, this.alignment);
            AndroidApiCompat.setIncludePad(builder, this.includePad);
            AndroidApiCompat.setTextDirection(builder, this.isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
            if (this.ellipsize != null) {
                AndroidApiCompat.setEllipsize(builder, this.ellipsize);
            }
            AndroidApiCompat.setMaxLines(builder, this.maxLines);
            // Spacing is set only when it differs from the defaults of 0 added and 1.0 multiplied.
            if (this.spacingAdd != 0.0f || this.spacingMult != 1.0f) {
                AndroidApiCompat.setLineSpacing(builder, this.spacingAdd, this.spacingMult);
            }
            if (this.maxLines > 1) {
                AndroidApiCompat.setHyphenationFrequency(builder, this.breakStrategy);
            }

            return builder.build();
        }

        // Before API 23 the hidden StaticLayout constructor is reached through reflection.
        try {
            if (!sInitialized) {
                // Resolved once together with the constructor. SDK_INT is below 23 on this path,
                // so the cached direction is LTR.
                sTextDirection = Build.VERSION.SDK_INT >= 23 && this.isRtl ?
                        TextDirectionHeuristics.RTL :
                        TextDirectionHeuristics.LTR;

                sConstructor = StaticLayout.class.getDeclaredConstructor(
                        CharSequence.class,
                        int.class,
                        int.class,
                        TextPaint.class,
                        int.class,
                        Layout.Alignment.class,
                        TextDirectionHeuristic.class,
                        float.class,
                        float.class,
                        boolean.class,
                        TextUtils.TruncateAt.class,
                        int.class,
                        int.class
                );
                sConstructor.setAccessible(true);
                // Set only after lookup and setAccessible succeed, so a failed lookup is retried
                // on the next build.
                sInitialized = true;
            }
            sConstructor.getClass();
            // This path passes spacing 1.0 and 0.0, no ellipsize mode, and width as the ellipsized
            // width, so spacingAdd, spacingMult and ellipsize set on the builder are not used
            // here.
            Object[] args = new Object[]{
                    text,
                    0,
                    this.end,
                    this.paint,
                    width,
                    this.alignment,
                    sTextDirection,
                    1.0f,
                    0.0f,
                    this.includePad,
                    null,
                    width,
                    this.maxLines
            };

            return (StaticLayout) sConstructor.newInstance(args);
        } catch (Exception e) {
            // Any reflective failure, from a missing constructor to an exception thrown inside it,
            // reaches the caller wrapped in PagingHost.
            throw new PagingHost(e);
        }
    }
}
