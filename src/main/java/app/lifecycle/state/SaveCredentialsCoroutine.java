/*
 * Runs as a coroutine body that persists a successful login. It stores the current username and
 * password in preferences and, when a student record is available, saves that record to the local
 * data source. All inputs are read from the LoginViewModel at the moment the body runs, not when
 * it was launched.
 */
package app.lifecycle.state;

import androidx.lifecycle.LiveData;

import app.student.StudentRepositoryImpl;

import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.data.models.StudentInfoModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.ResultKt;

public final class SaveCredentialsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LoginViewModel viewModel;

   public SaveCredentialsCoroutine(LoginViewModel loginViewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = loginViewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Returns a fresh instance for each run, bound to the same view model and the given
      // completion.
      return new SaveCredentialsCoroutine(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Builds a new instance and runs its body straight through. The body has no suspension
      // points, so it completes within this call.
      SaveCredentialsCoroutine coroutine = (SaveCredentialsCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      LiveData liveData = this.viewModel.userNameLiveData;
      CharSequence s = (CharSequence) liveData.getValue();
      // A missing or empty username or password stops here without writing anything, so blank
      // credentials never overwrite stored ones.
      if (s == null || s.length() == 0) {
         return Unit.INSTANCE;
      }

      liveData = this.viewModel.passwordLiveData;
      s = (CharSequence) liveData.getValue();
      if (s == null || s.length() == 0) {
         return Unit.INSTANCE;
      }

      // The student record comes from the value held by the userNameValid LiveData. If that value
      // or its data is null, only the preferences are written.
      StudentInfoModel model = (StudentInfoModel) ((LiveData) this.viewModel.userNameValid.getValue()).getValue();
      StudentInfoModel.StudentInfo data = null;
      if (model != null) {
         data = model.getData();
      }

      StudentInfoEntity entity = null;
      if (data != null) {
         // The entity gets the current username and password as strings, already checked non-empty
         // above, plus the flag true.
         entity = data.toStudentInfoEntity(String.valueOf(this.viewModel.userNameLiveData.getValue()), String.valueOf(this.viewModel.passwordLiveData.getValue()), true);
      }

      this.viewModel.appPreferences.putString("userName", String.valueOf(this.viewModel.userNameLiveData.getValue()));
      this.viewModel.appPreferences.putString("password", String.valueOf(this.viewModel.passwordLiveData.getValue()));
      if (entity != null) {
         ((StudentRepositoryImpl) this.viewModel.studentRepository).localDataSource.saveStudentInfo(entity);
      }

      return Unit.INSTANCE;
   }
}
