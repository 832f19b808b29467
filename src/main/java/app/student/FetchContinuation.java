/*
 * Continuation for SessionRepository.isSessionValid. On resume it stores the incoming result, sets
 * the top bit of state, and calls isSessionValid again with itself so the suspended call can
 * continue.
 */
package app.student;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public FetchContinuation(SessionRepository sessionRepository, Continuation continuation) {
        super(continuation);
        this.owner = sessionRepository;
    }

    public Object result;
    public int state;
    public final SessionRepository owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.isSessionValid(this);
    }
}
