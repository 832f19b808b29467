// Stand-in for appcompat's DrawableWrapper, which the served rey5137 material library (its bundled
// ListViewCompat, used by its date picker's lists) extends; the appcompat version this build takes
// holds the same class as DrawableWrapperCompat, so this only gives it the old name.
package androidx.appcompat.graphics.drawable;

import android.graphics.drawable.Drawable;

public class DrawableWrapper extends DrawableWrapperCompat {

    public DrawableWrapper(Drawable drawable) {
        super(drawable);
    }
}
