/*
 * Forwards every signal unchanged to the downstream observer while holding two disposables. The
 * upstream one is set once in onSubscribe, and a second is kept in this object's own reference
 * slot, which SubscribeOnOperator fills with its scheduled task.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;
import disposal.DisposableHelper;
import reactive.Observer;

public final class DisposableObserver extends AtomicReference implements Observer, Disposable {

    public final Observer downstream;
    public final AtomicReference upstream;

    public DisposableObserver(Observer downstream) {
        this.downstream = downstream;
        this.upstream = new AtomicReference();
    }

    @Override
    public final void onSubscribe(Disposable s) {
        DisposableHelper.setOnce(this.upstream, s);
    }

    @Override
    public final void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public final void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void dispose() {
        // Both held disposables are released, the upstream one first and then the one in this
        // object's own slot.
        DisposableHelper.dispose(upstream);
        DisposableHelper.dispose(this);
    }
}
