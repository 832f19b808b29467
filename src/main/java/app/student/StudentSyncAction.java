package app.student;

import app.data.dao.ChallengeDao;
import app.data.dao.LessonDao;
import app.data.dao2.EntityQueries;

import com.ralvovio.istartarabic.data.entities.ChallengeEntity;
import com.ralvovio.istartarabic.data.entities.LessonEntity;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.data.models.dashboard.ChallengeItem;
import com.ralvovio.istartarabic.data.models.student.StudentInformationModel;
import com.ralvovio.istartarabic.data.models.student.StudentInformationResponse;
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;

import gi.y_2;

import hf.q_2;

import lf.e_2;

import nf.i_2;

import tf.c_2;

import java.util.ArrayList;

import w1.b0_2;

/**
 * Copies the current studentData value into local storage: the student info, the first challenge
 * and the first next lesson.
 */
public final class StudentSyncAction extends i_2 implements c_2 {


    public final StudentViewModel viewModel;

    public StudentSyncAction(StudentViewModel studentViewModel, e_2 continuation) {
        super(continuation);
        this.viewModel = studentViewModel;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new StudentSyncAction(this.viewModel, continuation);
    }

    /**
     * Builds a fresh instance bound to the same view model and runs its body directly. The unit
     * value is returned whatever invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StudentSyncAction studentSyncAction = (StudentSyncAction) create((y_2) obj, (e_2) obj2);
        q_2 unitValue = q_2.a;
        studentSyncAction.invokeSuspend(unitValue);
        return unitValue;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        StudentViewModel studentViewModel = this.viewModel;
        StudentInformationResponse.StudentDataResp infoResp = (StudentInformationResponse.StudentDataResp) studentViewModel.studentData.d();
        String servingUrl = infoResp != null ? infoResp.getServing_url() : null;
        StudentInformationModel studentInfo = infoResp != null ? infoResp.getStudent_info() : null;
        // A null serving URL becomes the text "null" through String.valueOf before it reaches the
        // entity. Student info is saved only when both the response and its student_info are
        // present.
        StudentInfoEntity studentInfoEntity = studentInfo != null ? studentInfo.toStudentInfoEntity(String.valueOf(servingUrl)) : null;
        SessionRepository sessionRepository = studentViewModel.localDataSource;
        if (studentInfoEntity != null) {
            sessionRepository.saveStudentInfo(studentInfoEntity);
        }
        StudentInformationResponse.StudentDataResp studentDataResp = (StudentInformationResponse.StudentDataResp) studentViewModel.studentData.d();
        ArrayList<ChallengeItem> challenges = studentDataResp != null ? studentDataResp.getChallenge_list() : null;
        // Only the first challenge is stored. An absent or empty list deletes all challenge rows.
        // A non-empty list whose first element is null writes nothing and deletes nothing.
        if (challenges != null && !challenges.isEmpty()) {
            StudentInformationResponse.StudentDataResp studentDataResp2 = (StudentInformationResponse.StudentDataResp) studentViewModel.studentData.d();
            if (studentDataResp2 != null) {
                ArrayList challenge_list = studentDataResp2.getChallenge_list();
                if (challenge_list != null) {
                    ChallengeItem challengeItem = (ChallengeItem) challenge_list.get(0);
                    if (challengeItem != null) {
                        ChallengeEntity challengeEntity = challengeItem.toChallengeEntity();
                        ChallengeDao challengeDao = sessionRepository.challengeDao;
                        b0_2 database = challengeDao.database;
                        // m() is reached only if the insert returns normally, while j() runs on
                        // every path, including when the insert throws.
                        database.c();
                        try {
                            EntityQueries.insertChallenge(challengeDao, challengeEntity);
                            database.m();
                        } finally {
                            database.j();
                        }
                    }
                }
            }
        } else {
            sessionRepository.challengeDao.deleteAll();
        }
        StudentInformationResponse.StudentDataResp studentDataResp3 = (StudentInformationResponse.StudentDataResp) studentViewModel.studentData.d();
        ArrayList<UnitDetailsItem> lessons = studentDataResp3 != null ? studentDataResp3.getNext_lesson_list() : null;
        // Lessons follow the same rule: the first item is stored, and an absent or empty list
        // clears lessonDao.
        if (lessons != null && !lessons.isEmpty()) {
            StudentInformationResponse.StudentDataResp studentDataResp4 = (StudentInformationResponse.StudentDataResp) studentViewModel.studentData.d();
            if (studentDataResp4 != null) {
                ArrayList next_lesson_list = studentDataResp4.getNext_lesson_list();
                if (next_lesson_list != null) {
                    UnitDetailsItem unitDetailsItem = (UnitDetailsItem) next_lesson_list.get(0);
                    if (unitDetailsItem != null) {
                        LessonEntity lessonEntity = unitDetailsItem.toLessonEntity();
                        LessonDao lessonDao = sessionRepository.lessonDao;
                        b0_2 database = lessonDao.database;
                        database.c();
                        try {
                            EntityQueries.insertLesson(lessonDao, lessonEntity);
                            database.m();
                        } finally {
                            database.j();
                        }
                    }
                }
            }
        } else {
            sessionRepository.lessonDao.deleteAll();
        }
        return q_2.a;
    }
}
