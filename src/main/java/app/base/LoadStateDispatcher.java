/*
 * A coroutine body that reports one load-type/state pair to every still-live weak listener of a
 * PagingStore. invoke builds a fresh copy through create, carrying over the store, type and state,
 * and then runs that copy's invokeSuspend directly. invokeSuspend prunes cleared references from
 * store.listeners and then calls each remaining listener with the type and state. The body never
 * suspends, so the unit value is always the result.
 */
package app.base;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.collections.PagingCollections;
import app.context.ContextLambda;
import app.continuation.Continuation;
import app.coroutines.SuspendLambda;
import app.intrinsics.CoroutineSingletons;
import app.scope.CoroutineScope;
import app.unit.UnitValue;

public final class LoadStateDispatcher extends SuspendLambda implements ContextLambda {
    public final PagingStore store;
    public final LoadType loadType;
    public final LoadState loadState;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        LoadStateDispatcher loadStateDispatcher = (LoadStateDispatcher) create((CoroutineScope) obj, (Continuation) continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        // Runs the body synchronously on the copy, with the unit value passed as the prior result.
        loadStateDispatcher.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadStateDispatcher(this.store, this.loadType, this.loadState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.Z(result);
        PagingStore pageFetcherSnapshot = this.store;
        // Drop listeners that have been garbage collected before notifying the rest
        PagingCollections.removeIf(pageFetcherSnapshot.listeners, ReferenceFilter.IS_CLEARED);
        for (WeakReference weakReference : (ArrayList<WeakReference>) pageFetcherSnapshot.listeners) {
            // get() can still return null if the referent was collected after the removeIf pass,
            // so the null check stays.
            ContextLambda contextLambda = (ContextLambda) weakReference.get();
            if (contextLambda != null) {
                contextLambda.invoke(this.loadType, this.loadState);
            }
        }
        return UnitValue.INSTANCE;
    }

    public LoadStateDispatcher(PagingStore pageFetcherSnapshot, LoadType loadType, LoadState loadState, Continuation continuation) {
        super(continuation);
        this.store = pageFetcherSnapshot;
        this.loadType = loadType;
        this.loadState = loadState;
    }
}
