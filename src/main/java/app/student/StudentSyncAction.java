/*
 * Coroutine body that copies the student data currently held in the view model's studentData into
 * local storage through the view model's SessionRepository. It saves the student info entity, then
 * stores the first challenge and the first next lesson through their DAOs. It clears a table when
 * the matching list is null or empty. create builds a fresh instance bound to the same view model,
 * and invoke runs that instance's body directly.
 */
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

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import androidx.room.RoomDatabase;

public final class StudentSyncAction extends SuspendLambda implements Function2<Object, Object, Object> {


    public final StudentViewModel viewModel;

    public StudentSyncAction(StudentViewModel studentViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = studentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StudentSyncAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend on a new instance straight away and always returns Unit, discarding
        // whatever the body returns.
        StudentSyncAction studentSyncAction = (StudentSyncAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        studentSyncAction.invokeSuspend(unitValue);
        return unitValue;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        StudentViewModel studentViewModel = this.viewModel;
        StudentInformationResponse.StudentDataResp infoResp = (StudentInformationResponse.StudentDataResp) studentViewModel.studentData.getValue();
        String servingUrl = infoResp != null ? infoResp.getServing_url() : null;
        StudentInformationModel studentInfo = infoResp != null ? infoResp.getStudent_info() : null;
        // servingUrl goes through String.valueOf, so a missing URL reaches toStudentInfoEntity as
        // the text "null". When there is no data or no student_info, nothing is saved.
        StudentInfoEntity studentInfoEntity = studentInfo != null ? studentInfo.toStudentInfoEntity(String.valueOf(servingUrl)) : null;
        SessionRepository sessionRepository = studentViewModel.localDataSource;
        if (studentInfoEntity != null) {
            sessionRepository.saveStudentInfo(studentInfoEntity);
        }
        // studentData is read again for each section rather than once. If it holds null at this
        // read, challenges is null and the else branch clears the challenge table.
        StudentInformationResponse.StudentDataResp studentDataResp = (StudentInformationResponse.StudentDataResp) studentViewModel.studentData.getValue();
        ArrayList<ChallengeItem> challenges = studentDataResp != null ? studentDataResp.getChallenge_list() : null;
        if (challenges != null && !challenges.isEmpty()) {
            StudentInformationResponse.StudentDataResp studentDataResp2 = (StudentInformationResponse.StudentDataResp) studentViewModel.studentData.getValue();
            if (studentDataResp2 != null) {
                ArrayList challenge_list = studentDataResp2.getChallenge_list();
                if (challenge_list != null) {
                    // Only element 0 is stored, even when the list has several items. A null first
                    // element leaves the table untouched: nothing is inserted and nothing is
                    // cleared.
                    ChallengeItem challengeItem = (ChallengeItem) challenge_list.get(0);
                    if (challengeItem != null) {
                        ChallengeEntity challengeEntity = challengeItem.toChallengeEntity();
                        ChallengeDao challengeDao = sessionRepository.challengeDao;
                        RoomDatabase database = challengeDao.database;
                        // setTransactionSuccessful() is reached only if the insert returns normally, while endTransaction() runs on
                        // every path, including when the insert throws.
                        database.beginTransaction();
                        try {
                            EntityQueries.insertChallenge(challengeDao, challengeEntity);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                }
            }
        } else {
            // A null or empty challenge list, for example [] from the server, removes every
            // previously stored challenge.
            sessionRepository.challengeDao.deleteAll();
        }
        StudentInformationResponse.StudentDataResp studentDataResp3 = (StudentInformationResponse.StudentDataResp) studentViewModel.studentData.getValue();
        ArrayList<UnitDetailsItem> lessons = studentDataResp3 != null ? studentDataResp3.getNext_lesson_list() : null;
        if (lessons != null && !lessons.isEmpty()) {
            StudentInformationResponse.StudentDataResp studentDataResp4 = (StudentInformationResponse.StudentDataResp) studentViewModel.studentData.getValue();
            if (studentDataResp4 != null) {
                ArrayList next_lesson_list = studentDataResp4.getNext_lesson_list();
                if (next_lesson_list != null) {
                    // Lessons follow the challenge logic: only the first next_lesson_list item is
                    // inserted, inside the same commit-on-success transaction, and a null first
                    // item changes nothing.
                    UnitDetailsItem unitDetailsItem = (UnitDetailsItem) next_lesson_list.get(0);
                    if (unitDetailsItem != null) {
                        LessonEntity lessonEntity = unitDetailsItem.toLessonEntity();
                        LessonDao lessonDao = sessionRepository.lessonDao;
                        RoomDatabase database = lessonDao.database;
                        database.beginTransaction();
                        try {
                            EntityQueries.insertLesson(lessonDao, lessonEntity);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                }
            }
        } else {
            // A null or empty next_lesson_list clears the lesson table.
            sessionRepository.lessonDao.deleteAll();
        }
        // Returns Unit whatever happened above. DAO exceptions are not caught here; after the
        // finally blocks end their transactions, they propagate out of invokeSuspend.
        return Unit.INSTANCE;
    }
}
