package app.notifications;

import com.ralvovio.istartarabic.data.models.notification.NotificationResult;

import hf.q_2;

/**
 * Single-step suspend block that hands the result's notification count to the data source's
 * notificationsCountLiveData. It never suspends.
 */
public final class NotificationCountUpdater extends nf.i_2 implements tf.c_2 {
    public final TeacherPageDataSource $dataSource;
    public final NotificationResult $notificationResult;

    public NotificationCountUpdater(TeacherPageDataSource teacherPageDataSource, NotificationResult notificationResult, lf.e_2 completion) {
        super(completion);
        this.$dataSource = teacherPageDataSource;
        this.$notificationResult = notificationResult;
    }

    @Override
    public final lf.e_2 create(Object obj, lf.e_2 completion) {
        // Each invocation gets a fresh instance carrying the same data source and result.
        return new NotificationCountUpdater(this.$dataSource, this.$notificationResult, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((NotificationCountUpdater) this.create(object, (lf.e_2) object2)).invokeSuspend(q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        mf.a_2 suspended = mf.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.Z(object);
        this.$dataSource.notificationsCountLiveData.i(this.$notificationResult.getNotificationsCount());
        return q_2.a;
    }
}
