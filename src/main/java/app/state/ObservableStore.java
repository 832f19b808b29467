/*
 * Holds a replaceable cache and store, both volatile so that writes from another thread are seen.
 * It starts from defaults and registers a waiter on a deferred provider.
 */
package app.state;

import app.cache.Cache;
import app.cache.DefaultCache;
import app.component.PendingProvider;
import app.crashlytics.CrashlyticsCore;
import app.provider.DeferredValue;
import app.store.EventStore;

import java.util.ArrayList;

public final class ObservableStore {
    public volatile Cache cache;
    public final ArrayList listeners;
    public volatile EventStore store;

    /**
     * All fields are set before the waiter is registered, so a waiter that runs at once sees them.
     * The argument must be a PendingProvider, or the cast throws ClassCastException.
     */
    public ObservableStore(DeferredValue deferred) {
        super();
        DefaultCache defaultCache = new DefaultCache();
        CrashlyticsCore defaultStore = new CrashlyticsCore(15);
        this.cache = defaultCache;
        this.listeners = new ArrayList();
        this.store = defaultStore;
        // Register for the deferred value once it becomes available
        ProviderWaiter waiter = new ProviderWaiter(this);
        ((PendingProvider) deferred).addWaiter(waiter);
    }
}
