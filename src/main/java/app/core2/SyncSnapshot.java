/*
 * Immutable record pairing a timestamp with a SyncState, a PagingConfigHolder payload and
 * ToggleState flags; the constructor checks nothing, so references may be null.
 */
package app.core2;

import config.PagingConfigHolder;

public final class SyncSnapshot {

    public final long timestamp;
    public final SyncState state;
    public final PagingConfigHolder payload;
    public final ToggleState flags;

    public SyncSnapshot(long timestamp, SyncState state, PagingConfigHolder payload, ToggleState flags) {
        this.timestamp = timestamp;
        this.state = state;
        this.payload = payload;
        this.flags = flags;
    }
}
