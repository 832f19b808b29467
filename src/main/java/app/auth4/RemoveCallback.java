/*
 * Routes the outcome of a remove or count request to one of three paging data sources, chosen by
 * kind: 0 for a StudentDataSource, 1 for a StudentPageDataSource, and any other value for a
 * TeacherPageDataSource. Each outcome method reads kind, casts target to the matching type, and
 * then posts a status or starts a coroutine. A target of the wrong type for its kind throws
 * ClassCastException at that cast. On kind 0, a success and the empty-list error code leave the
 * refresh to RemoveStatusCoroutine and StatusCoroutine, which post REFRESH from inside a
 * coroutine.
 */
package app.auth4;

import android.os.Parcelable;
import android.util.Log;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.models.notification.NotificationResponse;
import com.ralvovio.istartarabic.data.models.notification.NotificationResult;
import com.ralvovio.istartarabic.data.repositories.favorites.RemoveSaveForLaterResponse;

import app.messages.LoadState;

import app.api.ApiCallback;
import androidx.paging.PageKeyedDataSource;
import app.coroutines.CoroutineRunner;
import app.crashlytics.DefaultHandlers;
import app.dashboard.session.StudentPageDataSource;
import app.notifications.NotificationCountUpdater;
import app.notifications.TeacherPageDataSource;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveCallback extends ApiCallback {
    // Selects which kind of data source this callback serves.
    public final int kind;
    /**
     * Held as the common base type and cast by kind in every method, so the constructor must
     * receive a target that matches the kind passed with it.
     */
    public final PageKeyedDataSource target;

    public RemoveCallback(PageKeyedDataSource resultTarget, int i) {
        this.kind = i;
        this.target = resultTarget;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        PageKeyedDataSource resultTarget = this.target;
        switch (i) {
            case 0:
                RemoveSaveForLaterResponse removeSaveForLaterResponse = (RemoveSaveForLaterResponse) obj;
                // Only a reply that names a removed item leads to a refresh; a null removed item
                // returns without posting any status.
                if (removeSaveForLaterResponse.getRemovedItem() != null) {
                    CoroutineRunner.launch(new RemoveStatusCoroutine((StudentDataSource) resultTarget, null));
                    return;
                }
                return;
            case 1:
                ((StudentPageDataSource) resultTarget).postStatus(false, RequestStatus.REFRESH);
                return;
            default:
                NotificationResponse notificationResponse = (NotificationResponse) obj;
                NotificationResult data = notificationResponse.getData();
                // String.valueOf turns a missing data block into the text null, so this log line
                // is written even when there is no count.
                Log.d("Count totalRows", String.valueOf(data != null ? data.getNotificationsCount() : null));
                NotificationResult notificationResult = notificationResponse.getData();
                // The count update runs only when the reply carries data; otherwise nothing is
                // sent to the teacher source.
                if (notificationResult != null) {
                    CoroutineRunner.launch(new NotificationCountUpdater((TeacherPageDataSource) resultTarget, notificationResult, null));
                    return;
                }
                return;
        }
    }

    @Override
    public final void handleError(ApiCallback.ErrorResp errorResp) {
        int i = this.kind;
        PageKeyedDataSource resultTarget = this.target;
        switch (i) {
            case 0: {
                // Intrinsics.areEqual compares with null allowed, so a null code just fails the
                // check. On a match the refresh coroutine is started, and the failed status below
                // is still posted, since no return follows.
                if (Intrinsics.areEqual(errorResp.code, "SAVED_FOR_LATER_EMPTY")) {
                    CoroutineRunner.start(new StatusCoroutine((StudentDataSource) resultTarget, null));
                }
                StudentDataSource studentDataSource = (StudentDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                StudentDataSource.postStatus(studentDataSource, true, DefaultHandlers.failedStatus(errorResp.message));
                return;
            }
            case 1: {
                StudentPageDataSource studentPageDataSource = (StudentPageDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                studentPageDataSource.postStatus(false, DefaultHandlers.statusOf(LoadState.ALERT, errorResp.message));
                return;
            }
            default:
                // For the teacher source an error is only logged, and no status reaches the data
                // source.
                Log.d("error", errorResp.toString());
                return;
        }
    }

    @Override
    public final void networkException(Exception exc) {
        int i = this.kind;
        PageKeyedDataSource resultTarget = this.target;
        switch (i) {
            case 0: {
                StudentDataSource studentDataSource = (StudentDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                // The exception paths pass false as the flag, while handleError for kind 0 passes
                // true. getMessage may return null, and that null goes to failedStatus unchanged.
                StudentDataSource.postStatus(studentDataSource, false, DefaultHandlers.failedStatus(exc.getMessage()));
                return;
            }
            case 1: {
                StudentPageDataSource studentPageDataSource = (StudentPageDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                studentPageDataSource.postStatus(false, DefaultHandlers.statusOf(LoadState.ALERT, exc.getMessage()));
                return;
            }
            default:
                // Kind values other than 0 and 1 only print the stack trace, here and in the two
                // methods below.
                exc.printStackTrace();
                return;
        }
    }

    /**
     * Empty: every status change for this callback is made in the outcome methods.
     */
    @Override
    public final void onFinish() {
    }

    @Override
    public final void timeoutException(Exception exc) {
        int i = this.kind;
        PageKeyedDataSource resultTarget = this.target;
        switch (i) {
            case 0: {
                StudentDataSource studentDataSource = (StudentDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                StudentDataSource.postStatus(studentDataSource, false, DefaultHandlers.failedStatus(exc.getMessage()));
                return;
            }
            case 1: {
                StudentPageDataSource studentPageDataSource = (StudentPageDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                // Kind 1 wraps the message with LoadState.ALERT through statusOf rather than
                // failedStatus, as it does in handleError and networkException.
                studentPageDataSource.postStatus(false, DefaultHandlers.statusOf(LoadState.ALERT, exc.getMessage()));
                return;
            }
            default:
                exc.printStackTrace();
                return;
        }
    }

    @Override
    public final void unKnownException(Throwable th) {
        int i = this.kind;
        PageKeyedDataSource resultTarget = this.target;
        switch (i) {
            case 0: {
                StudentDataSource studentDataSource = (StudentDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                StudentDataSource.postStatus(studentDataSource, false, DefaultHandlers.failedStatus(th.getMessage()));
                return;
            }
            case 1: {
                StudentPageDataSource studentPageDataSource = (StudentPageDataSource) resultTarget;
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                studentPageDataSource.postStatus(false, DefaultHandlers.statusOf(LoadState.ALERT, th.getMessage()));
                return;
            }
            default:
                th.printStackTrace();
                return;
        }
    }
}
