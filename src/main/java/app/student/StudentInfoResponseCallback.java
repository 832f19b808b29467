/*
 * Maps each outcome of a student-information request onto StudentViewModel state. Server errors
 * become an ALERT with the server message, and exceptions become failedStatus. On success with
 * data, the data is published to studentData and then stored locally before anything else happens.
 * Only after that are the response logged, success posted and REFRESH set. Because
 * studentData.setValue needs the main thread, the blocking save also runs on the main thread and
 * holds it until the save finishes.
 */
package app.student;

import android.os.Parcelable;

import app.api.ApiCallback;
import kotlinx.coroutines.BuildersKt;
import logging.DebugLog;
import app.messages.LoadState;
import app.crashlytics.DefaultHandlers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.ResponseStatus;
import com.ralvovio.istartarabic.data.models.student.StudentInformationResponse;

import java.util.Arrays;

/**
 * Same outcome handling as StudentInfoCallback2, except the save runs through
 * runBlocking with EmptyCoroutineContext rather than launch.
 */
public final class StudentInfoResponseCallback extends ApiCallback {
    public final StudentViewModel viewModel;

    public StudentInfoResponseCallback(StudentViewModel studentViewModel) {
        this.viewModel = studentViewModel;
    }

    @Override
    public void handleError(ApiCallback.ErrorResp errorResp) {
        String message = errorResp.message;
        Object[] args = {String.valueOf(message)};
        "ISA_".concat("handleError");
        Object[] logArgs = Arrays.copyOf(args, 1);
        DebugLog.instance.getClass();
        DebugLog.log(logArgs);
        this.viewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
        Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
        // A server-reported error keeps its own message in an ALERT status, while the
        // ResponseStatus carries none.
        this.viewModel.setRequestStatus(DefaultHandlers.statusOf(LoadState.ALERT, message));
    }

    @Override
    public void networkException(Exception exc) {
        Object[] args = {String.valueOf(exc.getMessage())};
        "ISA_".concat("networkException");
        Object[] logArgs = Arrays.copyOf(args, 1);
        DebugLog.instance.getClass();
        DebugLog.log(logArgs);
        this.viewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
        Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
        // The exception text may be null, and failedStatus receives it unchanged.
        this.viewModel.setRequestStatus(DefaultHandlers.failedStatus(exc.getMessage()));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Object obj) {
        StudentInformationResponse studentInformationResponse = (StudentInformationResponse) obj;
        StudentInformationResponse.StudentDataResp data = studentInformationResponse.getData();
        if (data != null) {
            // StudentInfoStoreCoroutine reads studentData from the view model when it runs, so it
            // must be set first.
            this.viewModel.studentData.setValue(data);
            // The null continuation only satisfies the constructor. The run itself goes through
            // invoke and create.
            StudentInfoStoreCoroutine storeCoroutine = new StudentInfoStoreCoroutine(this.viewModel, null);
            // runBlocking with an empty context runs the block on this thread and returns only
            // after the save completes. The result is Unit when something was saved and null
            // otherwise; the cast accepts both, and the value is discarded. The
            // InterruptedException that runBlocking declares is rethrown unchecked.
            try { Unit unitValue = (Unit) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, storeCoroutine); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        Object[] args = {studentInformationResponse.toString()};
        "ISA_".concat("onSuccess");
        Object[] logArgs = Arrays.copyOf(args, 1);
        DebugLog.instance.getClass();
        DebugLog.log(logArgs);
        // These run after the save has finished, whether or not data was present.
        this.viewModel.responseStatus.postValue(new ResponseStatus(Boolean.TRUE, null, null, null, null));
        this.viewModel.setRequestStatus(RequestStatus.REFRESH);
    }

    @Override
    public void timeoutException(Exception exc) {
        Object[] args = {String.valueOf(exc.getMessage())};
        "ISA_".concat("timeoutException");
        Object[] logArgs = Arrays.copyOf(args, 1);
        DebugLog.instance.getClass();
        DebugLog.log(logArgs);
        this.viewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
        Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
        // Timeouts are treated the same as network failures.
        this.viewModel.setRequestStatus(DefaultHandlers.failedStatus(exc.getMessage()));
    }

    @Override
    public void unKnownException(Throwable th) {
        Object[] args = {String.valueOf(th.getMessage())};
        "ISA_".concat("unKnownException");
        Object[] logArgs = Arrays.copyOf(args, 1);
        DebugLog.instance.getClass();
        DebugLog.log(logArgs);
        this.viewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
        Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
        // Throwable covers anything not classified above, and it gets the same failed status.
        this.viewModel.setRequestStatus(DefaultHandlers.failedStatus(th.getMessage()));
    }
}
