/*
 * Handles the student-information request for a StudentViewModel and carries three password
 * strings, captured at construction, into the success path. On success it stores the returned data
 * in studentData, starts a StudentSyncAction coroutine to persist it, calls translate with the
 * three strings and posts a TRUE ResponseStatus. Every failure callback only logs and posts FALSE;
 * none of them calls setRequestStatus. onFinish does nothing.
 */
package app.student;

import com.ralvovio.istartarabic.data.entities.ResponseStatus;
import com.ralvovio.istartarabic.data.models.student.StudentInformationResponse;

import app.api.ApiCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import logging.DebugLog;

public final class StudentInfoCallback extends ApiCallback {


    public final StudentViewModel viewModel;
    public final String oldPassword;
    public final String newPassword;
    public final String confirmPassword;


    public StudentInfoCallback(StudentViewModel studentViewModel, String str, String str2, String str3) {
        this.viewModel = studentViewModel;
        this.oldPassword = str;
        this.newPassword = str2;
        this.confirmPassword = str3;
    }

    @Override
    public final void handleError(ApiCallback.ErrorResp errorResp) {
        DebugLog.log(new Object[]{String.valueOf(errorResp.message)});
        this.viewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
    }

    @Override
    public final void networkException(Exception exc) {

        DebugLog.log(new Object[]{String.valueOf(exc.getMessage())});
        this.viewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onSuccess(Object obj) {
        StudentInformationResponse studentInformationResponse = (StudentInformationResponse) obj;
        StudentInformationResponse.StudentDataResp data = studentInformationResponse.getData();
        StudentViewModel studentViewModel = this.viewModel;
        if (data != null) {
            // setValue, unlike postValue, makes the data visible at once. The StudentSyncAction
            // launched next reads studentData itself, so it sees this data rather than an older
            // value.
            studentViewModel.studentData.setValue(data);
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StudentSyncAction(studentViewModel, null));
        }
        // translate and the TRUE status run even when getData() returned null; only the store and
        // the sync are skipped.
        studentViewModel.translate(this.oldPassword, this.newPassword, this.confirmPassword);
        DebugLog.log(new Object[]{studentInformationResponse.toString()});
        studentViewModel.responseStatus.postValue(new ResponseStatus(Boolean.TRUE, null, null, null, null));
    }

    @Override
    public final void timeoutException(Exception exc) {


        DebugLog.log(new Object[]{String.valueOf(exc.getMessage())});
        this.viewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
    }

    @Override
    public final void unKnownException(Throwable th) {

        DebugLog.log(new Object[]{String.valueOf(th.getMessage())});
        this.viewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
    }
}
