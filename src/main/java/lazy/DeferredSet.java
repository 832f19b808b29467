/*
 * Builds a set lazily: the first get creates a concurrent set and fills it from each provider in
 * pending, then drops pending. Every get returns a read-only view of that set.
 */
package lazy;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import provider.ValueProvider;

public final class DeferredSet implements ValueProvider {
    public volatile Set pending;
    public volatile Set resolved;

    public final synchronized void drainPending() {
        Set<ValueProvider> p = pending;
        for (ValueProvider provider : p) {
            resolved.add(provider.get());
        }
        // pending becomes null here, so a second call would throw NullPointerException; get runs
        // this only once.
        pending = null;
    }

    @Override
    public final Object get() {
        // Double-checked locking: volatile resolved lets later calls skip the lock once the set
        // exists.
        if (resolved == null) {
            synchronized (this) {
                if (resolved == null) {
                    Set out = Collections.newSetFromMap(new ConcurrentHashMap());
                    resolved = out;
                    drainPending();
                }
            }
        }
        // A read-only view of the live set, not a copy.
        return Collections.unmodifiableSet(resolved);
    }
}
