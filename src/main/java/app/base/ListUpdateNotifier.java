/*
 * Each callback looks up the host's notifier at call time and passes position and count straight
 * through. Insertions add null as a third argument, and onChanged is an extra method beyond the
 * abstract base.
 */
package app.base;

/**
 * Forwards list update callbacks to the host's notifier.
 */
public final class ListUpdateNotifier extends ListUpdateCallback {
    public final PagingHost host;

    @Override
    public final void onInserted(int position, int count) {
        this.host.getNotifier().notifyInserted(position, count, null);
    }

    @Override
    public final void onRemoved(int position, int count) {
        this.host.getNotifier().notifyRemoved(position, count);
    }

    public final void onChanged(int position, int count) {
        this.host.getNotifier().notifyChanged(position, count);
    }

    public ListUpdateNotifier(PagingHost adapter) {
        this.host = adapter;
    }
}
