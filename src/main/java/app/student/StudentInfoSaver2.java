/*
 * Looks up the current studentData when the block runs, not when it is created. It derives an
 * entity from student_info plus serving_url and writes it through localDataSource, skipping the
 * write when either studentData or its student_info is null.
 */
package app.student;

import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.data.models.student.StudentInformationModel;
import com.ralvovio.istartarabic.data.models.student.StudentInformationResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that saves the student info held in viewModel.studentData through localDataSource.
 * invoke runs it immediately and always returns Unit.INSTANCE, whether or not anything was
 * saved.
 */
public final class StudentInfoSaver2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudentViewModel viewModel;

    public StudentInfoSaver2(StudentViewModel studentViewModel, Continuation continuation) {
        // The arity of 2 matches the Function2 contract of a receiver plus a continuation.
        super(2, continuation);
        this.viewModel = studentViewModel;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // Coroutine builders call create to get a fresh instance bound to their continuation. The
        // view model is the only state copied over.
        return new StudentInfoSaver2(this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        StudentInfoSaver2 saver = (StudentInfoSaver2) create(obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        // The value from invokeSuspend is ignored. Any exception thrown by the save propagates out
        // of invoke.
        saver.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the block was resumed with a failed Result. invoke always passes Unit,
        // so it passes here.
        ResultKt.throwOnFailure(obj);
        StudentViewModel studentViewModel = this.viewModel;
        StudentInformationResponse.StudentDataResp studentDataResp = (StudentInformationResponse.StudentDataResp) studentViewModel.studentData.getValue();
        StudentInfoEntity studentInfoEntity = null;
        String serving_url = studentDataResp != null ? studentDataResp.getServing_url() : null;
        StudentInformationModel studentInfo = studentDataResp != null ? studentDataResp.getStudent_info() : null;
        if (studentInfo != null) {
            // A null serving_url becomes the four-character text "null" through String.valueOf,
            // and that text is what toStudentInfoEntity receives.
            studentInfoEntity = studentInfo.toStudentInfoEntity(String.valueOf(serving_url));
        }
        if (studentInfoEntity != null) {
            studentViewModel.localDataSource.saveStudentInfo(studentInfoEntity);
        }
        return Unit.INSTANCE;
    }
}
