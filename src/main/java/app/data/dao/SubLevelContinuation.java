/*
 * Holds the suspended state of EntityQueries.saveSubLevel so it can resume: the saved store and
 * sub level, the last result and the label.
 */
package app.data.dao;

import com.ralvovio.istartarabic.data.entities.SubLevelEntity;

import kotlin.coroutines.Continuation;

import app.data.dao2.EntityQueries;

public final class SubLevelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SubLevelStore repository;
    public SubLevelEntity subLevel;
    public Object result;
    public int label;

    public SubLevelContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit of label before re-entering saveSubLevel with this object as its
        // continuation.
        this.label |= 0x80000000;
        return EntityQueries.saveSubLevel(null, null, this);
    }
}
