package app.student;

import lf.e_2;
import nf.c_2;

public final class SaveContinuation extends c_2 {
    public SessionRepository repo;
    public Object result;
    public int state;
    public final SessionRepository owner;

    public SaveContinuation(SessionRepository sessionRepository, e_2 continuation) {
        super(continuation);
        this.owner = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of state, then calls
        // owner.clearExpiredSession with this same object.
        this.state |= Integer.MIN_VALUE;
        return owner.clearExpiredSession(this);
    }
}
