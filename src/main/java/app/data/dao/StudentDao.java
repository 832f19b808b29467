/*
 * Provides the suspending operations on the students table, each finishing through a Kotlin
 * Continuation. Reads build a RoomSQLiteQuery and give it, with a StudentInfoCallable, to
 * CoroutinesRoom.execute without a transaction. Single-row insert, delete and update wrap a
 * StudentWriteTask, which reads the adapters this class creates in its constructor. Clearing the
 * table wraps a ClearTableTask. insertOrUpdate and updateStudentReadInfo instead pass a function
 * object to RoomDatabaseKt.withTransaction, so the work inside each runs as one transaction.
 */
package app.data.dao;

import android.os.CancellationSignal;

import com.ralvovio.istartarabic.data.db.AppDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import kotlin.coroutines.Continuation;
import statements.EntityAdapter;
import androidx.room.RoomDatabase;

public final class StudentDao implements app.data.dao.StudentInfoDao {
    /**
     * Handed to ClearTableTask by both deleteAll and clear.
     */
    public final EntityAdapter entityAdapter;
    /**
     * StudentWriteAdapter in mode 0, the DELETE by student_id, which StudentWriteTask mode 1
     * acquires and runs.
     */
    public final StudentWriteAdapter deleteAdapter;
    /**
     * StudentWriteTask mode 0 calls insert on this adapter to add a row.
     */
    public final EntityInsertAdapter insertAdapter;
    /**
     * Kept as the RoomDatabase base type; every query, task and transaction in this class runs
     * against it.
     */
    public final RoomDatabase database;
    /**
     * StudentWriteAdapter in mode 1, the full-row UPDATE, which StudentWriteTask's default branch
     * acquires and runs.
     */
    public final StudentWriteAdapter updateAdapter;

    /**
     * The database is stored first and the adapters after, so all fields are set before any task
     * can read them back from this DAO. The numbers passed pick each helper's mode, e.g. 0 for the
     * delete form and 1 for the update form of StudentWriteAdapter.
     */
    public StudentDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 4);
        this.deleteAdapter = new StudentWriteAdapter(database, 0);
        this.updateAdapter = new StudentWriteAdapter(database, 1);
        this.entityAdapter = new EntityAdapter(this, database, 2);
    }

    public final Object getFirstStudent(Continuation continuation) {
        // The count passed to acquire is 0 because this query has no ? placeholder, while
        // getStudentById passes 1 for its one. LIMIT 1 without ORDER BY leaves it to SQLite which
        // row comes back when the table holds more than one student. An empty table yields no row.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("SELECT `students`.`token` AS `token`, `students`.`student_id` AS `student_id`, `students`.`student_fname` AS `student_fname`, `students`.`student_lname` AS `student_lname`, `students`.`avatar_url` AS `avatar_url`, `students`.`student_email` AS `student_email`, `students`.`gender` AS `gender`, `students`.`stars` AS `stars`, `students`.`level_id` AS `level_id`, `students`.`sublevel_id` AS `sublevel_id`, `students`.`student_original_level` AS `student_original_level`, `students`.`class_id` AS `class_id`, `students`.`school_id` AS `school_id`, `students`.`student_school_id` AS `student_school_id`, `students`.`student_login_name` AS `student_login_name`, `students`.`password` AS `password`, `students`.`student_dob` AS `student_dob`, `students`.`student_status` AS `student_status`, `students`.`student_country_of_residence` AS `student_country_of_residence`, `students`.`student_nationality` AS `student_nationality`, `students`.`student_address` AS `student_address`, `students`.`student_mobile` AS `student_mobile`, `students`.`student_is_old` AS `student_is_old`, `students`.`student_preferred_lang` AS `student_preferred_lang`, `students`.`student_mother_lang` AS `student_mother_lang`, `students`.`student_progress` AS `student_progress`, `students`.`student_video_progress` AS `student_video_progress`, `students`.`student_vocabulary_progress` AS `student_vocabulary_progress`, `students`.`student_avatar` AS `student_avatar`, `students`.`student_expiry_account_ts` AS `student_expiry_account_ts`, `students`.`student_notice_period` AS `student_notice_period`, `students`.`platform` AS `platform`, `students`.`is_self_register` AS `is_self_register`, `students`.`teacher_id` AS `teacher_id`, `students`.`grade_id` AS `grade_id`, `students`.`teacher_name` AS `teacher_name`, `students`.`school_name` AS `school_name`, `students`.`school_status` AS `school_status`, `students`.`complete_task_count` AS `complete_task_count`, `students`.`remaining_progress` AS `remaining_progress`, `students`.`task_count` AS `task_count`, `students`.`progress` AS `progress`, `students`.`level_label` AS `level_label`, `students`.`sublevel_label` AS `sublevel_label`, `students`.`autoLogin` AS `autoLogin`, `students`.`notificationsCount` AS `notificationsCount`, `students`.`student_last_login_ts` AS `student_last_login_ts`, `students`.`total_assignment_completed` AS `total_assignment_completed`, `students`.`total_assignment_uncompleted` AS `total_assignment_uncompleted`, `students`.`total_tasks` AS `total_tasks`, `students`.`total_quizzes` AS `total_quizzes`, `students`.`total_uints_and_open_library` AS `total_uints_and_open_library`, `students`.`student_level_exam` AS `student_level_exam`, `students`.`level_exam_url` AS `level_exam_url`, `students`.`level_exam_id` AS `level_exam_id`, `students`.`is_assessment` AS `is_assessment`, `students`.`test_attr` AS `test_attr` FROM students LIMIT 1", 0);
        RoomSQLiteQuery sqQuery = sQLiteQuery;
        // The false argument runs the read outside a transaction, and the CancellationSignal lets
        // Room stop the query if the calling coroutine is cancelled. This read uses
        // StudentInfoCallable mode 0, while getStudentById uses mode 2.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new StudentInfoCallable(this, sqQuery, 0), continuation);
    }

    public final Object getStudentById(String studentId, Continuation continuation) {
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM students WHERE student_id = ?", 1);
        RoomSQLiteQuery sqQuery = sQLiteQuery;
        // A null id is bound as NULL at index 1. In SQL, student_id = NULL is never true, so the
        // query finds no row instead of failing.
        if (studentId == null) {
            sqQuery.bindNull(1);
        } else {
            sqQuery.bindString(1, studentId);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new StudentInfoCallable(this, sqQuery, 2), continuation);
    }

    /**
     * Each write passes true, so CoroutinesRoom.execute runs the task in a transaction. The third
     * StudentWriteTask argument selects the write: 0 here inserts, 1 in delete removes and 2 in
     * update overwrites.
     */
    public final Object insert(StudentInfoEntity studentInfo, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new StudentWriteTask(this, studentInfo, 0), continuation);
    }

    public final Object delete(StudentInfoEntity studentInfo, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new StudentWriteTask(this, studentInfo, 1), continuation);
    }

    public final Object update(StudentInfoEntity studentInfo, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new StudentWriteTask(this, studentInfo, 2), continuation);
    }

    /**
     * deleteAll and clear build the same ClearTableTask over entityAdapter, so both do the same
     * work.
     */
    public final Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClearTableTask(this.database, this.entityAdapter), continuation);
    }

    public final Object clear(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClearTableTask(this.database, this.entityAdapter), continuation);
    }

    /**
     * withTransaction runs DaoActionFunction mode 1 as one transaction, so whatever steps it takes
     * commit together or roll back together.
     */
    public final Object insertOrUpdate(StudentInfoEntity studentInfo, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new DaoActionFunction(this, studentInfo, 1), continuation);
    }

    /**
     * All seven values arrive as String, including the counts and the login time, and the
     * StringsInvokeFunction built from them runs inside one transaction.
     */
    public final Object updateStudentReadInfo(String studentId, String lastLoginTs, String totalAssignmentCompleted, String totalAssignmentUncompleted, String totalTasks, String totalQuizzes, String totalUnitsAndOpenLibrary, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new StringsInvokeFunction(this, studentId, lastLoginTs, totalAssignmentCompleted, totalAssignmentUncompleted, totalTasks, totalQuizzes, totalUnitsAndOpenLibrary), continuation);
    }
}
