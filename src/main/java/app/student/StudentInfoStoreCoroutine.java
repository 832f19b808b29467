package app.student;

import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.data.models.student.StudentInformationModel;
import com.ralvovio.istartarabic.data.models.student.StudentInformationResponse;

import functions.Listener;
import lambdas.SuspendBlock;
import suspension.Resumable;
import values.UnitValue;

/**
 * Like StudentInfoSaver2, but invoke hands back the save result. That result is UnitValue.INSTANCE
 * when an entity was saved and null when studentData held nothing to save.
 */
public final class StudentInfoStoreCoroutine extends SuspendBlock implements Listener {
    public final StudentViewModel viewModel;

    public StudentInfoStoreCoroutine(StudentViewModel studentViewModel, Resumable continuation) {
        super(continuation);
        this.viewModel = studentViewModel;
    }

    @Override
    public Resumable create(Object obj, Resumable continuation) {
        return new StudentInfoStoreCoroutine(this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((StudentInfoStoreCoroutine) create(obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.Z(obj);
        StudentViewModel studentViewModel = this.viewModel;
        StudentInformationResponse.StudentDataResp studentDataResp = (StudentInformationResponse.StudentDataResp) studentViewModel.studentData.d();

        // result stays null unless saveStudentInfo is reached, so a caller can tell a skipped save
        // from a done one.
        UnitValue result = null;
        String serving_url = studentDataResp != null ? studentDataResp.getServing_url() : null;

        StudentInformationModel studentInformationModel = studentDataResp != null ? studentDataResp.getStudent_info() : null;
        // A null serving_url is turned into the text "null" before it reaches the entity.
        StudentInfoEntity studentInfoEntity = studentInformationModel != null ? studentInformationModel.toStudentInfoEntity(String.valueOf(serving_url)) : null;

        if (studentInfoEntity != null) {
            studentViewModel.localDataSource.saveStudentInfo(studentInfoEntity);
            result = UnitValue.INSTANCE;
        }
        return result;
    }
}
