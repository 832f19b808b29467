/*
 * Runs a prepared Room query against the DAO's database and turns the result rows into
 * StudentInfoEntity objects. call() is the entry point and branches on kind. Kinds 0 and 1 go to
 * loadStudentInfo(), which reads only the first row, takes its 57 columns by fixed position and
 * returns one entity or null. Any other kind runs a loop inline that finds each column by name and
 * collects every row into a list. The dao, statement and kind are set once in the constructor and
 * shared by every call. Kind 0 and the list path release the statement in their finally blocks,
 * while kind 1 leaves the release to finalize().
 */
package app.data.dao;

import android.database.Cursor;

import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements the raw Callable type, so call() returns Object. Callers must cast the result by
 * kind: a StudentInfoEntity or null for kinds 0 and 1, and an ArrayList of StudentInfoEntity for
 * any other value.
 */
public final class StudentInfoCallable implements Callable {
    /**
     * Fixed at construction. It decides both the result shape and when statement.release() is called: in
     * the finally block for kinds 0 and other values, and only from finalize() for kind 1.
     */
    public final int kind;
    /**
     * Only the dao's database field is read here. That database is handed to DBUtil.query on every
     * call, so the DAO must hold an open database for as long as this instance is called.
     */
    public final StudentDao dao;
    /**
     * Holds the SQL text and its bound arguments, and every call runs this same object. Whether it
     * is released after a call or kept until finalize() depends on kind.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores its arguments without any check. A null dao or statement is not caught here; it fails
     * only when call() first reads this.dao.database or runs the query.
     */
    public StudentInfoCallable(StudentDao dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    // Reads the first row by column position; for kind 1 the statement is released in finalize()
    public final StudentInfoEntity loadStudentInfo() {
        // Only case 0 and default are written here, so kind 1 takes the default branch. call()
        // sends only kinds 0 and 1 to this method, so in practice the default branch serves kind 1
        // alone.
        switch (this.kind) {
            case 0: {
                // Copies the fields into locals so that the finally block releases the same
                // statement object the query ran with.
                RoomDatabase database = this.dao.database;
                RoomSQLiteQuery statement = this.statement;
                // The cursor is obtained before the try block. If this call throws, neither
                // close() nor statement.release() in the finally block runs for this branch.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                StudentInfoEntity entity;
                try {
                    // moveToFirst() returns false when the query gave no rows, and that leads to
                    // the null result below. Any rows after the first are never read.
                    if (cursor.moveToFirst()) {
                        // Columns are read by position from 0 to 56, not by name. The query's
                        // select list must therefore come back in exactly this order. Two columns
                        // swapped in the query would silently put, say, a last name into the
                        // first-name slot. Each isNull check turns SQL NULL into Java null.
                        String token = cursor.isNull(0) ? null : cursor.getString(0);
                        String studentId = cursor.isNull(1) ? null : cursor.getString(1);
                        String firstName = cursor.isNull(2) ? null : cursor.getString(2);
                        String lastName = cursor.isNull(3) ? null : cursor.getString(3);
                        String avatarUrl = cursor.isNull(4) ? null : cursor.getString(4);
                        String email = cursor.isNull(5) ? null : cursor.getString(5);
                        String gender = cursor.isNull(6) ? null : cursor.getString(6);
                        String stars = cursor.isNull(7) ? null : cursor.getString(7);
                        String levelId = cursor.isNull(8) ? null : cursor.getString(8);
                        String sublevelId = cursor.isNull(9) ? null : cursor.getString(9);
                        String originalLevel = cursor.isNull(10) ? null : cursor.getString(10);
                        String classId = cursor.isNull(11) ? null : cursor.getString(11);
                        String schoolId = cursor.isNull(12) ? null : cursor.getString(12);
                        String studentSchoolId = cursor.isNull(13) ? null : cursor.getString(13);
                        String loginName = cursor.isNull(14) ? null : cursor.getString(14);
                        String password = cursor.isNull(15) ? null : cursor.getString(15);
                        String dateOfBirth = cursor.isNull(16) ? null : cursor.getString(16);
                        String status = cursor.isNull(17) ? null : cursor.getString(17);
                        String countryOfResidence = cursor.isNull(18) ? null : cursor.getString(18);
                        String nationality = cursor.isNull(19) ? null : cursor.getString(19);
                        String address = cursor.isNull(20) ? null : cursor.getString(20);
                        String mobile = cursor.isNull(21) ? null : cursor.getString(21);
                        String isOld = cursor.isNull(22) ? null : cursor.getString(22);
                        String preferredLang = cursor.isNull(23) ? null : cursor.getString(23);
                        String motherLang = cursor.isNull(24) ? null : cursor.getString(24);
                        String studentProgress = cursor.isNull(25) ? null : cursor.getString(25);
                        String videoProgress = cursor.isNull(26) ? null : cursor.getString(26);
                        String vocabularyProgress = cursor.isNull(27) ? null : cursor.getString(27);
                        String studentAvatar = cursor.isNull(28) ? null : cursor.getString(28);
                        String expiryAccountTs = cursor.isNull(29) ? null : cursor.getString(29);
                        String noticePeriod = cursor.isNull(30) ? null : cursor.getString(30);
                        String platform = cursor.isNull(31) ? null : cursor.getString(31);
                        String isSelfRegister = cursor.isNull(32) ? null : cursor.getString(32);
                        String teacherId = cursor.isNull(33) ? null : cursor.getString(33);
                        String gradeId = cursor.isNull(34) ? null : cursor.getString(34);
                        String teacherName = cursor.isNull(35) ? null : cursor.getString(35);
                        String schoolName = cursor.isNull(36) ? null : cursor.getString(36);
                        String schoolStatus = cursor.isNull(37) ? null : cursor.getString(37);
                        String completeTaskCount = cursor.isNull(38) ? null : cursor.getString(38);
                        String remainingProgress = cursor.isNull(39) ? null : cursor.getString(39);
                        String taskCount = cursor.isNull(40) ? null : cursor.getString(40);
                        String progress = cursor.isNull(41) ? null : cursor.getString(41);
                        String levelLabel = cursor.isNull(42) ? null : cursor.getString(42);
                        String sublevelLabel = cursor.isNull(43) ? null : cursor.getString(43);
                        // Position 44 is the only column read as an int. It becomes a three-state
                        // Boolean: NULL gives null, 0 gives FALSE, and any non-zero value gives
                        // TRUE. For example, a stored 1 or 2 both give TRUE.
                        Integer autoLoginValue = cursor.isNull(44) ? null : Integer.valueOf(cursor.getInt(44));
                        Boolean autoLogin = autoLoginValue == null ? null : Boolean.valueOf(autoLoginValue.intValue() != 0);
                        String notificationsCount = cursor.isNull(45) ? null : cursor.getString(45);
                        String lastLoginTs = cursor.isNull(46) ? null : cursor.getString(46);
                        String totalAssignmentCompleted = cursor.isNull(47) ? null : cursor.getString(47);
                        String totalAssignmentUncompleted = cursor.isNull(48) ? null : cursor.getString(48);
                        String totalTasks = cursor.isNull(49) ? null : cursor.getString(49);
                        String totalQuizzes = cursor.isNull(50) ? null : cursor.getString(50);
                        String totalUnitsAndOpenLibrary = cursor.isNull(51) ? null : cursor.getString(51);
                        String levelExam = cursor.isNull(52) ? null : cursor.getString(52);
                        String levelExamUrl = cursor.isNull(53) ? null : cursor.getString(53);
                        String levelExamId = cursor.isNull(54) ? null : cursor.getString(54);
                        String isAssessment = cursor.isNull(55) ? null : cursor.getString(55);
                        // The 57th value comes from position 56 and is read inline as the last
                        // argument. The argument order must match the StudentInfoEntity
                        // constructor's parameter order one for one, because every argument is a
                        // String except autoLogin.
                        entity = new StudentInfoEntity(token, studentId, firstName, lastName, avatarUrl, email, gender, stars, levelId, sublevelId, originalLevel, classId, schoolId, studentSchoolId, loginName, password, dateOfBirth, status, countryOfResidence, nationality, address, mobile, isOld, preferredLang, motherLang, studentProgress, videoProgress, vocabularyProgress, studentAvatar, expiryAccountTs, noticePeriod, platform, isSelfRegister, teacherId, gradeId, teacherName, schoolName, schoolStatus, completeTaskCount, remainingProgress, taskCount, progress, levelLabel, sublevelLabel, autoLogin, notificationsCount, lastLoginTs, totalAssignmentCompleted, totalAssignmentUncompleted, totalTasks, totalQuizzes, totalUnitsAndOpenLibrary, levelExam, levelExamUrl, levelExamId, isAssessment, cursor.isNull(56) ? null : cursor.getString(56));
                    } else {
                        // An empty result gives null rather than an exception, so callers of kind
                        // 0 must handle a missing student.
                        entity = null;
                    }
                    // The return happens inside try, so the cursor is closed and the statement
                    // released before the value reaches the caller.
                    return entity;
                } finally {
                    // The cursor is closed before statement.release() is called, and both run on the
                    // normal return, on the null return and when reading a column throws.
                    cursor.close();
                    statement.release();
                }
            }
            default: {
                RoomDatabase database = this.dao.database;
                RoomSQLiteQuery statement = this.statement;
                // As in case 0, the cursor is opened outside try. If the query throws, the finally
                // block below does not run for it.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Set to null first so that an empty result falls through to return null, the
                    // same as case 0.
                    StudentInfoEntity studentInfoEntity = null;
                    // Declared outside the row branch and assigned only when position 56 is not
                    // NULL. This gives the same value as the inline ternary in case 0.
                    String testAttr = null;
                    // Again only the first row is read, with the same fixed column positions as
                    // case 0. Any change to the query's column order must be made in both
                    // branches.
                    if (cursor.moveToFirst()) {
                        String token = cursor.isNull(0) ? null : cursor.getString(0);
                        String studentId = cursor.isNull(1) ? null : cursor.getString(1);
                        String firstName = cursor.isNull(2) ? null : cursor.getString(2);
                        String lastName = cursor.isNull(3) ? null : cursor.getString(3);
                        String avatarUrl = cursor.isNull(4) ? null : cursor.getString(4);
                        String email = cursor.isNull(5) ? null : cursor.getString(5);
                        String gender = cursor.isNull(6) ? null : cursor.getString(6);
                        String stars = cursor.isNull(7) ? null : cursor.getString(7);
                        String levelId = cursor.isNull(8) ? null : cursor.getString(8);
                        String sublevelId = cursor.isNull(9) ? null : cursor.getString(9);
                        String originalLevel = cursor.isNull(10) ? null : cursor.getString(10);
                        String classId = cursor.isNull(11) ? null : cursor.getString(11);
                        String schoolId = cursor.isNull(12) ? null : cursor.getString(12);
                        String studentSchoolId = cursor.isNull(13) ? null : cursor.getString(13);
                        String loginName = cursor.isNull(14) ? null : cursor.getString(14);
                        String password = cursor.isNull(15) ? null : cursor.getString(15);
                        String dateOfBirth = cursor.isNull(16) ? null : cursor.getString(16);
                        String status = cursor.isNull(17) ? null : cursor.getString(17);
                        String countryOfResidence = cursor.isNull(18) ? null : cursor.getString(18);
                        String nationality = cursor.isNull(19) ? null : cursor.getString(19);
                        String address = cursor.isNull(20) ? null : cursor.getString(20);
                        String mobile = cursor.isNull(21) ? null : cursor.getString(21);
                        String isOld = cursor.isNull(22) ? null : cursor.getString(22);
                        String preferredLang = cursor.isNull(23) ? null : cursor.getString(23);
                        String motherLang = cursor.isNull(24) ? null : cursor.getString(24);
                        String studentProgress = cursor.isNull(25) ? null : cursor.getString(25);
                        String videoProgress = cursor.isNull(26) ? null : cursor.getString(26);
                        String vocabularyProgress = cursor.isNull(27) ? null : cursor.getString(27);
                        String studentAvatar = cursor.isNull(28) ? null : cursor.getString(28);
                        String expiryAccountTs = cursor.isNull(29) ? null : cursor.getString(29);
                        String noticePeriod = cursor.isNull(30) ? null : cursor.getString(30);
                        String platform = cursor.isNull(31) ? null : cursor.getString(31);
                        String isSelfRegister = cursor.isNull(32) ? null : cursor.getString(32);
                        String teacherId = cursor.isNull(33) ? null : cursor.getString(33);
                        String gradeId = cursor.isNull(34) ? null : cursor.getString(34);
                        String teacherName = cursor.isNull(35) ? null : cursor.getString(35);
                        String schoolName = cursor.isNull(36) ? null : cursor.getString(36);
                        String schoolStatus = cursor.isNull(37) ? null : cursor.getString(37);
                        String completeTaskCount = cursor.isNull(38) ? null : cursor.getString(38);
                        String remainingProgress = cursor.isNull(39) ? null : cursor.getString(39);
                        String taskCount = cursor.isNull(40) ? null : cursor.getString(40);
                        String progress = cursor.isNull(41) ? null : cursor.getString(41);
                        String levelLabel = cursor.isNull(42) ? null : cursor.getString(42);
                        String sublevelLabel = cursor.isNull(43) ? null : cursor.getString(43);
                        // Same three-state conversion as case 0: NULL gives null and non-zero
                        // gives TRUE.
                        Integer autoLoginValue = cursor.isNull(44) ? null : Integer.valueOf(cursor.getInt(44));
                        Boolean autoLogin = autoLoginValue == null ? null : Boolean.valueOf(autoLoginValue.intValue() != 0);
                        String notificationsCount = cursor.isNull(45) ? null : cursor.getString(45);
                        String lastLoginTs = cursor.isNull(46) ? null : cursor.getString(46);
                        String totalAssignmentCompleted = cursor.isNull(47) ? null : cursor.getString(47);
                        String totalAssignmentUncompleted = cursor.isNull(48) ? null : cursor.getString(48);
                        String totalTasks = cursor.isNull(49) ? null : cursor.getString(49);
                        String totalQuizzes = cursor.isNull(50) ? null : cursor.getString(50);
                        String totalUnitsAndOpenLibrary = cursor.isNull(51) ? null : cursor.getString(51);
                        String levelExam = cursor.isNull(52) ? null : cursor.getString(52);
                        String levelExamUrl = cursor.isNull(53) ? null : cursor.getString(53);
                        String levelExamId = cursor.isNull(54) ? null : cursor.getString(54);
                        String isAssessment = cursor.isNull(55) ? null : cursor.getString(55);
                        if (!cursor.isNull(56)) {
                            testAttr = cursor.getString(56);
                        }
                        // Built with the same argument order as case 0. The two branches differ
                        // only in when the statement is released, not in how the entity is built.
                        studentInfoEntity = new StudentInfoEntity(token, studentId, firstName, lastName, avatarUrl, email, gender, stars, levelId, sublevelId, originalLevel, classId, schoolId, studentSchoolId, loginName, password, dateOfBirth, status, countryOfResidence, nationality, address, mobile, isOld, preferredLang, motherLang, studentProgress, videoProgress, vocabularyProgress, studentAvatar, expiryAccountTs, noticePeriod, platform, isSelfRegister, teacherId, gradeId, teacherName, schoolName, schoolStatus, completeTaskCount, remainingProgress, taskCount, progress, levelLabel, sublevelLabel, autoLogin, notificationsCount, lastLoginTs, totalAssignmentCompleted, totalAssignmentUncompleted, totalTasks, totalQuizzes, totalUnitsAndOpenLibrary, levelExam, levelExamUrl, levelExamId, isAssessment, testAttr);
                    }
                    // Returns null when moveToFirst() found no row. The finally block still closes
                    // the cursor before the method exits.
                    return studentInfoEntity;
                } finally {
                    // Only the cursor is closed here. statement.release() is left to finalize() so the
                    // same statement can serve later calls on this instance.
                    cursor.close();
                }
            }
        }
    }

    /**
     * Dispatches on kind. Kinds 0 and 1 each give a single entity or null, and every other value
     * gives a list. All three paths block on DBUtil.query, so the database work happens on
     * whatever thread runs this Callable.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kinds 0 and 1 share loadStudentInfo, which tells them apart only by when it calls
        // statement.release(). Every other kind value falls through to the multi-row path below.
        switch (this.kind) {
            // Kinds 0 and 1 call the same method. The difference between them lies only in which
            // branch loadStudentInfo takes and when it releases the statement.
            case 0:
                return loadStudentInfo();
            case 1:
                return loadStudentInfo();
            // Reached by any kind other than 0 or 1, including negative values. This path returns
            // every row as a list instead of a single entity.
            default:
                RoomDatabase database = this.dao.database;
                RoomSQLiteQuery statement = this.statement;
                // The query runs before try, so a failure here skips both close() and release() in
                // the finally block below.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Each column index is looked up by name once, before the loop, and reused for
                    // every row. getColumnIndexOrThrow throws if a name is missing from the
                    // result. Because this happens inside try, the cursor is still closed and the
                    // statement released. Unlike loadStudentInfo, this path does not care about
                    // column order, only about the exact names.
                    int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    int studentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_id");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_fname");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_lname");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_email");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int starsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stars");
                    int levelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level_id");
                    int sublevelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sublevel_id");
                    int originalLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_original_level");
                    int classIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "class_id");
                    int schoolIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "school_id");
                    int studentSchoolIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_school_id");
                    int loginNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_login_name");
                    int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int dateOfBirthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_dob");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_status");
                    int countryOfResidenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_country_of_residence");
                    int nationalityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_nationality");
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_address");
                    int mobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_mobile");
                    int isOldIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_is_old");
                    int preferredLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_preferred_lang");
                    int motherLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_mother_lang");
                    int studentProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_progress");
                    int videoProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_video_progress");
                    int vocabularyProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_vocabulary_progress");
                    int studentAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_avatar");
                    int expiryAccountTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_expiry_account_ts");
                    int noticePeriodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_notice_period");
                    int platformIndex = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
                    int isSelfRegisterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_self_register");
                    int teacherIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher_id");
                    int gradeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "grade_id");
                    int teacherNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher_name");
                    int schoolNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "school_name");
                    int schoolStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "school_status");
                    int completeTaskCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete_task_count");
                    int remainingProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remaining_progress");
                    int taskCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_count");
                    int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    int levelLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level_label");
                    int sublevelLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sublevel_label");
                    // These two names are camelCase, while the others are snake_case. The lookup
                    // needs the literal string, so it must match the column name exactly as the
                    // schema declares it.
                    int autoLoginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoLogin");
                    int notificationsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationsCount");
                    int lastLoginTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_last_login_ts");
                    int totalAssignmentCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_assignment_completed");
                    int totalAssignmentUncompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_assignment_uncompleted");
                    int totalTasksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_tasks");
                    int totalQuizzesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_quizzes");
                    // The lookup matches this literal exactly. Renaming the string without
                    // renaming the column would make getColumnIndexOrThrow throw on every call.
                    int totalUnitsAndOpenLibraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total_uints_and_open_library");
                    int levelExamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "student_level_exam");
                    int levelExamUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level_exam_url");
                    int levelExamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level_exam_id");
                    int isAssessmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_assessment");
                    // The last of 57 lookups. Its index supplies the final constructor argument,
                    // just as position 56 does in loadStudentInfo.
                    int testAttrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "test_attr");
                    // The capacity is taken from getCount(), so the list starts out sized to the
                    // number of rows. With no rows the method returns an empty list, never null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext() lands on
                    // row one. The loop ends once moveToNext() returns false after the last row,
                    // so every row is visited exactly once.
                    while (cursor.moveToNext()) {
                        String token = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                        String studentId = cursor.isNull(studentIdIndex) ? null : cursor.getString(studentIdIndex);
                        String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                        String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        String gender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                        String stars = cursor.isNull(starsIndex) ? null : cursor.getString(starsIndex);
                        String levelId = cursor.isNull(levelIdIndex) ? null : cursor.getString(levelIdIndex);
                        String sublevelId = cursor.isNull(sublevelIdIndex) ? null : cursor.getString(sublevelIdIndex);
                        String originalLevel = cursor.isNull(originalLevelIndex) ? null : cursor.getString(originalLevelIndex);
                        String classId = cursor.isNull(classIdIndex) ? null : cursor.getString(classIdIndex);
                        String schoolId = cursor.isNull(schoolIdIndex) ? null : cursor.getString(schoolIdIndex);
                        String studentSchoolId = cursor.isNull(studentSchoolIdIndex) ? null : cursor.getString(studentSchoolIdIndex);
                        String loginName = cursor.isNull(loginNameIndex) ? null : cursor.getString(loginNameIndex);
                        String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                        String dateOfBirth = cursor.isNull(dateOfBirthIndex) ? null : cursor.getString(dateOfBirthIndex);
                        String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        String countryOfResidence = cursor.isNull(countryOfResidenceIndex) ? null : cursor.getString(countryOfResidenceIndex);
                        String nationality = cursor.isNull(nationalityIndex) ? null : cursor.getString(nationalityIndex);
                        String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                        String mobile = cursor.isNull(mobileIndex) ? null : cursor.getString(mobileIndex);
                        String isOld = cursor.isNull(isOldIndex) ? null : cursor.getString(isOldIndex);
                        String preferredLang = cursor.isNull(preferredLangIndex) ? null : cursor.getString(preferredLangIndex);
                        String motherLang = cursor.isNull(motherLangIndex) ? null : cursor.getString(motherLangIndex);
                        String studentProgress = cursor.isNull(studentProgressIndex) ? null : cursor.getString(studentProgressIndex);
                        String videoProgress = cursor.isNull(videoProgressIndex) ? null : cursor.getString(videoProgressIndex);
                        String vocabularyProgress = cursor.isNull(vocabularyProgressIndex) ? null : cursor.getString(vocabularyProgressIndex);
                        String studentAvatar = cursor.isNull(studentAvatarIndex) ? null : cursor.getString(studentAvatarIndex);
                        String expiryAccountTs = cursor.isNull(expiryAccountTsIndex) ? null : cursor.getString(expiryAccountTsIndex);
                        String noticePeriod = cursor.isNull(noticePeriodIndex) ? null : cursor.getString(noticePeriodIndex);
                        String platform = cursor.isNull(platformIndex) ? null : cursor.getString(platformIndex);
                        String isSelfRegister = cursor.isNull(isSelfRegisterIndex) ? null : cursor.getString(isSelfRegisterIndex);
                        String teacherId = cursor.isNull(teacherIdIndex) ? null : cursor.getString(teacherIdIndex);
                        String gradeId = cursor.isNull(gradeIdIndex) ? null : cursor.getString(gradeIdIndex);
                        String teacherName = cursor.isNull(teacherNameIndex) ? null : cursor.getString(teacherNameIndex);
                        String schoolName = cursor.isNull(schoolNameIndex) ? null : cursor.getString(schoolNameIndex);
                        String schoolStatus = cursor.isNull(schoolStatusIndex) ? null : cursor.getString(schoolStatusIndex);
                        String completeTaskCount = cursor.isNull(completeTaskCountIndex) ? null : cursor.getString(completeTaskCountIndex);
                        String remainingProgress = cursor.isNull(remainingProgressIndex) ? null : cursor.getString(remainingProgressIndex);
                        String taskCount = cursor.isNull(taskCountIndex) ? null : cursor.getString(taskCountIndex);
                        String progress = cursor.isNull(progressIndex) ? null : cursor.getString(progressIndex);
                        String levelLabel = cursor.isNull(levelLabelIndex) ? null : cursor.getString(levelLabelIndex);
                        String sublevelLabel = cursor.isNull(sublevelLabelIndex) ? null : cursor.getString(sublevelLabelIndex);
                        // Same Boolean conversion as the single-row path. For example, 0 gives
                        // FALSE, 3 gives TRUE and NULL gives null.
                        Integer autoLoginValue = cursor.isNull(autoLoginIndex) ? null : Integer.valueOf(cursor.getInt(autoLoginIndex));
                        Boolean autoLogin = autoLoginValue == null ? null : Boolean.valueOf(autoLoginValue.intValue() != 0);
                        String notificationsCount = cursor.isNull(notificationsCountIndex) ? null : cursor.getString(notificationsCountIndex);
                        String lastLoginTs = cursor.isNull(lastLoginTsIndex) ? null : cursor.getString(lastLoginTsIndex);
                        String totalAssignmentCompleted = cursor.isNull(totalAssignmentCompletedIndex) ? null : cursor.getString(totalAssignmentCompletedIndex);
                        String totalAssignmentUncompleted = cursor.isNull(totalAssignmentUncompletedIndex) ? null : cursor.getString(totalAssignmentUncompletedIndex);
                        String totalTasks = cursor.isNull(totalTasksIndex) ? null : cursor.getString(totalTasksIndex);
                        String totalQuizzes = cursor.isNull(totalQuizzesIndex) ? null : cursor.getString(totalQuizzesIndex);
                        String totalUnitsAndOpenLibrary = cursor.isNull(totalUnitsAndOpenLibraryIndex) ? null : cursor.getString(totalUnitsAndOpenLibraryIndex);
                        String levelExam = cursor.isNull(levelExamIndex) ? null : cursor.getString(levelExamIndex);
                        String levelExamUrl = cursor.isNull(levelExamUrlIndex) ? null : cursor.getString(levelExamUrlIndex);
                        String levelExamId = cursor.isNull(levelExamIdIndex) ? null : cursor.getString(levelExamIdIndex);
                        String isAssessment = cursor.isNull(isAssessmentIndex) ? null : cursor.getString(isAssessmentIndex);
                        String testAttr = cursor.isNull(testAttrIndex) ? null : cursor.getString(testAttrIndex);
                        // Each row gives a new entity appended in cursor order, so the list keeps
                        // whatever order the query returned. A failure while reading any row
                        // leaves the method through finally, and no partial list is returned.
                        list.add(new StudentInfoEntity(token, studentId, firstName, lastName, avatarUrl, email, gender, stars, levelId, sublevelId, originalLevel, classId, schoolId, studentSchoolId, loginName, password, dateOfBirth, status, countryOfResidence, nationality, address, mobile, isOld, preferredLang, motherLang, studentProgress, videoProgress, vocabularyProgress, studentAvatar, expiryAccountTs, noticePeriod, platform, isSelfRegister, teacherId, gradeId, teacherName, schoolName, schoolStatus, completeTaskCount, remainingProgress, taskCount, progress, levelLabel, sublevelLabel, autoLogin, notificationsCount, lastLoginTs, totalAssignmentCompleted, totalAssignmentUncompleted, totalTasks, totalQuizzes, totalUnitsAndOpenLibrary, levelExam, levelExamUrl, levelExamId, isAssessment, testAttr));
                    }
                    // Returned as a raw ArrayList, so callers cast its elements to
                    // StudentInfoEntity.
                    return list;
                } finally {
                    // As in case 0, the cursor is closed and then statement.release() is called whether
                    // the loop finishes or a read throws.
                    cursor.close();
                    statement.release();
                }
        }
    }

    /**
     * Runs only when the garbage collector finalizes this instance, which may happen late or not
     * at all. Until then a kind-1 statement stays unreleased. Any exception thrown here is ignored
     * by the finalizer.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            // Kind 1 releases the statement that loadStudentInfo deliberately left open. This
            // branch does not call super.finalize().
            case 1:
                this.statement.release();
                break;
            // Kind 0 and the list kinds already released the statement in call(), so this branch
            // only defers to Object.finalize() and touches the statement no further.
            default:
                super.finalize();
                break;
        }
    }
}
