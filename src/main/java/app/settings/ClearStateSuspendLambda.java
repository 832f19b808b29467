package app.settings;

import androidx.lifecycle.j0_2;

import app.student.DataSyncJob;
import app.student.StudentRepositoryImpl;
import app.tasks.JobRunner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body hands a DataSyncJob to JobRunner, then sets profileData to false.
 */
public final class ClearStateSuspendLambda extends nf.i_2 implements Function2 {
   public final StudentProfileViewModel viewModel;

   public ClearStateSuspendLambda(StudentProfileViewModel viewModel, Continuation continuation) {
      super(continuation);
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
      // Runs the body on a fresh instance. The body never suspends and always returns Unit.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.bumptech.glide.e_2.Z(result);
      StudentProfileViewModel viewModel = this.viewModel;
      j0_2 profileData = viewModel.profileData;
      StudentRepositoryImpl repository = (StudentRepositoryImpl) viewModel.studentRepository;
      JobRunner.run(new DataSyncJob(repository, null));
      // Set only after the sync job has been handed to JobRunner.
      profileData.i(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
