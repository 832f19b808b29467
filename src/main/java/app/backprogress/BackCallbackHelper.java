/*
 * Keeps at most one platform back callback registered for a view's window. registerCallback
 * returns early while one is held or when no dispatcher is found; unregisterCallback clears the
 * field so the next register can add a new one.
 */
package app.backprogress;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.t_2;

import java.util.Objects;

public class BackCallbackHelper {

    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(BackHandler backHandler) {
        Objects.requireNonNull(backHandler);
        return new t_2(3, backHandler);
    }

    public void registerCallback(
            BackHandler backHandler, View view, boolean cancelable) {

        if (callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // The dispatcher is null when the view is not attached to a window, and nothing is
        // registered then.
        if (dispatcher == null) {
            return;
        }
        callback = createCallback(backHandler);
        // cancelable picks overlay priority, which the platform serves before default-priority
        // callbacks.
        dispatcher.registerOnBackInvokedCallback(
                cancelable
                        ? OnBackInvokedDispatcher.PRIORITY_OVERLAY
                        : OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                callback);
    }

    public void unregisterCallback(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        dispatcher.unregisterOnBackInvokedCallback(callback);
        callback = null;
    }
}
