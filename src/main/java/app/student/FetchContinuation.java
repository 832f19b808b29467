package app.student;

import lf.e_2;
import nf.c_2;

/**
 * Stores the resumed value and sets the sign bit of state, then calls owner.isSessionValid with
 * this same object.
 */
public final class FetchContinuation extends c_2 {
    public FetchContinuation(SessionRepository sessionRepository, e_2 continuation) {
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
