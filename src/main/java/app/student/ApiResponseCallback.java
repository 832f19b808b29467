/*
 * Turns the outcome of one student API request into updates on a StudentViewModel. Each callback
 * posts a ResponseStatus to the view model's responseStatus LiveData and, on most paths, also
 * passes a LoadState-based status to setRequestStatus. The kind value fixed at construction
 * selects the branch in every callback. onSuccess casts its result to LevelResponse for kind 2 and
 * to GeneralResponse for any other kind. Failures always post a FALSE status, and successes post
 * TRUE unless kind 2 finds level data already held by the view model. onFinish does nothing.
 */
package app.student;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import logging.DebugLog;
import app.messages.LoadState;
import app.crashlytics.DefaultHandlers;
import analytics.AnalyticsEvents;

import com.ralvovio.istartarabic.data.entities.ResponseStatus;
import com.ralvovio.istartarabic.data.models.LevelResponse;
import com.ralvovio.istartarabic.data.models.LevelResult;
import com.ralvovio.istartarabic.data.models.baseresponse.GeneralResponse;
import com.ralvovio.kgarabic.R;

import java.util.ArrayList;

public final class ApiResponseCallback extends ApiCallback {

    /**
     * Request selector. Kinds 0, 1 and 2 have their own branches, and every other value, negatives
     * included, takes the default branch. It also decides the cast in onSuccess: 2 expects a
     * LevelResponse and anything else a GeneralResponse, so a kind that doesn't match the actual
     * result type throws ClassCastException there.
     */
    public final int kind;
    public final StudentViewModel viewModel;

    public ApiResponseCallback(StudentViewModel studentViewModel, int i) {
        super();
        this.kind = i;
        this.viewModel = studentViewModel;
    }

    /**
     * Handles server-reported errors. Kind 1 and the default branch copy errorResp.message into
     * the third ResponseStatus argument, while kinds 0 and 2 leave it null. Kind 1 reports through
     * failedStatus, and the others build a LoadState.ALERT status with statusOf. The log line
     * wraps the message in String.valueOf, so a null message is logged as "null" but is still
     * handed unchanged to the status helpers.
     */
    @Override
    public final void handleError(ApiCallback.ErrorResp errorResp) {
        MutableLiveData mutableLiveData;
        ResponseStatus responseStatus;
        StudentViewModel studentViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                DebugLog.log(new Object[]{String.valueOf(errorResp.message)});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                LoadState loadState = LoadState.ALERT;
                String str = errorResp.message;
                studentViewModel.setRequestStatus(DefaultHandlers.statusOf(loadState, str));
                return;
            case 1:
                DebugLog.log(new Object[]{String.valueOf(errorResp.message)});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, errorResp.message, null, null));
                String str2 = errorResp.message;
                studentViewModel.setRequestStatus(DefaultHandlers.failedStatus(str2));
                return;
            case 2:
                DebugLog.log(new Object[]{String.valueOf(errorResp.message)});
                mutableLiveData = studentViewModel.responseStatus;
                responseStatus = new ResponseStatus(Boolean.FALSE, null, null, null, null);

                mutableLiveData.postValue(responseStatus);
                LoadState loadState2 = LoadState.ALERT;
                String str3 = errorResp.message;
                studentViewModel.setRequestStatus(DefaultHandlers.statusOf(loadState2, str3));
                return;
            default:
                DebugLog.log(new Object[]{String.valueOf(errorResp.message)});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, errorResp.message, null, null));
                String str4 = errorResp.message;
                studentViewModel.setRequestStatus(DefaultHandlers.statusOf(LoadState.ALERT, str4));
                return;
        }
    }

    /**
     * Shared success path for GeneralResponse results. Kind 2 is handled in onSuccess without
     * calling this method, so the i != 1 branch in practice serves kind values outside 0 to 2.
     * Every branch posts TRUE first and then a LoadState.REFRESH status carrying the response
     * message; only kind 0 logs the response.
     */
    public final void handleResponse(GeneralResponse generalResponse) {
        MutableLiveData mutableLiveData;
        ResponseStatus responseStatus;
        StudentViewModel studentViewModel = this.viewModel;
        int i = this.kind;
        if (i == 0) {
            DebugLog.log(new Object[]{generalResponse.toString()});
            studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.TRUE, null, null, null, null));
            LoadState loadState = LoadState.REFRESH;
            String message = generalResponse.getMessage();
            studentViewModel.setRequestStatus(DefaultHandlers.createStatus(loadState, message));
            // Kind 0 is the only branch that records an analytics event, and it does so after both
            // statuses have been set.
            AnalyticsEvents.logEvent("Settings_Password_Changed");
        } else if (i != 1) {
            mutableLiveData = studentViewModel.responseStatus;
            responseStatus = new ResponseStatus(Boolean.TRUE, null, null, null, null);
            mutableLiveData.postValue(responseStatus);
            // Overwrites the server message on the passed-in response with the app string
            // message_ssucess_recording before reading it back, so the REFRESH status shows the
            // local text rather than the server's.
            generalResponse.setMessage(studentViewModel.application.getResources().getString(R.string.message_ssucess_recording));
            LoadState loadState2 = LoadState.REFRESH;
            String message2 = generalResponse.getMessage();
            studentViewModel.setRequestStatus(DefaultHandlers.createStatus(loadState2, message2));
        } else {
            studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.TRUE, null, null, null, null));
            LoadState loadState3 = LoadState.REFRESH;
            String message3 = generalResponse.getMessage();
            studentViewModel.setRequestStatus(DefaultHandlers.createStatus(loadState3, message3));
        }
    }

    /**
     * All four branches are identical: log the message, post FALSE with no message, and report
     * failedStatus with the raw exception message, which is null when the exception carries none.
     * timeoutException and unKnownException below follow the same pattern.
     */
    @Override
    public final void networkException(Exception exc) {

        StudentViewModel studentViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                DebugLog.log(new Object[]{String.valueOf(exc.getMessage())});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                String message = exc.getMessage();
                studentViewModel.setRequestStatus(DefaultHandlers.failedStatus(message));
                return;
            case 1:
                DebugLog.log(new Object[]{String.valueOf(exc.getMessage())});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                String message2 = exc.getMessage();
                studentViewModel.setRequestStatus(DefaultHandlers.failedStatus(message2));
                return;
            case 2:
                DebugLog.log(new Object[]{String.valueOf(exc.getMessage())});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                String message3 = exc.getMessage();
                studentViewModel.setRequestStatus(DefaultHandlers.failedStatus(message3));
                return;
            default:
                DebugLog.log(new Object[]{String.valueOf(exc.getMessage())});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                String message4 = exc.getMessage();
                studentViewModel.setRequestStatus(DefaultHandlers.failedStatus(message4));
                return;
        }
    }

    /**
     * Left empty; every status update happens in the outcome callbacks.
     */
    @Override
    public final void onFinish() {
    }

    @Override // app.api.ApiCallback
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                handleResponse((GeneralResponse) obj);
                return;
            case 1:
                handleResponse((GeneralResponse) obj);
                return;
            case 2:
                LevelResponse levelResponse = (LevelResponse) obj;
                StudentViewModel studentViewModel = this.viewModel;
                // The level list is saved by a LevelsSaver coroutine launched on GlobalScope.
                // launch returns at once, so the status checks below run without waiting for that
                // save. A null data list skips only the save, not the status update.
                ArrayList<LevelResult> data = levelResponse.getData();
                if (data != null) {
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LevelsSaver(data, studentViewModel).invoke(continuation));
                }
                DebugLog.log(new Object[]{levelResponse.toString()});
                // Status selection: if levels already holds a value, that value is posted to
                // responseStatus; otherwise the value of subLevels is posted if it has one. Only
                // when both are null is a TRUE ResponseStatus posted and a REFRESH request status
                // set with the response message.
                Object responseStatus = studentViewModel.levels.getValue();
                MutableLiveData mutableLiveData = studentViewModel.responseStatus;
                if (responseStatus != null) {
                    mutableLiveData.postValue(studentViewModel.levels.getValue());
                    return;
                } else if (studentViewModel.subLevels.getValue() != null) {
                    mutableLiveData.postValue(studentViewModel.subLevels.getValue());
                    return;
                } else {
                    mutableLiveData.postValue(new ResponseStatus(Boolean.TRUE, null, null, null, null));
                    LoadState loadState = LoadState.REFRESH;
                    String message = levelResponse.getMessage();
                    studentViewModel.setRequestStatus(DefaultHandlers.createStatus(loadState, message));
                    return;
                }
            default:
                handleResponse((GeneralResponse) obj);
                return;
        }
    }

    /**
     * Handles a timeout the same way for every kind as networkException: a FALSE status and
     * failedStatus with the exception message.
     */
    @Override
    public final void timeoutException(Exception exc) {

        StudentViewModel studentViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                DebugLog.log(new Object[]{String.valueOf(exc.getMessage())});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                String message = exc.getMessage();
                studentViewModel.setRequestStatus(DefaultHandlers.failedStatus(message));
                return;
            case 1:
                DebugLog.log(new Object[]{String.valueOf(exc.getMessage())});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                String message2 = exc.getMessage();
                studentViewModel.setRequestStatus(DefaultHandlers.failedStatus(message2));
                return;
            case 2:
                DebugLog.log(new Object[]{String.valueOf(exc.getMessage())});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                String message3 = exc.getMessage();
                studentViewModel.setRequestStatus(DefaultHandlers.failedStatus(message3));
                return;
            default:
                DebugLog.log(new Object[]{String.valueOf(exc.getMessage())});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                String message4 = exc.getMessage();
                studentViewModel.setRequestStatus(DefaultHandlers.failedStatus(message4));
                return;
        }
    }

    /**
     * Accepts any Throwable; every kind gets the same handling as networkException.
     */
    @Override
    public final void unKnownException(Throwable th) {

        StudentViewModel studentViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                DebugLog.log(new Object[]{String.valueOf(th.getMessage())});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                String message = th.getMessage();
                studentViewModel.setRequestStatus(DefaultHandlers.failedStatus(message));
                return;
            case 1:
                DebugLog.log(new Object[]{String.valueOf(th.getMessage())});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                String message2 = th.getMessage();
                studentViewModel.setRequestStatus(DefaultHandlers.failedStatus(message2));
                return;
            case 2:
                DebugLog.log(new Object[]{String.valueOf(th.getMessage())});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                String message3 = th.getMessage();
                studentViewModel.setRequestStatus(DefaultHandlers.failedStatus(message3));
                return;
            default:
                DebugLog.log(new Object[]{String.valueOf(th.getMessage())});
                studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                String message4 = th.getMessage();
                studentViewModel.setRequestStatus(DefaultHandlers.failedStatus(message4));
                return;
        }
    }
}
