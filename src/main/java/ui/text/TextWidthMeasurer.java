/*
 * Measures a string's width with an anti-aliased TextPaint and caches the result until dirty is
 * set again. It holds its PagingCoordinator owner only through a WeakReference.
 */
package ui.text;

import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

import ui.measure.MeasureHelper;
import ui.style.TextSizeListener;

public final class TextWidthMeasurer {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final MeasureHelper helper = new MeasureHelper(1, this);
    public boolean dirty = true;
    public float measuredWidth;
    public WeakReference owner;
    public TextSizeListener listener;

    public TextWidthMeasurer(PagingCoordinator owner) {
        this.owner = new WeakReference(null);
        this.owner = new WeakReference<>(owner);
    }

    public final float measureWidth(String str) {
        // Once a width is cached, later calls return it whatever string they pass. Measuring "abc"
        // and then "abcdef" returns the width of "abc" twice, and a null string measures 0.
        if (!this.dirty) {
            return this.measuredWidth;
        }
        TextPaint textPaint = this.paint;
        this.measuredWidth = str == null ? 0f : textPaint.measureText((CharSequence) str, 0, str.length());
        if (str != null) {
            Math.abs(textPaint.getFontMetrics().ascent);
        }
        this.dirty = false;
        return this.measuredWidth;
    }
}
