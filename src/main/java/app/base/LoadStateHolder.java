/*
 * Keeps the last known state for each of the three load types and notifies observers only when one
 * of them actually changes. setState reads kind and target from the UnitItemListener subclass.
 * Kind 0 treats target as a PagingHost and calls its listeners on the current thread. Any other
 * kind reaches a PagingStore through a SettingsLoader's metadataVersion field and launches a
 * LoadStateDispatcher on that store's scope and context.
 */
package app.base;

import java.util.concurrent.CopyOnWriteArrayList;

import app.checks.Intrinsics;
import app.context.ContextLambda;
import app.holder.CoroutineLauncher;

public abstract class LoadStateHolder {
    public LoadState refreshState;
    public LoadState prependState;
    public LoadState appendState;

    /**
     * Stores the new state for the given load type and, if it changed, notifies the listeners.
     */
    public final void setState(LoadType type, LoadState state) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(state, "state");
        switch (type) {
            case REFRESH:
                if (Intrinsics.areEqual(this.refreshState, state)) {
                    // An equal state means nothing changed, so the method returns without
                    // notifying anyone.
                    return;
                }
                this.refreshState = state;
                break;
            case PREPEND:
                if (Intrinsics.areEqual(this.prependState, state)) {
                    return;
                }
                this.prependState = state;
                break;
            case APPEND:
                if (Intrinsics.areEqual(this.appendState, state)) {
                    return;
                }
                this.appendState = state;
                break;
            default:
                break;
        }
        // Only UnitItemListener instances get past this cast without a ClassCastException.
        UnitItemListener listener = (UnitItemListener) this;
        int kind = listener.kind;
        Object target = listener.target;
        // Kind 0 notifies the host's listeners directly; otherwise the change is dispatched on the coordinator's scope
        switch (kind) {
            case 0:
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop do not disturb it.
                for (ContextLambda contextLambda : (CopyOnWriteArrayList<ContextLambda>) ((PagingHost) target).listeners) {
                    contextLambda.invoke(type, state);
                }
                break;
            default:
                {
                    PagingStore store = (PagingCoordinator) ((PagingOwner) ((SettingsLoader) target).metadataVersion);
                    store.getClass();
                    LoadStateDispatcher dispatcher = new LoadStateDispatcher(store, type, state, null);
                    CoroutineLauncher.launch(store.scope, store.context, dispatcher, 2);
                    break;
                }
        }
    }
}
