/*
 * A coroutine body that copies the notifications count from a NotificationResult into the count
 * LiveData of a TeacherPageDataSource. create copies both captured objects into a fresh instance
 * bound to a new continuation. invoke runs that copy's invokeSuspend with Unit, which posts the
 * value and never suspends.
 */
package app.notifications;

import com.ralvovio.istartarabic.data.models.notification.NotificationResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotificationCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TeacherPageDataSource $dataSource;
    public final NotificationResult $notificationResult;

    public NotificationCountUpdater(TeacherPageDataSource teacherPageDataSource, NotificationResult notificationResult, Continuation completion) {
        super(2, completion);
        this.$dataSource = teacherPageDataSource;
        this.$notificationResult = notificationResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new NotificationCountUpdater(this.$dataSource, this.$notificationResult, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((NotificationCountUpdater) this.create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the resumed result is a failure, so no count is posted in that case.
        ResultKt.throwOnFailure(object);
        // postValue works off the main thread. Observers get the value later on the main thread,
        // and of several quick posts only the last one.
        this.$dataSource.notificationsCountLiveData.postValue(this.$notificationResult.getNotificationsCount());
        return Unit.INSTANCE;
    }
}
