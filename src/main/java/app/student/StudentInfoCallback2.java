/*
 * Applies the result of a student-information request to a StudentViewModel. On success with data
 * it publishes the data and launches StudentInfoSaver2 in GlobalScope to write it to local
 * storage. It then logs the whole response, posts a successful ResponseStatus and sets
 * RequestStatus.REFRESH, and it does so even when the response held no data. A server-reported
 * error becomes an ALERT status with the server's message, while the three exception paths use
 * failedStatus.
 */
package app.student;

import android.os.Parcelable;

import app.api.ApiCallback;
import logging.DebugLog;
import app.messages.LoadState;
import app.crashlytics.DefaultHandlers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.ResponseStatus;
import com.ralvovio.istartarabic.data.models.student.StudentInformationResponse;

import java.util.Arrays;

public final class StudentInfoCallback2 extends ApiCallback {
   public final StudentViewModel viewModel;

   public StudentInfoCallback2(StudentViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void handleError(ApiCallback.ErrorResp msg) {
      String message = msg.message;
      Object[] args = {String.valueOf(message)};
      "ISA_".concat("handleError");
      Object[] logArgs = Arrays.copyOf(args, 1);
      DebugLog.instance.getClass();
      DebugLog.log(logArgs);
      viewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
      Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
      // Unlike the exception handlers below, a server error is shown as an ALERT carrying the
      // server's own message. Its ResponseStatus holds no message.
      viewModel.setRequestStatus(DefaultHandlers.statusOf(LoadState.ALERT, message));
   }

   @Override
   public void networkException(Exception t) {
      Object[] args = {String.valueOf(t.getMessage())};
      "ISA_".concat("networkException");
      Object[] logArgs = Arrays.copyOf(args, 1);
      DebugLog.instance.getClass();
      DebugLog.log(logArgs);
      viewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
      Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
      viewModel.setRequestStatus(DefaultHandlers.failedStatus(t.getMessage()));
   }

   @Override
   public void onFinish() {
   }

   @Override
   public void onSuccess(Object msg) {
      StudentInformationResponse res = (StudentInformationResponse)msg;
      StudentInformationResponse.StudentDataResp data = res.getData();
      if (data != null) {
         // This must come before the launch, because StudentInfoSaver2 reads studentData from the
         // view model rather than taking the data as an argument. The save runs later, so if
         // studentData is replaced first, the newer value is what gets saved.
         viewModel.studentData.setValue(data);
         // The null continuation is never run. launch calls create to build the instance that
         // actually executes.
         BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StudentInfoSaver2(viewModel, null));
      }

      // The full response text is logged, including whatever personal fields its toString
      // includes.
      Object[] args = {res.toString()};
      "ISA_".concat("onSuccess");
      Object[] logArgs = Arrays.copyOf(args, 1);
      DebugLog.instance.getClass();
      DebugLog.log(logArgs);
      // Success and REFRESH are reported without waiting for the local save, and even when data
      // was null.
      viewModel.responseStatus.postValue(new ResponseStatus(Boolean.TRUE, null, null, null, null));
      viewModel.setRequestStatus(RequestStatus.REFRESH);
   }

   @Override
   public void timeoutException(Exception t) {
      Object[] args = {String.valueOf(t.getMessage())};
      "ISA_".concat("timeoutException");
      Object[] logArgs = Arrays.copyOf(args, 1);
      DebugLog.instance.getClass();
      DebugLog.log(logArgs);
      viewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
      Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
      // Timeouts map to the same failed status as network errors.
      viewModel.setRequestStatus(DefaultHandlers.failedStatus(t.getMessage()));
   }

   @Override
   public void unKnownException(Throwable t) {
      Object[] args = {String.valueOf(t.getMessage())};
      "ISA_".concat("unKnownException");
      Object[] logArgs = Arrays.copyOf(args, 1);
      DebugLog.instance.getClass();
      DebugLog.log(logArgs);
      viewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
      Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
      viewModel.setRequestStatus(DefaultHandlers.failedStatus(t.getMessage()));
   }
}
