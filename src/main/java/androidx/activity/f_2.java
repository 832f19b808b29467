/*
 * A saved-state provider whose kind chooses where the bundle comes from. Kind 0 saves a
 * ComponentActivity's registry state, kind 1 a FragmentActivity's fragment state, and any other
 * value delegates to a FragmentStateSaver target.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStateSaver;

import savedstate.SavedStateProvider;

public final class f_2 implements SavedStateProvider {
    public final int kind;
    public final java.lang.Object target;

    /**
     * The target must match the type that kind casts it to, or saveState throws
     * ClassCastException.
     */
    public f_2(int kind, java.lang.Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // savedstate.SavedStateProvider
    public final Bundle saveState() {
        int kind = this.kind;
        java.lang.Object target = this.target;
        switch (kind) {
            case 0:
                return ComponentActivity.saveRegistryState((ComponentActivity) target);
            case 1:
                return FragmentActivity.saveFragmentState((FragmentActivity) target);
            default:
                return ((FragmentStateSaver) target).saveState();
        }
    }
}
