/*
 * ImageButton that records the visibility callers set apart from the visibility shown.
 * setVisibility updates both, while setVisibilityInternal with false changes only what is shown,
 * so getUserSetVisibility still returns the caller's last choice.
 */
package ui.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class VisibilityImageButton extends ImageButton {
    public int userVisibility;

    public final void setVisibilityInternal(int visibility, boolean updateUserVisibility) {
        super.setVisibility(visibility);
        if (updateUserVisibility) {
            this.userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.userVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    public VisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
