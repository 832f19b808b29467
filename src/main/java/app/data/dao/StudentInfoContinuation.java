/*
 * Keeps the suspended state of the EntityQueries student-info routine: the DAO, the entity, the
 * resumption result and the step label. On resumption it stores the result and calls
 * runStudentInfo again, with null DAO and entity and itself as the continuation.
 */
package app.data.dao;

import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import app.data.dao2.EntityQueries;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StudentInfoContinuation extends ContinuationImpl {
    public StudentInfoDao dao;
    public StudentInfoEntity entity;
    public Object result;
    public int label;

    public StudentInfoContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the step as being resumed
        this.label |= 0x80000000;
        return EntityQueries.runStudentInfo(null, null, this);
    }
}
