/*
 * Coroutine body that posts RequestStatus.REFRESH with the flag false to the StudentDataSource it
 * was built with. RemoveCallback launches it once a save-for-later removal returns a removed item.
 */
package app.auth4;

import android.os.Parcelable;

import com.ralvovio.istartarabic.RequestStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RemoveStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudentDataSource dataSource;

    public RemoveStatusCoroutine(StudentDataSource studentDataSource, Continuation continuation) {
        super(2, continuation);
        this.dataSource = studentDataSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveStatusCoroutine(this.dataSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // A fresh instance is bound to the given completion and run at once. The body has no
        // suspension point, so Unit is returned after the status is posted.
        RemoveStatusCoroutine removeStatusCoroutine = (RemoveStatusCoroutine) create(obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        removeStatusCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed result, before any status is posted.
        kotlin.ResultKt.throwOnFailure(obj);
        Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
        StudentDataSource.postStatus(this.dataSource, false, RequestStatus.REFRESH);
        return Unit.INSTANCE;
    }
}
