/*
 * Coroutine body that runs a DataSyncJob over the view model's student repository and then posts
 * false to its profileData. invoke builds a fresh copy through create, bound to the same view
 * model, runs that copy's invokeSuspend directly and returns Unit.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;

import app.student.DataSyncJob;
import app.student.StudentRepositoryImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class ClearStateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final StudentProfileViewModel viewModel;

   public ClearStateSuspendLambda(StudentProfileViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ClearStateSuspendLambda(this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ClearStateSuspendLambda lambda = (ClearStateSuspendLambda) this.create(scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here, before any work starts.
      ResultKt.throwOnFailure(result);
      StudentProfileViewModel viewModel = this.viewModel;
      MutableLiveData profileData = viewModel.profileData;
      StudentRepositoryImpl repository = (StudentRepositoryImpl) viewModel.studentRepository;
      try {
         // runBlocking holds the calling thread until the job finishes, so this body never
         // suspends.
         BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new DataSyncJob(repository).invoke(continuation));
      } catch (InterruptedException e) {
         // An interruption ends the wait early; the interrupt flag is restored and false is still
         // posted below.
         Thread.currentThread().interrupt();
      }
      // postValue may be called from a background thread, and the value reaches observers on the
      // main thread.
      profileData.postValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
