/*
 * A no-argument callback that reports the wrapped activity as fully drawn and returns null. It
 * accepts a FragmentActivity and keeps it as a ComponentActivity.
 */
package androidx.activity;

import androidx.fragment.app.FragmentActivity;

import functions.Function0;

public final class e_2 implements Function0 {
    public final ComponentActivity activity;

    public e_2(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
