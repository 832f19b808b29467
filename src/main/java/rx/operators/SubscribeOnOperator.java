package rx.operators;

import disposal.DisposableHelper;

import tasks.SetupTask;

import reactive.ObservableSource;
import reactive.Observer;
import reactive.Scheduler;

/**
 * Moves subscription to the source onto the scheduler. The observer is wrapped in a
 * DisposableObserver, handed that wrapper, and a SetupTask is scheduled directly.
 */
public final class SubscribeOnOperator extends AbstractObservableOperator {

    public final Scheduler scheduler;

    public SubscribeOnOperator(ObservableSource source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(final Observer observer) {
        final DisposableObserver parent = new DisposableObserver(observer);

        // Subscribing the observer first lets it dispose the parent before the task runs; setOnce
        // then stores the task's disposable in the parent, so the parent's dispose reaches it.
        observer.onSubscribe(parent);

        DisposableHelper.setOnce(parent, scheduler.scheduleDirect(new SetupTask(this, 9, parent)));
    }

}
