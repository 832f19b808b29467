/*
 * Makes the observer receive the source's signals through an ObserveOnObserver on a worker from
 * the given scheduler, with a queue of bufferSize. delayError is fixed at false by the only
 * constructor.
 */
package rx.operators;

import schedulers.ScalarSource;

import reactive.Observable;
import reactive.ObservableSource;
import reactive.Observer;
import reactive.Scheduler;
import reactive.Worker;

public final class ObserveOnOperator extends AbstractObservableOperator {

    public final Scheduler scheduler;
    public final boolean delayError;
    public final int bufferSize;

    public ObserveOnOperator(ObservableSource source, Scheduler scheduler, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = false;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer observer) {

        // A ScalarSource scheduler bypasses the worker, and the source subscribes the observer
        // directly.
        if (scheduler instanceof ScalarSource) {
            ((Observable) source).subscribe(observer);
            return;
        }

        Worker w = scheduler.createWorker();

        ((Observable) source).subscribe(new ObserveOnObserver(observer, w, delayError, bufferSize));
    }

}
