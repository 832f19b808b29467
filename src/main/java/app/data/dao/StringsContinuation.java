/*
 * Holds the suspended state of the EntityQueries routine that writes student strings: the DAO, six
 * strings, the last resumption result and a step label. When resumed, invokeSuspend records the
 * result and re-enters runStudentStrings with this object, passing null for every other argument.
 */
package app.data.dao;

import app.data.dao2.EntityQueries;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StringsContinuation extends ContinuationImpl {
    public StudentInfoDao dao;
    public String firstString;
    public String secondString;
    public String thirdString;
    public String fourthString;
    public String fifthString;
    public String sixthString;
    /**
     * Value delivered when the coroutine resumes, stored before the routine is re-entered so it
     * can continue from it.
     */
    public Object result;
    public int label;

    public StringsContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the step as being resumed
        this.label |= 0x80000000;
        return EntityQueries.runStudentStrings(null, null, null, null, null, null, null, null, this);
    }
}
