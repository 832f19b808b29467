/*
 * Coroutine body launched by AudioRecordViewModel.syncStudentInfo to store the current student
 * info locally. It reads the present value of the view model's studentInfoState LiveData and
 * converts its data to a StudentInfoEntity with the user name, the password and a true flag. It
 * then saves the entity through the repository's localDataSource. Nothing is saved if the user
 * name or password is null or empty, or if the LiveData holds no data yet. It has no suspension
 * point, so one invokeSuspend runs it to the end.
 */
package app.recording.ui;

import androidx.lifecycle.LiveData;

import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.data.models.StudentInfoModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.student.StudentRepositoryImpl;
import kotlinx.coroutines.CoroutineScope;

public final class SaveStudentInfoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String userName;
    public final String password;
    public final AudioRecordViewModel viewModel;

    public SaveStudentInfoJob(String userName, String password, AudioRecordViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.userName = userName;
        this.password = password;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a new instance that carries the same user name, password and view model.
        return new SaveStudentInfoJob(this.userName, this.password, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveStudentInfoJob) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown before any work is done.
        ResultKt.throwOnFailure(result);

        String userName = this.userName;
        if (userName != null && userName.length() != 0) {
            String password = this.password;
            if (password != null && password.length() != 0) {
                // The lazy builds the LiveData on its first access. LiveData.getValue returns the
                // latest value, or null if none is set, and does not wait for one.
                StudentInfoModel studentInfoModel = (StudentInfoModel) ((LiveData) this.viewModel.studentInfoState.getValue()).getValue();
                StudentInfoEntity entity = null;
                StudentInfoModel.StudentInfo studentInfo = studentInfoModel != null ? studentInfoModel.getData() : null;
                if (studentInfo != null) {
                    entity = studentInfo.toStudentInfoEntity(userName, password, true);
                }
                if (entity != null) {
                    ((StudentRepositoryImpl) this.viewModel.studentRepository).localDataSource.saveStudentInfo(entity);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
