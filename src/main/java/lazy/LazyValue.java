/*
 * Holds a value provider that starts as the UNSET sentinel and queues waiters until a real
 * provider is present.
 */
package lazy;

import callbacks.CompositeHandler;

import handlers.DefaultHandler;

import provider.DeferredValue;
import provider.ValueHandler;
import provider.ValueProvider;

public final class LazyValue implements ValueProvider, DeferredValue {
    public static final DefaultHandler CAPACITY = new DefaultHandler(8);
    public static final EmptyProvider UNSET = new EmptyProvider(1);
    public ValueHandler waiters;
    public volatile ValueProvider value;

    public LazyValue(DefaultHandler capacity, ValueProvider unset) {
        this.waiters = capacity;
        this.value = unset;
    }

    public final void addWaiter(ValueHandler waiter) {
        // A lock-free fast path: the volatile read lets an already-set value notify the waiter
        // without synchronising.
        ValueProvider currentValue = this.value;
        EmptyProvider unset = UNSET;
        if (currentValue != unset) {
            waiter.onAvailable(currentValue);
            return;
        }
        ValueProvider currentValue2;
        ValueProvider available;
        synchronized (this) {
            // Rechecked under the lock, so a value set between the two reads is not missed.
            currentValue2 = this.value;
            if (currentValue2 != unset) {
                available = currentValue2;
            } else {
                ValueHandler previousTail = this.waiters;
                // The new waiter wraps the previous chain, so waiters accumulate as nested
                // handlers rather than in a list.
                this.waiters = new CompositeHandler(previousTail, 3, waiter);
                available = null;
            }
        }
        // The handler is called outside the lock
        if (available != null) {
            waiter.onAvailable(currentValue2);
        }
    }

    @Override
    public final Object get() {
        // While the value is still UNSET, this delegates to the sentinel's own get.
        return value.get();
    }
}
