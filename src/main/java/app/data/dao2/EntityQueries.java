/*
 * Transaction bodies for the DAOs, written as static methods that take the DAO as their first
 * argument. The level, sub-level, challenge and lesson helpers write through the DAO's insert
 * adapter without suspending. The two student helpers are suspend bodies in continuation-passing
 * form. Each keeps its arguments on a continuation object, moves a label through states 0, 1 and
 * 2, and returns the suspension marker whenever a DAO call suspends. The same method is then
 * entered again later and carries on from the saved state.
 */
package app.data.dao2;

import app.data.dao.ChallengeDao;
import app.data.dao.LessonDao;
import app.data.dao.LevelDao;
import app.data.dao.StringsContinuation;
import app.data.dao.StudentInfoContinuation;
import app.data.dao.StudentInfoDao;
import app.data.dao.SubLevelStore;

import com.ralvovio.istartarabic.data.entities.ChallengeEntity;
import com.ralvovio.istartarabic.data.entities.LessonEntity;
import com.ralvovio.istartarabic.data.entities.LevelEntity;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.data.entities.SubLevelEntity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Bodies of the DAOs' transaction methods. Each runs inside the transaction its DAO opened, so a
 * failure anywhere rolls back every write before it.
 */
public final class EntityQueries {

    /**
     * LevelDao.insertOrUpdate: writes the level, replacing a stored row with the same level_id.
     */
    public static Object runLevel(LevelDao levelDao, LevelEntity level, Continuation continuation) {
        levelDao.insertAdapter.insert(level);
        return Unit.INSTANCE;
    }

    /**
     * SubLevelStore.insertOrUpdate runs the same body as saveSubLevel.
     */
    public static Object runSubLevel(SubLevelStore subLevelDao, SubLevelEntity subLevel, Continuation continuation) {
        return saveSubLevel(subLevelDao, subLevel, continuation);
    }

    /**
     * Writes the sub-level, replacing a stored row with the same sublevel_id.
     */
    public static Object saveSubLevel(SubLevelStore repository, SubLevelEntity subLevel, Continuation continuation) {
        repository.insertAdapter.insert(subLevel);
        return Unit.INSTANCE;
    }

    /**
     * StudentInfoDao.insertOrUpdate: the table keeps one student, so every stored student is
     * deleted before the new row is inserted.
     */
    public static Object runStudentInfo(StudentInfoDao dao, StudentInfoEntity entity, Continuation continuation) {
        StudentInfoContinuation step;
        // A continuation of this method's own kind whose label has its sign bit set means the
        // method is being resumed, and clearing that bit gives back the state to go on from. Any
        // other continuation belongs to the caller, so a new state object that wraps it is made.
        if (continuation instanceof StudentInfoContinuation && (((StudentInfoContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            step = (StudentInfoContinuation) continuation;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new StudentInfoContinuation(continuation);
        }
        Object result = step.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // State 0 is the first entry, state 1 resumes after deleteAll and state 2 resumes after
        // insert.
        switch (step.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The arguments are saved on the state object because deleteAll may suspend and
                // return, and state 1 reads them back when the method is resumed.
                step.dao = dao;
                step.entity = entity;
                step.label = 1;
                // If deleteAll finishes without suspending, control falls through to the insert
                // within the same call.
                if (dao.deleteAll(step) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                dao = step.dao;
                entity = step.entity;
                // throwOnFailure rethrows an exception delivered with the resumed result, so a
                // failed delete stops the method before the insert.
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Reached only if the state object is resumed with a label this method never sets.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The saved references are cleared before the last call so the state object no longer
        // holds the DAO and the entity.
        step.dao = null;
        step.entity = null;
        // The label is set to 2 before the insert, so a resumed call only checks the insert's
        // result and returns.
        step.label = 2;
        if (dao.insert(entity, step) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    /**
     * StudentInfoDao.updateStudentReadInfo: stores the last login and the statistics totals on the
     * student with the given id. Nothing is written when no such student is stored.
     */
    public static Object runStudentStrings(StudentInfoDao dao, String studentId, String lastLoginTs, String totalAssignmentCompleted, String totalAssignmentUncompleted, String totalTasks, String totalQuizzes, String totalUnitsAndOpenLibrary, Continuation continuation) {
        StringsContinuation step;
        if (continuation instanceof StringsContinuation && (((StringsContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            step = (StringsContinuation) continuation;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new StringsContinuation(continuation);
        }
        Object result = step.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (step.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The six values are kept across the lookup. studentId is not kept because only
                // the lookup needs it.
                step.dao = dao;
                step.firstString = lastLoginTs;
                step.secondString = totalAssignmentCompleted;
                step.thirdString = totalAssignmentUncompleted;
                step.fourthString = totalTasks;
                step.fifthString = totalQuizzes;
                step.sixthString = totalUnitsAndOpenLibrary;
                step.label = 1;
                // The lookup's value is held in result. If the call returns directly, the code
                // after the switch reads it. If the call suspends, state 1 receives it as
                // step.result.
                result = dao.getStudentById(studentId, step);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                dao = step.dao;
                lastLoginTs = step.firstString;
                totalAssignmentCompleted = step.secondString;
                totalAssignmentUncompleted = step.thirdString;
                totalTasks = step.fourthString;
                totalQuizzes = step.fifthString;
                totalUnitsAndOpenLibrary = step.sixthString;
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The cast relies on getStudentById returning a List, as StudentInfoDao declares.
        List students = (List) result;
        if (students.isEmpty()) {
            return Unit.INSTANCE;
        }
        // Only the first matching row is used, and any further rows are ignored.
        StudentInfoEntity student = (StudentInfoEntity) students.get(0);
        // Every field is copied from the stored row except the six values in the middle, which
        // take the arguments from lastLoginTs through totalUnitsAndOpenLibrary. The order of the
        // arguments here must match the order of the entity constructor's parameters.
        StudentInfoEntity updated = new StudentInfoEntity(
                        student.getToken(), student.getStudent_id(), student.getStudent_fname(), student.getStudent_lname(),
                        student.getAvatar_url(), student.getStudent_email(), student.getGender(), student.getStars(),
                        student.getLevel_id(), student.getSublevel_id(), student.getStudent_original_level(), student.getClass_id(),
                        student.getSchool_id(), student.getStudent_school_id(), student.getStudent_login_name(), student.getPassword(),
                        student.getStudent_dob(), student.getStudent_status(), student.getStudent_country_of_residence(), student.getStudent_nationality(),
                        student.getStudent_address(), student.getStudent_mobile(), student.getStudent_is_old(), student.getStudent_preferred_lang(),
                        student.getStudent_mother_lang(), student.getStudent_progress(), student.getStudent_video_progress(), student.getStudent_vocabulary_progress(),
                        student.getStudent_avatar(), student.getStudent_expiry_account_ts(), student.getStudent_notice_period(), student.getPlatform(),
                        student.is_self_register(), student.getTeacher_id(), student.getGrade_id(), student.getTeacher_name(),
                        student.getSchool_name(), student.getSchool_status(), student.getComplete_task_count(), student.getRemaining_progress(),
                        student.getTask_count(), student.getProgress(), student.getLevel_label(), student.getSublevel_label(),
                        student.getAutoLogin(), student.getNotificationsCount(), lastLoginTs, totalAssignmentCompleted,
                        totalAssignmentUncompleted, totalTasks, totalQuizzes, totalUnitsAndOpenLibrary,
                        student.getStudent_level_exam(), student.getLevel_exam_url(), student.getLevel_exam_id(), student.is_assessment(),
                        student.getTest_attr());
        step.dao = null;
        step.firstString = null;
        step.secondString = null;
        step.thirdString = null;
        step.fourthString = null;
        step.fifthString = null;
        step.sixthString = null;
        step.label = 2;
        // Room's update writes the row whose primary key matches updated's, and that key is copied
        // from the stored row.
        if (dao.update(updated, step) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    /**
     * The insert of ChallengeDao; the caller holds the transaction.
     */
    public static void insertChallenge(ChallengeDao challengeDao, ChallengeEntity challenge) {
        challengeDao.insertAdapter.insert(challenge);
    }

    /**
     * The insert of LessonDao; the caller holds the transaction.
     */
    public static void insertLesson(LessonDao lessonDao, LessonEntity lesson) {
        lessonDao.insertAdapter.insert(lesson);
    }
}
