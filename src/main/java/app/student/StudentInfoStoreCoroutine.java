/*
 * Runs the save step of the student-information flow. It reads studentData from the view model at
 * run time, builds an entity from student_info and serving_url, and passes it to localDataSource.
 * It is invoked directly by runBlocking in StudentInfoResponseCallback.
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
 * Like StudentInfoSaver2, but invoke hands back the save result. That result is Unit.INSTANCE
 * when an entity was saved and null when studentData held nothing to save.
 */
public final class StudentInfoStoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudentViewModel viewModel;

    public StudentInfoStoreCoroutine(StudentViewModel studentViewModel, Continuation continuation) {
        // The arity of 2 matches Function2, where the receiver scope and the continuation are the
        // two arguments.
        super(2, continuation);
        this.viewModel = studentViewModel;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // A new instance per run keeps each continuation separate; only the view model is carried
        // over.
        return new StudentInfoStoreCoroutine(this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unit is passed as the resume value, so throwOnFailure below never throws on this path.
        return ((StudentInfoStoreCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        StudentViewModel studentViewModel = this.viewModel;
        StudentInformationResponse.StudentDataResp studentDataResp = (StudentInformationResponse.StudentDataResp) studentViewModel.studentData.getValue();

        // This stays null unless a save actually happens. Callers can therefore tell "saved"
        // (Unit) from "nothing to save" (null).
        Unit result = null;
        String serving_url = studentDataResp != null ? studentDataResp.getServing_url() : null;

        StudentInformationModel studentInformationModel = studentDataResp != null ? studentDataResp.getStudent_info() : null;
        // If studentData is null or has no student_info, the entity is null and nothing is
        // written. If serving_url alone is null, the entity is still built, with the text "null"
        // as the URL.
        StudentInfoEntity studentInfoEntity = studentInformationModel != null ? studentInformationModel.toStudentInfoEntity(String.valueOf(serving_url)) : null;

        if (studentInfoEntity != null) {
            studentViewModel.localDataSource.saveStudentInfo(studentInfoEntity);
            result = Unit.INSTANCE;
        }
        return result;
    }
}
