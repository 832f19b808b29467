/*
 * Continuation for SessionRepository.clearExpiredSession. On resume it keeps the result, sets the
 * top bit of state and re-enters clearExpiredSession on owner, the repository fixed at
 * construction, passing itself.
 */
package app.student;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public SessionRepository repo;
    public Object result;
    public int state;
    public final SessionRepository owner;

    public SaveContinuation(SessionRepository sessionRepository, Continuation continuation) {
        super(continuation);
        this.owner = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.clearExpiredSession(this);
    }
}
