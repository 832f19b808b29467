/*
 * Relays upstream signals to the downstream observer on a worker. The inherited AtomicInteger
 * value counts pending work, so only the call that raises it from zero schedules run, and signals
 * arriving meanwhile are drained by that same run. Items wait in a queue that is either the
 * upstream itself, when it accepts fusion, or a bounded SpscArrayQueue of prefetch slots. The
 * downstream may fuse in turn; run then only signals it, and it polls this object, which forwards
 * poll, isEmpty and clear to the queue. onSubscribe must come first, since every other method
 * relies on the queue and upstream it sets.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicInteger;

import disposables.Disposable;
import disposal.DisposableHelper;
import fusion.QueueFuseable;
import fusion.SimpleQueue;
import app.worker.ErrorHandling;
import queues.SpscArrayQueue;
import reactive.Observer;
import reactive.Worker;

public final class ObserveOnObserver extends AtomicInteger implements Observer, Runnable, QueueFuseable {

    public final Observer downstream;
    public final Worker worker;
    public final boolean delayError;
    public final int prefetch;

    public Disposable upstream;
    public SimpleQueue queue;
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;
    public int sourceMode;
    public boolean outputFused;

    public ObserveOnObserver(Observer downstream, Worker worker, boolean delayError, int prefetch) {
        this.downstream = downstream;
        this.worker = worker;
        this.delayError = delayError;
        this.prefetch = prefetch;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Setup happens only when validate accepts d; otherwise this call does nothing more.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;

            if (d instanceof QueueFuseable) {
                QueueFuseable qd = (QueueFuseable) d;

                // 1 is synchronous fusion, 2 is asynchronous fusion
                int m = qd.requestFusion(7);
                // In synchronous mode the fused queue already holds the items, so done is set at
                // once and a drain is scheduled; it completes when poll returns null.
                if (m == 1) {
                    sourceMode = m;
                    queue = qd;
                    done = true;

                    downstream.onSubscribe(this);

                    if (getAndIncrement() == 0) {
                        worker.schedule(this);
                    }
                    return;
                }
                // In asynchronous mode nothing is scheduled yet; later onNext calls from the
                // upstream act only as wake-up signals.
                if (m == 2) {
                    sourceMode = m;
                    queue = qd;

                    downstream.onSubscribe(this);

                    return;
                }
            }

            // Without fusion, this observer owns a queue of capacity prefetch.
            queue = new SpscArrayQueue(prefetch);

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        // Items after a terminal signal are dropped; in synchronous mode done is already true, so
        // onNext does nothing.
        if (done) {
            return;
        }
        int sourceMode = this.sourceMode;

        // In asynchronous mode the item is already in the fused upstream queue, so only a drain is
        // triggered.
        if (sourceMode != 2) {
            queue.offer(t);
        }
        // If the counter was 0, this call schedules run. If run is active with counter 1, it
        // becomes 2, so run's addAndGet(-1) returns 1 and it loops again instead of exiting.
        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // A second terminal error cannot reach the downstream, so it goes to
        // ErrorHandling.reportError.
        if (done) {
            ErrorHandling.reportError(t);
            return;
        }
        // error is written before the volatile done, so a run that reads done as true also sees
        // this error.
        error = t;
        done = true;

        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;

        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public final void dispose() {
        // The queue is cleared here only when no drain is active and the downstream has not fused.
        // An active run clears it through checkTerminated, and a fused downstream clears it
        // itself.
        if (!cancelled) {
            cancelled = true;
            upstream.dispose();
            worker.dispose();

            if (!outputFused && getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    @Override
    public final boolean offer(Object value) {
        // A fused downstream only polls, so offering into this object is rejected.
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final Object poll() {
        return queue.poll();
    }

    @Override
    public final int requestFusion(int requestedFusionMode) {
        outputFused = true;
        return 2;
    }

    @Override
    public final void run() {
        // In the fused loop, run carries no items; it tells the downstream when to poll and when
        // the stream ends.
        if (outputFused) {
            int missed = 1;

            for (;;) {
                if (cancelled) {
                    return;
                }

                boolean d = done;

                Throwable ex = error;

                // Without delayError, a stored error is delivered before any further poll signal.
                if (!delayError && d && ex != null) {
                    cancelled = true;

                    downstream.onError(error);

                    worker.dispose();
                    return;
                }
                // The null value only prompts the fused downstream to poll this object.
                downstream.onNext(null);

                if (d) {
                    cancelled = true;

                    ex = error;
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                // The loop subtracts the signals it has handled. A result of 0 means none arrived
                // meanwhile, so run exits and the next signal schedules it again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        } else {
            int missed = 1;

            SimpleQueue q = queue;
            Observer a = downstream;

            for (;;) {
                // This checks for cancellation or a finished, empty stream before polling starts.
                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                for (;;) {
                    // done is read before poll: items are queued before done is set, so done seen
                    // together with a null poll means nothing was left.
                    boolean d = done;
                    Object v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        // A failing poll is reported as fatal, then upstream and worker are shut
                        // down and the error goes downstream.
                        ErrorHandling.reportFatal(ex);
                        cancelled = true;
                        upstream.dispose();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }

    /**
     * Returns true when run must stop, after delivering any terminal signal. For example, with d
     * true, empty false, an error present and delayError false, the queue is cleared, onError is
     * sent and true is returned. With delayError true, the same input returns false until the
     * queue drains.
     */
    public final boolean checkTerminated(boolean d, boolean empty, Observer a) {
        if (cancelled) {
            queue.clear();
            return true;
        }
        if (d) {
            Throwable e = error;
            if (delayError) {
                if (empty) {
                    cancelled = true;
                    if (e != null) {
                        a.onError(e);
                    } else {
                        a.onComplete();
                    }
                    worker.dispose();
                    return true;
                }
            } else {
                if (e != null) {
                    cancelled = true;
                    queue.clear();
                    a.onError(e);
                    worker.dispose();
                    return true;
                } else if (empty) {
                    cancelled = true;
                    a.onComplete();
                    worker.dispose();
                    return true;
                }
            }
        }
        return false;
    }
}
