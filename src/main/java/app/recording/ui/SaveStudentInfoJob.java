package app.recording.ui;

import androidx.lifecycle.LiveData;

import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.data.models.StudentInfoModel;

import basics.UnitValue;
import continuations.Continuation;
import functions.Listener;
import lambdas.SuspendLambda;
import app.student.StudentRepositoryImpl;
import scopes.CoroutineScope;
import suspension.CoroutineSingletons;

public final class SaveStudentInfoJob extends SuspendLambda implements Listener {
    public final String userName;
    public final String password;
    public final AudioRecordViewModel viewModel;

    public SaveStudentInfoJob(String userName, String password, AudioRecordViewModel viewModel, Continuation completion) {
        super(completion);
        this.userName = userName;
        this.password = password;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveStudentInfoJob(this.userName, this.password, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveStudentInfoJob) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.ResultSupport.throwOnFailure(result);

        String userName = this.userName;
        if (userName != null && userName.length() != 0) {
            String password = this.password;
            if (password != null && password.length() != 0) {
                StudentInfoModel studentInfoModel = (StudentInfoModel) ((LiveData) this.viewModel.studentInfoState.getValue()).getValue();
                StudentInfoEntity entity = null;
                StudentInfoModel.StudentInfo studentInfo = studentInfoModel != null ? studentInfoModel.getData() : null;
                if (studentInfo != null) {
                    entity = studentInfo.toStudentInfoEntity(userName, password, true);
                }
                if (entity != null) {
                    ((StudentRepositoryImpl) this.viewModel.studentRepository).localDataSource.insert(entity);
                }
            }
        }

        return UnitValue.INSTANCE;
    }
}
