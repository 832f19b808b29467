/*
 * Compiles and fills the shared SQL statements that remove or overwrite one row of the students
 * table for a given StudentInfoEntity. The mode fixed at construction picks both the SQL text in
 * createQuery and the binding path in bindEntity, so the placeholders and the bound values always
 * come from the same branch. StudentDao keeps one instance per mode, and StudentWriteTask acquires
 * each statement, calls bind, runs it and releases it.
 */
package app.data.dao;

import com.ralvovio.istartarabic.data.db.AppDatabase;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;

// Mode 0 deletes a student by id, any other mode updates the whole row.
public final class StudentWriteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * Mode chosen at construction: 0 for the delete form, any other value for the update form;
     * StudentDao passes 0 and 1. The field is final, so an instance never swaps statements. This
     * matters because the base class reuses the statement it compiled from createQuery.
     */
    public final int switching_field;

    public StudentWriteAdapter(AppDatabase database, int i) {
        super(database);
        this.switching_field = i;
    }

    /**
     * The number of ? placeholders here fixes how many indexes bindEntity must fill: one for the
     * delete, and 58 for the update, made of 57 SET columns plus the WHERE id.
     */
    @Override
    public final String createQuery() {
        switch (this.switching_field) {
            case 0:
                return "DELETE FROM `students` WHERE `student_id` = ?";
            default:
                // With OR ABORT, a constraint violation stops this statement, undoes its own
                // change and raises an exception. StudentWriteTask then skips
                // setTransactionSuccessful, and the whole transaction is rolled back.
                return "UPDATE OR ABORT `students` SET `token` = ?,`student_id` = ?,`student_fname` = ?,`student_lname` = ?,`avatar_url` = ?,`student_email` = ?,`gender` = ?,`stars` = ?,`level_id` = ?,`sublevel_id` = ?,`student_original_level` = ?,`class_id` = ?,`school_id` = ?,`student_school_id` = ?,`student_login_name` = ?,`password` = ?,`student_dob` = ?,`student_status` = ?,`student_country_of_residence` = ?,`student_nationality` = ?,`student_address` = ?,`student_mobile` = ?,`student_is_old` = ?,`student_preferred_lang` = ?,`student_mother_lang` = ?,`student_progress` = ?,`student_video_progress` = ?,`student_vocabulary_progress` = ?,`student_avatar` = ?,`student_expiry_account_ts` = ?,`student_notice_period` = ?,`platform` = ?,`is_self_register` = ?,`teacher_id` = ?,`grade_id` = ?,`teacher_name` = ?,`school_name` = ?,`school_status` = ?,`complete_task_count` = ?,`remaining_progress` = ?,`task_count` = ?,`progress` = ?,`level_label` = ?,`sublevel_label` = ?,`autoLogin` = ?,`notificationsCount` = ?,`student_last_login_ts` = ?,`total_assignment_completed` = ?,`total_assignment_uncompleted` = ?,`total_tasks` = ?,`total_quizzes` = ?,`total_uints_and_open_library` = ?,`student_level_exam` = ?,`level_exam_url` = ?,`level_exam_id` = ?,`is_assessment` = ?,`test_attr` = ? WHERE `student_id` = ?";
        }
    }

    /**
     * Both branches do the same cast and call, because the per-mode difference lives in
     * bindEntity. An entity that is not a StudentInfoEntity fails here with ClassCastException
     * before anything is bound.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        switch (this.switching_field) {
            case 0:
                bindEntity(statement, (StudentInfoEntity)entity);
                break;
            default:
                bindEntity(statement, (StudentInfoEntity)entity);
                break;
        }
    }

    /**
     * Every column follows one pattern: a null getter result binds SQL NULL, anything else binds
     * the value at that column's index. Indexes are 1-based and must follow the column order in
     * createQuery exactly. Shifting one index would write every later value into its neighbour's
     * column, and no error would be raised.
     */
    public final void bindEntity(androidx.sqlite.db.SupportSQLiteStatement statement, StudentInfoEntity entity_obj) {
        switch (this.switching_field) {
            case 0:
                // Index 1 is the delete's only placeholder. A null id binds NULL, and student_id =
                // NULL is never true, so the delete removes no row.
                if (entity_obj.getStudent_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity_obj.getStudent_id());
                }
                break;
            default:
                // Indexes 1 to 57 follow the SET list in order, starting with token. A new column
                // needs an entry in createQuery and a bind here at the same position, and the
                // WHERE index, now 58, moves up by one.
                if (entity_obj.getToken() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity_obj.getToken());
                }
                // student_id is written into SET at index 2 and into the WHERE clause at 58 with
                // the same value. The row is therefore found by the entity's current id and keeps
                // that id. An entity carrying a different id updates whichever row already has
                // that id, if any, and leaves its old row as it is.
                if (entity_obj.getStudent_id() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity_obj.getStudent_id());
                }
                if (entity_obj.getStudent_fname() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity_obj.getStudent_fname());
                }
                if (entity_obj.getStudent_lname() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity_obj.getStudent_lname());
                }
                if (entity_obj.getAvatar_url() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity_obj.getAvatar_url());
                }
                if (entity_obj.getStudent_email() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity_obj.getStudent_email());
                }
                if (entity_obj.getGender() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity_obj.getGender());
                }
                // stars is bound with bindString like the names before it, so this value and the
                // ids and levels that follow all reach the statement as text.
                if (entity_obj.getStars() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity_obj.getStars());
                }
                if (entity_obj.getLevel_id() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity_obj.getLevel_id());
                }
                if (entity_obj.getSublevel_id() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity_obj.getSublevel_id());
                }
                if (entity_obj.getStudent_original_level() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity_obj.getStudent_original_level());
                }
                if (entity_obj.getClass_id() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity_obj.getClass_id());
                }
                if (entity_obj.getSchool_id() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity_obj.getSchool_id());
                }
                if (entity_obj.getStudent_school_id() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity_obj.getStudent_school_id());
                }
                if (entity_obj.getStudent_login_name() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity_obj.getStudent_login_name());
                }
                // Same null-or-text rule at 16: the value is written exactly as the entity holds
                // it.
                if (entity_obj.getPassword() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity_obj.getPassword());
                }
                if (entity_obj.getStudent_dob() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity_obj.getStudent_dob());
                }
                if (entity_obj.getStudent_status() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity_obj.getStudent_status());
                }
                if (entity_obj.getStudent_country_of_residence() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity_obj.getStudent_country_of_residence());
                }
                if (entity_obj.getStudent_nationality() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity_obj.getStudent_nationality());
                }
                if (entity_obj.getStudent_address() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, entity_obj.getStudent_address());
                }
                if (entity_obj.getStudent_mobile() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity_obj.getStudent_mobile());
                }
                // student_is_old and the progress values from 26 to 28 are text too, whatever they
                // hold.
                if (entity_obj.getStudent_is_old() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entity_obj.getStudent_is_old());
                }
                if (entity_obj.getStudent_preferred_lang() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, entity_obj.getStudent_preferred_lang());
                }
                if (entity_obj.getStudent_mother_lang() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity_obj.getStudent_mother_lang());
                }
                if (entity_obj.getStudent_progress() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity_obj.getStudent_progress());
                }
                if (entity_obj.getStudent_video_progress() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity_obj.getStudent_video_progress());
                }
                if (entity_obj.getStudent_vocabulary_progress() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity_obj.getStudent_vocabulary_progress());
                }
                if (entity_obj.getStudent_avatar() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity_obj.getStudent_avatar());
                }
                if (entity_obj.getStudent_expiry_account_ts() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, entity_obj.getStudent_expiry_account_ts());
                }
                if (entity_obj.getStudent_notice_period() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, entity_obj.getStudent_notice_period());
                }
                if (entity_obj.getPlatform() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, entity_obj.getPlatform());
                }
                // is_self_register has no get prefix but follows the same rule at index 33, and so
                // does is_assessment at 56.
                if (entity_obj.is_self_register() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, entity_obj.is_self_register());
                }
                if (entity_obj.getTeacher_id() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entity_obj.getTeacher_id());
                }
                if (entity_obj.getGrade_id() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, entity_obj.getGrade_id());
                }
                if (entity_obj.getTeacher_name() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, entity_obj.getTeacher_name());
                }
                if (entity_obj.getSchool_name() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, entity_obj.getSchool_name());
                }
                if (entity_obj.getSchool_status() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, entity_obj.getSchool_status());
                }
                // The counts at 39 and 41 and the progress values at 40 and 42 are bound as text,
                // like every column except autoLogin.
                if (entity_obj.getComplete_task_count() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, entity_obj.getComplete_task_count());
                }
                if (entity_obj.getRemaining_progress() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, entity_obj.getRemaining_progress());
                }
                if (entity_obj.getTask_count() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, entity_obj.getTask_count());
                }
                if (entity_obj.getProgress() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, entity_obj.getProgress());
                }
                if (entity_obj.getLevel_label() == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, entity_obj.getLevel_label());
                }
                if (entity_obj.getSublevel_label() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, entity_obj.getSublevel_label());
                }
                // autoLogin is stored as 1/0, or NULL when unknown
                Integer autoLoginValue;
                if (entity_obj.getAutoLogin() == null) {
                    autoLoginValue = null;
                } else {
                    autoLoginValue = entity_obj.getAutoLogin().booleanValue() ? 1 : 0;
                }
                // autoLogin at 45 is the only column bound with bindLong. For example,
                // Boolean.TRUE becomes 1 and binds 1 here, Boolean.FALSE binds 0, and a null
                // Boolean binds NULL.
                if (autoLoginValue == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindLong(45, autoLoginValue.intValue());
                }
                // notificationsCount, though a count, returns to bindString, as does every column
                // after it.
                if (entity_obj.getNotificationsCount() == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, entity_obj.getNotificationsCount());
                }
                // Indexes 47 to 52 take the last-login time and the five totals, all as text.
                if (entity_obj.getStudent_last_login_ts() == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, entity_obj.getStudent_last_login_ts());
                }
                if (entity_obj.getTotal_assignment_completed() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, entity_obj.getTotal_assignment_completed());
                }
                if (entity_obj.getTotal_assignment_uncompleted() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, entity_obj.getTotal_assignment_uncompleted());
                }
                if (entity_obj.getTotal_tasks() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, entity_obj.getTotal_tasks());
                }
                if (entity_obj.getTotal_quizzes() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, entity_obj.getTotal_quizzes());
                }
                if (entity_obj.getTotal_uints_and_open_library() == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindString(52, entity_obj.getTotal_uints_and_open_library());
                }
                if (entity_obj.getStudent_level_exam() == null) {
                    statement.bindNull(53);
                } else {
                    statement.bindString(53, entity_obj.getStudent_level_exam());
                }
                if (entity_obj.getLevel_exam_url() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindString(54, entity_obj.getLevel_exam_url());
                }
                if (entity_obj.getLevel_exam_id() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindString(55, entity_obj.getLevel_exam_id());
                }
                if (entity_obj.is_assessment() == null) {
                    statement.bindNull(56);
                } else {
                    statement.bindString(56, entity_obj.is_assessment());
                }
                // test_attr at 57 is the last SET column; the bind after it fills the WHERE
                // placeholder.
                if (entity_obj.getTest_attr() == null) {
                    statement.bindNull(57);
                } else {
                    statement.bindString(57, entity_obj.getTest_attr());
                }
                // Index 58 fills WHERE student_id = ? with the same id as index 2. A null id here
                // matches no row, so the update changes nothing.
                if (entity_obj.getStudent_id() == null) {
                    statement.bindNull(58);
                } else {
                    statement.bindString(58, entity_obj.getStudent_id());
                }
                break;
        }
    }
}
