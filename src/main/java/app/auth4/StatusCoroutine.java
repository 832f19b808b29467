/*
 * Coroutine body that posts RequestStatus.REFRESH with the flag false to its StudentDataSource.
 * RemoveCallback starts it when a kind-0 error carries the code SAVED_FOR_LATER_EMPTY.
 */
package app.auth4;

import android.os.Parcelable;

import com.ralvovio.istartarabic.RequestStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudentDataSource dataSource;

    public StatusCoroutine(StudentDataSource studentDataSource, Continuation continuation) {
        super(2, continuation);
        this.dataSource = studentDataSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance that shares the same data source, so one
        // StatusCoroutine can be created and run more than once.
        return new StatusCoroutine(this.dataSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        StatusCoroutine statusCoroutine = (StatusCoroutine) create(obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        statusCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so the status is posted only on a normal
        // resume.
        kotlin.ResultKt.throwOnFailure(obj);
        Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
        StudentDataSource.postStatus(this.dataSource, false, RequestStatus.REFRESH);
        return Unit.INSTANCE;
    }
}
