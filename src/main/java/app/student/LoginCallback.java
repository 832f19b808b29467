/*
 * Turns the outcome of a login request into state on a StudentViewModel. Each failure path logs
 * the error text, posts a failed ResponseStatus and sets a failed RequestStatus built from the
 * same text, but only handleError also puts the server message into the ResponseStatus. onSuccess
 * keeps the session token on the view model, publishes the student model, and then starts a
 * StudentInfoLoader in GlobalScope with the language pair given to the constructor. onFinish does
 * nothing.
 */
package app.student;

import android.os.Parcelable;

import app.api.ApiCallback;
import logging.DebugLog;
import app.crashlytics.DefaultHandlers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.ResponseStatus;
import com.ralvovio.istartarabic.data.models.StudentInfoModel;

import java.util.Arrays;

public final class LoginCallback extends ApiCallback {

    public final StudentViewModel viewModel;
    /**
     * fromLang and lang are used only after a successful login, when they are handed to
     * StudentInfoLoader.
     */
    public final String fromLang;
    public final String lang;

    public LoginCallback(StudentViewModel viewModel, String fromLang, String lang) {
        this.viewModel = viewModel;
        this.fromLang = fromLang;
        this.lang = lang;
    }

    @Override
    public void handleError(ApiCallback.ErrorResp errorResp) {
        String message = errorResp.message;
        // String.valueOf turns a null message into the text "null", so the log always receives a
        // non-null argument.
        Object[] args = {String.valueOf(message)};
        "ISA_".concat("handleError");
        Object[] logArgs = Arrays.copyOf(args, 1);
        DebugLog.instance.getClass();
        DebugLog.log(logArgs);
        // postValue can be called from any thread. The server message is the only detail placed in
        // the ResponseStatus, and it may be null.
        this.viewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, errorResp.message, null, null));
        Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
        // The same message also drives the RequestStatus, which setRequestStatus posts to
        // requestStatus.
        this.viewModel.setRequestStatus(DefaultHandlers.failedStatus(message));
    }

    @Override
    public void networkException(Exception exc) {
        Object[] args = {String.valueOf(exc.getMessage())};
        "ISA_".concat("networkException");
        Object[] logArgs = Arrays.copyOf(args, 1);
        DebugLog.instance.getClass();
        DebugLog.log(logArgs);
        // Unlike handleError, the ResponseStatus carries no message here. The exception text
        // reaches only the log and the RequestStatus.
        this.viewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
        Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
        this.viewModel.setRequestStatus(DefaultHandlers.failedStatus(exc.getMessage()));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(Object obj) {
        StudentInfoModel studentInfoModel = (StudentInfoModel) obj;
        // Only the type is logged: the model carries the session token
        Object[] args = {studentInfoModel.getClass().getSimpleName()};
        "ISA_".concat("onSuccess");
        Object[] logArgs = Arrays.copyOf(args, 1);
        DebugLog.instance.getClass();
        DebugLog.log(logArgs);
        StudentInfoModel.StudentInfo data = studentInfoModel.getData();
        // The token is overwritten only when both data and its token are non-null. A response
        // without one keeps the previous value, which is "" right after the view model is built.
        if (data != null) {
            String token = data.getToken();
            if (token != null) {
                this.viewModel.token = token;
            }
        }
        // setValue only works on the main thread, so this method relies on being called there. The
        // model is published even when it has no data.
        this.viewModel.studentInfo.setValue(studentInfoModel);
        // The loader runs on the default dispatcher after this method returns. It is not tied to
        // any lifecycle, so it keeps running if the screen goes away.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StudentInfoLoader(this.viewModel, this.fromLang, this.lang).invoke(continuation));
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
        // Timeouts are reported exactly like network failures.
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
        this.viewModel.setRequestStatus(DefaultHandlers.failedStatus(th.getMessage()));
    }
}
