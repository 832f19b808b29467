/*
 * Runnable that reposts itself on the view through j0_2.m for as long as the behavior's a field is
 * non-null and a.f() returns true.
 */
package ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import n0.a1_2;
import n0.j0_2;

public final class DismissRunnable implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;

    public DismissRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public void run() {
        // Once either check fails, nothing is posted and the repetition ends.
        if (behavior.a != null && behavior.a.f()) {
            WeakHashMap viewMap = a1_2.a;
            j0_2.m(view, this);
        }
    }

}
