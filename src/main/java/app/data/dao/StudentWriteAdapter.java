package app.data.dao;

import com.ralvovio.istartarabic.data.db.AppDatabase;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;

// Mode 0 deletes a student by id, any other mode updates the whole row.
public final class StudentWriteAdapter extends w1.h_2 {
    /**
     * Set once in the constructor and read by n, t and bindEntity, so the SQL text and its
     * bindings always follow the same mode. 0 selects the delete, and every other value, negative
     * ones included, selects the update.
     */
    public final int switching_field;

    /**
     * The mode cannot change after construction, so one instance serves exactly one statement.
     * StudentDao builds one of each.
     */
    public StudentWriteAdapter(AppDatabase database, int i) {
        super(database, 0);
        this.switching_field = i;
    }

    @Override
    public final String n() {
        // The order of the ? placeholders in each string fixes the index each value takes in
        // bindEntity. Adding, removing or moving a column here means renumbering every later index
        // there, or values land in the wrong columns.
        switch (this.switching_field) {
            case 0:
                // With a null id the WHERE clause compares against NULL, which in SQL is never
                // true, so no row is deleted and no error is raised.
                return "DELETE FROM `students` WHERE `student_id` = ?";
            default:
                // This has 58 placeholders: 57 in SET, one per column in the order bindEntity
                // uses, then student_id again in WHERE at 58. OR ABORT is SQLite's default
                // conflict action: a constraint violation stops this statement and undoes only its
                // own changes. SET student_id gets the same value the WHERE matches, so the key
                // stays the same.
                return "UPDATE OR ABORT `students` SET `token` = ?,`student_id` = ?,`student_fname` = ?,`student_lname` = ?,`avatar_url` = ?,`student_email` = ?,`gender` = ?,`stars` = ?,`level_id` = ?,`sublevel_id` = ?,`student_original_level` = ?,`class_id` = ?,`school_id` = ?,`student_school_id` = ?,`student_login_name` = ?,`password` = ?,`student_dob` = ?,`student_status` = ?,`student_country_of_residence` = ?,`student_nationality` = ?,`student_address` = ?,`student_mobile` = ?,`student_is_old` = ?,`student_preferred_lang` = ?,`student_mother_lang` = ?,`student_progress` = ?,`student_video_progress` = ?,`student_vocabulary_progress` = ?,`student_avatar` = ?,`student_expiry_account_ts` = ?,`student_notice_period` = ?,`platform` = ?,`is_self_register` = ?,`teacher_id` = ?,`grade_id` = ?,`teacher_name` = ?,`school_name` = ?,`school_status` = ?,`complete_task_count` = ?,`remaining_progress` = ?,`task_count` = ?,`progress` = ?,`level_label` = ?,`sublevel_label` = ?,`autoLogin` = ?,`notificationsCount` = ?,`student_last_login_ts` = ?,`total_assignment_completed` = ?,`total_assignment_uncompleted` = ?,`total_tasks` = ?,`total_quizzes` = ?,`total_uints_and_open_library` = ?,`student_level_exam` = ?,`level_exam_url` = ?,`level_exam_id` = ?,`is_assessment` = ?,`test_attr` = ? WHERE `student_id` = ?";
        }
    }

    @Override
    public final void t(a2.h_2 statement, Object entity) {
        // The cast runs before any binding, so an entity of another type fails with
        // ClassCastException and nothing is bound. Both branches call bindEntity, which switches
        // on the mode itself.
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
     * Binds every value by its 1-based index. A null field is passed to N with the same index
     * instead of being skipped, so every index from 1 to the last is given to N or u on each call.
     * A null entity_obj fails at the first getter with NullPointerException.
     */
    public final void bindEntity(a2.h_2 statement, StudentInfoEntity entity_obj) {
        switch (this.switching_field) {
            case 0:
                // Delete mode binds only index 1, matching the single placeholder of the DELETE
                // string. The other fields are not read.
                if (entity_obj.getStudent_id() == null) {
                    statement.N(1);
                } else {
                    statement.u(1, entity_obj.getStudent_id());
                }
                break;
            default:
                // Indices 1 to 57 follow the SET list in order: token, named first, takes 1, and
                // test_attr, named last, takes 57. Each index must match its column's position in
                // the UPDATE string, not the getter's name.
                if (entity_obj.getToken() == null) {
                    statement.N(1);
                } else {
                    statement.u(1, entity_obj.getToken());
                }
                // student_id is bound here at 2 for SET and again at 58 for WHERE. Both read
                // getStudent_id(), so the row is matched by the id it is given.
                if (entity_obj.getStudent_id() == null) {
                    statement.N(2);
                } else {
                    statement.u(2, entity_obj.getStudent_id());
                }
                if (entity_obj.getStudent_fname() == null) {
                    statement.N(3);
                } else {
                    statement.u(3, entity_obj.getStudent_fname());
                }
                if (entity_obj.getStudent_lname() == null) {
                    statement.N(4);
                } else {
                    statement.u(4, entity_obj.getStudent_lname());
                }
                if (entity_obj.getAvatar_url() == null) {
                    statement.N(5);
                } else {
                    statement.u(5, entity_obj.getAvatar_url());
                }
                if (entity_obj.getStudent_email() == null) {
                    statement.N(6);
                } else {
                    statement.u(6, entity_obj.getStudent_email());
                }
                if (entity_obj.getGender() == null) {
                    statement.N(7);
                } else {
                    statement.u(7, entity_obj.getGender());
                }
                if (entity_obj.getStars() == null) {
                    statement.N(8);
                } else {
                    statement.u(8, entity_obj.getStars());
                }
                if (entity_obj.getLevel_id() == null) {
                    statement.N(9);
                } else {
                    statement.u(9, entity_obj.getLevel_id());
                }
                if (entity_obj.getSublevel_id() == null) {
                    statement.N(10);
                } else {
                    statement.u(10, entity_obj.getSublevel_id());
                }
                if (entity_obj.getStudent_original_level() == null) {
                    statement.N(11);
                } else {
                    statement.u(11, entity_obj.getStudent_original_level());
                }
                if (entity_obj.getClass_id() == null) {
                    statement.N(12);
                } else {
                    statement.u(12, entity_obj.getClass_id());
                }
                if (entity_obj.getSchool_id() == null) {
                    statement.N(13);
                } else {
                    statement.u(13, entity_obj.getSchool_id());
                }
                if (entity_obj.getStudent_school_id() == null) {
                    statement.N(14);
                } else {
                    statement.u(14, entity_obj.getStudent_school_id());
                }
                if (entity_obj.getStudent_login_name() == null) {
                    statement.N(15);
                } else {
                    statement.u(15, entity_obj.getStudent_login_name());
                }
                if (entity_obj.getPassword() == null) {
                    statement.N(16);
                } else {
                    statement.u(16, entity_obj.getPassword());
                }
                if (entity_obj.getStudent_dob() == null) {
                    statement.N(17);
                } else {
                    statement.u(17, entity_obj.getStudent_dob());
                }
                if (entity_obj.getStudent_status() == null) {
                    statement.N(18);
                } else {
                    statement.u(18, entity_obj.getStudent_status());
                }
                if (entity_obj.getStudent_country_of_residence() == null) {
                    statement.N(19);
                } else {
                    statement.u(19, entity_obj.getStudent_country_of_residence());
                }
                if (entity_obj.getStudent_nationality() == null) {
                    statement.N(20);
                } else {
                    statement.u(20, entity_obj.getStudent_nationality());
                }
                if (entity_obj.getStudent_address() == null) {
                    statement.N(21);
                } else {
                    statement.u(21, entity_obj.getStudent_address());
                }
                if (entity_obj.getStudent_mobile() == null) {
                    statement.N(22);
                } else {
                    statement.u(22, entity_obj.getStudent_mobile());
                }
                if (entity_obj.getStudent_is_old() == null) {
                    statement.N(23);
                } else {
                    statement.u(23, entity_obj.getStudent_is_old());
                }
                if (entity_obj.getStudent_preferred_lang() == null) {
                    statement.N(24);
                } else {
                    statement.u(24, entity_obj.getStudent_preferred_lang());
                }
                if (entity_obj.getStudent_mother_lang() == null) {
                    statement.N(25);
                } else {
                    statement.u(25, entity_obj.getStudent_mother_lang());
                }
                if (entity_obj.getStudent_progress() == null) {
                    statement.N(26);
                } else {
                    statement.u(26, entity_obj.getStudent_progress());
                }
                if (entity_obj.getStudent_video_progress() == null) {
                    statement.N(27);
                } else {
                    statement.u(27, entity_obj.getStudent_video_progress());
                }
                if (entity_obj.getStudent_vocabulary_progress() == null) {
                    statement.N(28);
                } else {
                    statement.u(28, entity_obj.getStudent_vocabulary_progress());
                }
                if (entity_obj.getStudent_avatar() == null) {
                    statement.N(29);
                } else {
                    statement.u(29, entity_obj.getStudent_avatar());
                }
                if (entity_obj.getStudent_expiry_account_ts() == null) {
                    statement.N(30);
                } else {
                    statement.u(30, entity_obj.getStudent_expiry_account_ts());
                }
                if (entity_obj.getStudent_notice_period() == null) {
                    statement.N(31);
                } else {
                    statement.u(31, entity_obj.getStudent_notice_period());
                }
                if (entity_obj.getPlatform() == null) {
                    statement.N(32);
                } else {
                    statement.u(32, entity_obj.getPlatform());
                }
                if (entity_obj.is_self_register() == null) {
                    statement.N(33);
                } else {
                    statement.u(33, entity_obj.is_self_register());
                }
                if (entity_obj.getTeacher_id() == null) {
                    statement.N(34);
                } else {
                    statement.u(34, entity_obj.getTeacher_id());
                }
                if (entity_obj.getGrade_id() == null) {
                    statement.N(35);
                } else {
                    statement.u(35, entity_obj.getGrade_id());
                }
                if (entity_obj.getTeacher_name() == null) {
                    statement.N(36);
                } else {
                    statement.u(36, entity_obj.getTeacher_name());
                }
                if (entity_obj.getSchool_name() == null) {
                    statement.N(37);
                } else {
                    statement.u(37, entity_obj.getSchool_name());
                }
                if (entity_obj.getSchool_status() == null) {
                    statement.N(38);
                } else {
                    statement.u(38, entity_obj.getSchool_status());
                }
                if (entity_obj.getComplete_task_count() == null) {
                    statement.N(39);
                } else {
                    statement.u(39, entity_obj.getComplete_task_count());
                }
                if (entity_obj.getRemaining_progress() == null) {
                    statement.N(40);
                } else {
                    statement.u(40, entity_obj.getRemaining_progress());
                }
                if (entity_obj.getTask_count() == null) {
                    statement.N(41);
                } else {
                    statement.u(41, entity_obj.getTask_count());
                }
                if (entity_obj.getProgress() == null) {
                    statement.N(42);
                } else {
                    statement.u(42, entity_obj.getProgress());
                }
                if (entity_obj.getLevel_label() == null) {
                    statement.N(43);
                } else {
                    statement.u(43, entity_obj.getLevel_label());
                }
                if (entity_obj.getSublevel_label() == null) {
                    statement.N(44);
                } else {
                    statement.u(44, entity_obj.getSublevel_label());
                }
                // autoLogin is stored as 1/0, or NULL when unknown
                Integer autoLoginValue;
                // getAutoLogin() is tested before booleanValue() is called, because unboxing a
                // null Boolean would throw NullPointerException.
                if (entity_obj.getAutoLogin() == null) {
                    autoLoginValue = null;
                } else {
                    autoLoginValue = entity_obj.getAutoLogin().booleanValue() ? 1 : 0;
                }
                if (autoLoginValue == null) {
                    statement.N(45);
                } else {
                    // This is the only column bound through g0 with an int. All others go through
                    // u.
                    statement.g0(45, autoLoginValue.intValue());
                }
                if (entity_obj.getNotificationsCount() == null) {
                    statement.N(46);
                } else {
                    statement.u(46, entity_obj.getNotificationsCount());
                }
                if (entity_obj.getStudent_last_login_ts() == null) {
                    statement.N(47);
                } else {
                    statement.u(47, entity_obj.getStudent_last_login_ts());
                }
                if (entity_obj.getTotal_assignment_completed() == null) {
                    statement.N(48);
                } else {
                    statement.u(48, entity_obj.getTotal_assignment_completed());
                }
                if (entity_obj.getTotal_assignment_uncompleted() == null) {
                    statement.N(49);
                } else {
                    statement.u(49, entity_obj.getTotal_assignment_uncompleted());
                }
                if (entity_obj.getTotal_tasks() == null) {
                    statement.N(50);
                } else {
                    statement.u(50, entity_obj.getTotal_tasks());
                }
                if (entity_obj.getTotal_quizzes() == null) {
                    statement.N(51);
                } else {
                    statement.u(51, entity_obj.getTotal_quizzes());
                }
                if (entity_obj.getTotal_uints_and_open_library() == null) {
                    statement.N(52);
                } else {
                    statement.u(52, entity_obj.getTotal_uints_and_open_library());
                }
                if (entity_obj.getStudent_level_exam() == null) {
                    statement.N(53);
                } else {
                    statement.u(53, entity_obj.getStudent_level_exam());
                }
                if (entity_obj.getLevel_exam_url() == null) {
                    statement.N(54);
                } else {
                    statement.u(54, entity_obj.getLevel_exam_url());
                }
                if (entity_obj.getLevel_exam_id() == null) {
                    statement.N(55);
                } else {
                    statement.u(55, entity_obj.getLevel_exam_id());
                }
                if (entity_obj.is_assessment() == null) {
                    statement.N(56);
                } else {
                    statement.u(56, entity_obj.is_assessment());
                }
                if (entity_obj.getTest_attr() == null) {
                    statement.N(57);
                } else {
                    statement.u(57, entity_obj.getTest_attr());
                }
                // Index 58 is the WHERE placeholder and must stay one past the last SET value. A
                // null id here makes the UPDATE match no row, so nothing changes and no error is
                // raised.
                if (entity_obj.getStudent_id() == null) {
                    statement.N(58);
                } else {
                    statement.u(58, entity_obj.getStudent_id());
                }
                break;
        }
    }
}
