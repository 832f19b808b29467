/*
 * Keeps a ClickHandler, a SparseArray and a Handler bound to the main looper together; all three
 * are fixed once the object is built.
 */
package app.yubikey.prompt;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import app.ui.behavior.ClickHandler;

public final class CallbackRegistry {
    public final ClickHandler host;
    public final SparseArray callbacks = new SparseArray();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CallbackRegistry(ClickHandler clickHandler) {
        this.host = clickHandler;
    }
}
