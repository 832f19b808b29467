/*
 * A coroutine body that hands a paging event to a SettingsLoader only when the event is a Page.
 * create copies the event, loader and load type into a new instance bound to the given
 * continuation. invoke runs that copy's invokeSuspend at once and returns the unit value.
 * invokeSuspend never suspends, and any other event type is ignored.
 */
package app.base;

import app.context.ContextLambda;
import app.continuation.Continuation;
import app.coroutines.SuspendLambda;
import app.intrinsics.CoroutineSingletons;
import app.scope.CoroutineScope;
import app.unit.UnitValue;

public final class PageEventCollector extends SuspendLambda implements ContextLambda {
    public final PagingEvent pagingEvent;
    public final SettingsLoader pager;
    public final LoadType loadType;

    public PageEventCollector(PagingEvent pagingEvent, SettingsLoader pager, LoadType loadType, Continuation continuation) {
        super(continuation);
        this.pagingEvent = pagingEvent;
        this.pager = pager;
        this.loadType = loadType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageEventCollector(this.pagingEvent, this.pager, this.loadType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PageEventCollector pageEventObserver = (PageEventCollector) create((CoroutineScope) obj, (Continuation) continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        pageEventObserver.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspendedInstance = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.Z(result);
        PagingEvent pagingEvent = this.pagingEvent;
        if (pagingEvent instanceof Page) {
            Page page = (Page) pagingEvent;
            // onPageResult merges the page into the coordinator's state for this load type and may
            // start another fetch in the same direction.
            this.pager.onPageResult(this.loadType, page);
        }
        return UnitValue.INSTANCE;
    }
}
