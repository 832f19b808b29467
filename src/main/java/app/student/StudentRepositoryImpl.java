/*
 * Serves student, level and sub-level data from the Room database reached through
 * SessionRepository. It sends device registration and student-info requests using the API service,
 * preferences and fields of StudentViewModel. getLevelsWithSubLevels queries synchronously on the
 * calling thread, and getStudentInfo returns LiveData that Room re-queries when the students table
 * changes. getSubLevelById runs as a coroutine through CoroutinesRoom. The network methods return
 * at once, because RxJava runs each request on the io scheduler and hands the response to a
 * callback on the main thread.
 */
package app.student;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.CancellationSignal;
import android.text.TextUtils;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.LevelEntity;
import com.ralvovio.istartarabic.data.entities.SubLevelEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.api.StudentApi;

import app.worker.BackgroundTask;

import kotlin.coroutines.Continuation;

import app.data.dao.LevelDao;
import app.data.dao.StudentDao;
import app.data.dao.StudentInfoCallable;
import app.data.dao.SubLevelStore;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import logging.DebugLog;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * Repository that reads levels, sub-levels and student info from the local database
 * and registers the device through the remote data source.
 */
public final class StudentRepositoryImpl implements ProfileRepository {
    /**
     * Supplies the level, sub-level and student DAOs; this class only reads through them.
     */
    public final SessionRepository localDataSource;
    /**
     * Serves as the remote side: it holds the API service, language, token, preferences and
     * application context that the network methods use.
     */
    public final StudentViewModel remoteLocalDataSource;

    public StudentRepositoryImpl(SessionRepository localDataSource, StudentViewModel remoteLocalDataSource) {
        Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
        Intrinsics.checkNotNullParameter(remoteLocalDataSource, "remoteLocalDataSource");
        this.localDataSource = localDataSource;
        this.remoteLocalDataSource = remoteLocalDataSource;
    }

    /**
     * Makes one query for all levels and then one more per level, so n levels cost n + 1 queries,
     * all on the calling thread. The result is a HashMap, so iterating it does not follow
     * level_order.
     */
    public final HashMap<LevelEntity, List<SubLevelEntity>> getLevelsWithSubLevels() {
        SessionRepository sessionRepository = localDataSource;
        HashMap<LevelEntity, List<SubLevelEntity>> result = new HashMap<>();
        LevelDao levelDao = sessionRepository.levelDao;
        // The query takes no bind arguments, and the loop below reads its three aliased columns by
        // position 0 to 2.
        RoomSQLiteQuery levelsQuery = RoomSQLiteQuery.acquire(
                "SELECT `levels`.`level_id` AS `level_id`, `levels`.`level_name` AS `level_name`, `levels`.`level_order` AS `level_order` FROM levels", 0);
        RoomDatabase levelsDatabase = levelDao.database;
        levelsDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(levelsDatabase, levelsQuery, false, null);
        ArrayList<LevelEntity> levelsList;
        try {
            levelsList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A SQL NULL becomes a Java null, not an empty string.
                String levelId = cursor.isNull(0) ? null : cursor.getString(0);
                String levelName = cursor.isNull(1) ? null : cursor.getString(1);
                String levelOrder = cursor.isNull(2) ? null : cursor.getString(2);
                levelsList.add(new LevelEntity(levelId, levelName, levelOrder));
            }
        } finally {
            // This runs even when reading throws: it closes the cursor and releases the query back
            // to Room's pool. The same pairing guards the sub-level query.
            cursor.close();
            levelsQuery.release();
        }
        for (LevelEntity level : levelsList) {
            String levelId = level.getLevel_id();
            SubLevelStore subLevelDao = sessionRepository.subLevelDao;
            // Each level acquires a fresh query, because its finally block releases the one
            // before.
            RoomSQLiteQuery subLevelsQuery = RoomSQLiteQuery.acquire("SELECT * FROM sub_levels WHERE level_id = ?", 1);
            // A null level id binds NULL, and in SQL level_id = NULL matches no row, so that level
            // maps to an empty list.
            if (levelId == null) {
                subLevelsQuery.bindNull(1);
            } else {
                subLevelsQuery.bindString(1, levelId);
            }
            RoomDatabase subLevelsDatabase = subLevelDao.database;
            subLevelsDatabase.assertNotSuspendingTransaction();
            Cursor subLevelsCursor = DBUtil.query(subLevelsDatabase, subLevelsQuery, false, null);
            ArrayList<SubLevelEntity> subLevelsList;
            try {
                // SELECT * leaves the column order to the table, so indexes are looked up by name.
                // A missing column throws IllegalArgumentException before any row is read.
                int sublevelIdIndex = CursorUtil.getColumnIndexOrThrow(subLevelsCursor, "sublevel_id");
                int levelIdIndex = CursorUtil.getColumnIndexOrThrow(subLevelsCursor, "level_id");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(subLevelsCursor, "sublevel_title");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(subLevelsCursor, "sublevel_status");
                int orderIndex = CursorUtil.getColumnIndexOrThrow(subLevelsCursor, "sublevel_order");
                int levelNameIndex = CursorUtil.getColumnIndexOrThrow(subLevelsCursor, "level_name");
                int disabledIndex = CursorUtil.getColumnIndexOrThrow(subLevelsCursor, "sub_level_is_disable");
                subLevelsList = new ArrayList<>(subLevelsCursor.getCount());
                while (subLevelsCursor.moveToNext()) {
                    String sublevelId = subLevelsCursor.isNull(sublevelIdIndex) ? null : subLevelsCursor.getString(sublevelIdIndex);
                    String subLevelLevelId = subLevelsCursor.isNull(levelIdIndex) ? null : subLevelsCursor.getString(levelIdIndex);
                    String title = subLevelsCursor.isNull(titleIndex) ? null : subLevelsCursor.getString(titleIndex);
                    String status = subLevelsCursor.isNull(statusIndex) ? null : subLevelsCursor.getString(statusIndex);
                    String order = subLevelsCursor.isNull(orderIndex) ? null : subLevelsCursor.getString(orderIndex);
                    String levelName = subLevelsCursor.isNull(levelNameIndex) ? null : subLevelsCursor.getString(levelNameIndex);
                    String isDisabled = subLevelsCursor.isNull(disabledIndex) ? null : subLevelsCursor.getString(disabledIndex);
                    subLevelsList.add(new SubLevelEntity(sublevelId, subLevelLevelId, title, status, order, levelName, isDisabled));
                }
            } finally {
                subLevelsCursor.close();
                subLevelsQuery.release();
            }
            // Every level gets an entry, holding an empty list when it has no sub-levels.
            result.put(level, subLevelsList);
        }
        return result;
    }

    /**
     * Room keeps this query and re-runs it through StudentInfoCallable whenever the students table
     * is invalidated while the LiveData is observed. Because of LIMIT 1, only the first student
     * row is delivered.
     */
    public final LiveData getStudentInfo() {
        StudentDao studentDao = (StudentDao) this.localDataSource.studentInfoDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT `students`.`token` AS `token`, `students`.`student_id` AS `student_id`, `students`.`student_fname` AS `student_fname`, `students`.`student_lname` AS `student_lname`, `students`.`avatar_url` AS `avatar_url`, `students`.`student_email` AS `student_email`, `students`.`gender` AS `gender`, `students`.`stars` AS `stars`, `students`.`level_id` AS `level_id`, `students`.`sublevel_id` AS `sublevel_id`, `students`.`student_original_level` AS `student_original_level`, `students`.`class_id` AS `class_id`, `students`.`school_id` AS `school_id`, `students`.`student_school_id` AS `student_school_id`, `students`.`student_login_name` AS `student_login_name`, `students`.`password` AS `password`, `students`.`student_dob` AS `student_dob`, `students`.`student_status` AS `student_status`, `students`.`student_country_of_residence` AS `student_country_of_residence`, `students`.`student_nationality` AS `student_nationality`, `students`.`student_address` AS `student_address`, `students`.`student_mobile` AS `student_mobile`, `students`.`student_is_old` AS `student_is_old`, `students`.`student_preferred_lang` AS `student_preferred_lang`, `students`.`student_mother_lang` AS `student_mother_lang`, `students`.`student_progress` AS `student_progress`, `students`.`student_video_progress` AS `student_video_progress`, `students`.`student_vocabulary_progress` AS `student_vocabulary_progress`, `students`.`student_avatar` AS `student_avatar`, `students`.`student_expiry_account_ts` AS `student_expiry_account_ts`, `students`.`student_notice_period` AS `student_notice_period`, `students`.`platform` AS `platform`, `students`.`is_self_register` AS `is_self_register`, `students`.`teacher_id` AS `teacher_id`, `students`.`grade_id` AS `grade_id`, `students`.`teacher_name` AS `teacher_name`, `students`.`school_name` AS `school_name`, `students`.`school_status` AS `school_status`, `students`.`complete_task_count` AS `complete_task_count`, `students`.`remaining_progress` AS `remaining_progress`, `students`.`task_count` AS `task_count`, `students`.`progress` AS `progress`, `students`.`level_label` AS `level_label`, `students`.`sublevel_label` AS `sublevel_label`, `students`.`autoLogin` AS `autoLogin`, `students`.`notificationsCount` AS `notificationsCount`, `students`.`student_last_login_ts` AS `student_last_login_ts`, `students`.`total_assignment_completed` AS `total_assignment_completed`, `students`.`total_assignment_uncompleted` AS `total_assignment_uncompleted`, `students`.`total_tasks` AS `total_tasks`, `students`.`total_quizzes` AS `total_quizzes`, `students`.`total_uints_and_open_library` AS `total_uints_and_open_library`, `students`.`student_level_exam` AS `student_level_exam`, `students`.`level_exam_url` AS `level_exam_url`, `students`.`level_exam_id` AS `level_exam_id`, `students`.`is_assessment` AS `is_assessment`, `students`.`test_attr` AS `test_attr` FROM students LIMIT 1", 0);
        return studentDao.database.getInvalidationTracker().createLiveData(new String[]{"students"}, new StudentInfoCallable(studentDao, query, 1));
    }

    public final Object getSubLevelById(String id, Continuation continuation) {
        SubLevelStore subLevelDao = localDataSource.subLevelDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sub_levels WHERE sublevel_id = ?", 1);
        query.bindString(1, id);
        // Lets Room cancel the running query when the coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();
        BackgroundTask callable = new BackgroundTask(subLevelDao, 10, query);
        // false runs the callable outside a transaction. The return value is either the result or
        // the coroutine suspension marker, as with any Continuation-taking method.
        return CoroutinesRoom.execute(subLevelDao.database, false, signal, callable, continuation);
    }

    /**
     * Builds the login request from the code and token plus device facts: the stored device token,
     * the app version, the SDK level and a persistent registration id. LoginCallback gets the
     * response along with the same code and token.
     */
    public final void registerDevice(String code, String token) {
        StudentViewModel viewModel = remoteLocalDataSource;
        viewModel.setRequestStatus(RequestStatus.LOADING);
        String savedDeviceToken = viewModel.appPreferences.getString("devToken");
        // Without a saved "devToken", the literal "DEVICE_TOKEN" is sent.
        viewModel.deviceToken = savedDeviceToken == null ? "DEVICE_TOKEN" : savedDeviceToken;
        StudentApi apiService = viewModel.apiService;
        String language = viewModel.language;
        Context context = viewModel.application;
        Intrinsics.checkNotNullParameter(context, "context");
        String versionName;
        try {
            // If NameNotFoundException is thrown, the version falls back to "". A null versionName
            // is not covered by the catch and throws from checkNotNull.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "context.packageManager.g\u2026o(context.packageName, 0)");
            versionName = packageInfo.versionName;
            Intrinsics.checkNotNull(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // String.valueOf of an int is never empty, so this is always the SDK number, such as "33".
        String osVersion = !TextUtils.isEmpty(String.valueOf(sdkInt)) ? String.valueOf(sdkInt) : "";
        // Mode 0 is MODE_PRIVATE. The file name "KG_PERFERENCES" and the key "reg_uuid" must stay
        // exactly as written to find an id saved earlier.
        SharedPreferences sharedPreferences = context.getSharedPreferences("KG_PERFERENCES", 0);
        Object[] logArgs = new Object[1];
        Intrinsics.checkNotNull(sharedPreferences);
        logArgs[0] = sharedPreferences.getString("reg_uuid", "");
        DebugLog.log(logArgs);
        // Reuse the stored registration id, creating and saving one on first use
        String registrationId = sharedPreferences.getString("reg_uuid", "");
        // A UUID is generated on every call but is kept only when no id is stored yet.
        String newId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(newId, "randomUUID().toString()");
        // A null id and an empty id both count as no id.
        if (registrationId == null || registrationId.length() == 0) {
            SharedPreferences editablePreferences = context.getSharedPreferences("KG_PERFERENCES", 0);
            DebugLog.log(newId);
            Intrinsics.checkNotNull(editablePreferences);
            // commit writes synchronously, so the new id is on disk before the login request is
            // sent.
            editablePreferences.edit().putString("reg_uuid", newId).commit();
            registrationId = newId;
        }
        apiService.login(language, code, token, "ANDROID", osVersion, versionName, registrationId, viewModel.deviceToken, "student")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginCallback(viewModel, code, token));
    }

    /**
     * Reloads the student's information from the server; the callback stores it. Without a
     * language the one of the API data source is used.
     */
    @Override
    public final void refreshStudentInfo(String language) {
        StudentViewModel viewModel = remoteLocalDataSource;
        String lang = language != null ? language : viewModel.language;
        // The view model's token is read at call time, and StudentInfoResponseCallback handles the
        // reply on the main thread.
        viewModel.apiService.getUserInformation(lang, viewModel.token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new StudentInfoResponseCallback(viewModel));
    }
}
