/*
 * Opens the app's SQLite database through Room and hands out one DAO of each kind.
 * createOpenHelper wires a RoomOpenHelper delegate whose hooks call createTables on a new file,
 * validateSchema after a migration, and drop statements on a destructive reset. The identity hash
 * passed there must equal the one createTables stores. Opening also records the database and
 * prepares the invalidation tracker over the same six table names that clearAllTables empties.
 * DAOs are built lazily on first request and then reused.
 */
package com.ralvovio.istartarabic.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ChallengeDao;
import app.data.dao.LessonDao;
import app.data.dao.LevelDao;
import app.data.dao.StatisticsDao;
import app.data.dao.StudentDao;
import app.data.dao.StudentInfoDao;
import app.data.dao.SubLevelStore;

import db.migrations.UnitSavedMigration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The implementation Room looks up by name (AppDatabase + "_Impl"): it opens isa-student-db8 at
 * version 5, creates the six tables on a new file and checks them after every migration.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is filled once by its getter. volatile makes a DAO built
     * under the lock visible to threads that read the field without taking the lock.
     */
    private volatile StatisticsDao _statisticsDao;
    private volatile LessonDao _lessonDao;
    private volatile StudentInfoDao _studentInfoDao;
    private volatile SubLevelStore _subLevelStore;
    private volatile LevelDao _levelDao;
    private volatile ChallengeDao _challengeDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The delegate's number is the schema version that Room compares with the file's stored
        // version to choose between create, migrate or destructive reset. The hash given after the
        // delegate is checked on open against the row in room_master_table. It must stay equal to
        // the literal written by createTables: changing it in one place alone makes opening an
        // existing file fail.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Delegates to the static createTables, so a fresh file gets exactly the
                // statements that validateSchema is written against.
                createTables(db);
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Room runs these drops when it falls back to a destructive migration, and then
                // recreates the tables through createAllTables. IF EXISTS keeps a partly built
                // file from failing the reset. The order does not matter because no table declares
                // a foreign key.
                db.execSQL("DROP TABLE IF EXISTS `students`");
                db.execSQL("DROP TABLE IF EXISTS `levels`");
                db.execSQL("DROP TABLE IF EXISTS `sub_levels`");
                db.execSQL("DROP TABLE IF EXISTS `challenges`");
                db.execSQL("DROP TABLE IF EXISTS `lessons`");
                db.execSQL("DROP TABLE IF EXISTS `statistics`");
                // mCallbacks holds the callbacks added on the database builder and is null when
                // none were added. Each callback is told only after all six tables are gone.
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // Runs after the tables of a new file exist, so builder callbacks can write into
                // them here.
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The open database is stored first, so the tracker setup on the next step and the
                // callbacks' onOpen run against this instance's current connection.
                mDatabase = db;
                // Hooks the tracker from createInvalidationTracker to this opened connection. This
                // is what lets observed queries on the six tables run again after writes.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Removes Room's full-text sync triggers before any migration step. No table
                // created by createTables is a full-text table, and the shadow-table map in
                // createInvalidationTracker is empty.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Left empty, because with no full-text tables there are no sync triggers to put back
            // after migrating.
            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Room checks this result after migrating. An invalid result stops the open with
                // the Expected/Found message built by validateSchema.
                return validateSchema(db);
            }
        }, "8ae80ec7a7b04dad0071fcc04228e100");
        // The file name and the open-helper factory both come from the database builder's
        // configuration; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text shadow tables and no views. The
        // tracker therefore watches exactly the six names listed next.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
        // These names must match the CREATE TABLE names in createTables. An observer registered
        // for a table that is not listed here is rejected by the tracker.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "students", "levels", "sub_levels", "challenges", "lessons", "statistics");
    }

    @Override
    public void clearAllTables() {
        // Deleting every row is a blocking write, so the call throws on the main thread unless the
        // builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes run in one transaction: either every table is emptied or, when a
            // statement throws, none of them are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `students`");
            _db.execSQL("DELETE FROM `levels`");
            _db.execSQL("DELETE FROM `sub_levels`");
            _db.execSQL("DELETE FROM `challenges`");
            _db.execSQL("DELETE FROM `lessons`");
            _db.execSQL("DELETE FROM `statistics`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after a failed delete. When setTransactionSuccessful was
            // not reached, the deletes are rolled back.
            super.endTransaction();
            // A full write-ahead-log checkpoint moves the emptied pages into the main file. The
            // returned cursor is closed at once, because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When clearAllTables is called within an
            // enclosing transaction, the file is not compacted, and the deletes take effect only
            // when that outer transaction ends.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * 4 to 5 is an automatic migration; the builder's migrations cover 1 to 4.
     */
    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The spec map is not read: the single migration is constructed directly and needs no spec
        // from the builder.
        return Arrays.<Migration>asList(new UnitSavedMigration());
    }

    @Override
    public StatisticsDao getStatisticsDao() {
        // Double-checked creation: the fast path returns an existing DAO without locking. Only
        // early callers take the monitor on the database, and the second null check inside keeps
        // two racing threads from each building a DAO.
        if (_statisticsDao != null) {
            return _statisticsDao;
        }
        synchronized (this) {
            if (_statisticsDao == null) {
                _statisticsDao = new StatisticsDao(this);
            }
            return _statisticsDao;
        }
    }

    @Override
    public LessonDao getLevelDao() {
        // Returns this database's single LessonDao, built under the same lock on first use.
        if (_lessonDao != null) {
            return _lessonDao;
        }
        synchronized (this) {
            if (_lessonDao == null) {
                _lessonDao = new LessonDao(this);
            }
            return _lessonDao;
        }
    }

    @Override
    public StudentInfoDao getUnitDao() {
        // The field is declared as StudentInfoDao but filled with a StudentDao, a subtype, so
        // every caller shares that one StudentDao instance.
        if (_studentInfoDao != null) {
            return _studentInfoDao;
        }
        synchronized (this) {
            if (_studentInfoDao == null) {
                _studentInfoDao = new StudentDao(this);
            }
            return _studentInfoDao;
        }
    }

    @Override
    public SubLevelStore getContentDao() {
        // Same lazy pattern: the first caller builds the SubLevelStore, and later callers get the
        // cached one.
        if (_subLevelStore != null) {
            return _subLevelStore;
        }
        synchronized (this) {
            if (_subLevelStore == null) {
                _subLevelStore = new SubLevelStore(this);
            }
            return _subLevelStore;
        }
    }

    @Override
    public LevelDao getResponseStatusDao() {
        // A LevelDao is created at most once per database instance; the lock is taken only while
        // the field is still null.
        if (_levelDao != null) {
            return _levelDao;
        }
        synchronized (this) {
            if (_levelDao == null) {
                _levelDao = new LevelDao(this);
            }
            return _levelDao;
        }
    }

    @Override
    public ChallengeDao getChallengeDao() {
        // The ChallengeDao is built on first request and reused, like the other five DAOs.
        if (_challengeDao != null) {
            return _challengeDao;
        }
        synchronized (this) {
            if (_challengeDao == null) {
                _challengeDao = new ChallengeDao(this);
            }
            return _challengeDao;
        }
    }

    /**
     * Builds the expected layout of each table and compares it with the one read from the
     * database. The order is students, levels, sub_levels, challenges, lessons, then statistics.
     * The first table that differs ends the check with a failed result whose message shows the
     * expected and found layouts. A valid result comes only when all six match.
     */
    public static ValidationResult validateSchema(SupportSQLiteDatabase _db) {
        // The capacity equals the number of columns put below (57). It only sizes the map and has
        // no effect on the comparison.
        HashMap<String, TableInfo.Column> _columnsStudentInfoEntity = new HashMap<String, TableInfo.Column>(57);
        // In every table, the form with a first argument of 1 and a last argument of true appears
        // only on the primary-key column. That is also the only NOT NULL column in the matching
        // createTables statement. Any column change must be made the same way in both places.
        _columnsStudentInfoEntity.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
        // student_id is the only key column of students. true marks it NOT NULL, and 1 is its
        // position in PRIMARY KEY(`student_id`); in a composite key the columns would be numbered
        // 1, 2 and so on.
        _columnsStudentInfoEntity.put("student_id", new TableInfo.Column("student_id", "TEXT", true, 1, null, 1));
        _columnsStudentInfoEntity.put("student_fname", new TableInfo.Column("student_fname", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_lname", new TableInfo.Column("student_lname", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_email", new TableInfo.Column("student_email", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("stars", new TableInfo.Column("stars", "TEXT", false, 0, null, 1));
        // level_id and sublevel_id hold the student's place as plain TEXT with no reference
        // declared to levels or sub_levels, so the schema does not tie them to existing rows.
        _columnsStudentInfoEntity.put("level_id", new TableInfo.Column("level_id", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("sublevel_id", new TableInfo.Column("sublevel_id", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_original_level", new TableInfo.Column("student_original_level", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("class_id", new TableInfo.Column("class_id", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("school_id", new TableInfo.Column("school_id", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_school_id", new TableInfo.Column("student_school_id", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_login_name", new TableInfo.Column("student_login_name", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_dob", new TableInfo.Column("student_dob", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_status", new TableInfo.Column("student_status", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_country_of_residence", new TableInfo.Column("student_country_of_residence", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_nationality", new TableInfo.Column("student_nationality", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_address", new TableInfo.Column("student_address", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_mobile", new TableInfo.Column("student_mobile", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_is_old", new TableInfo.Column("student_is_old", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_preferred_lang", new TableInfo.Column("student_preferred_lang", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_mother_lang", new TableInfo.Column("student_mother_lang", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_progress", new TableInfo.Column("student_progress", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_video_progress", new TableInfo.Column("student_video_progress", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_vocabulary_progress", new TableInfo.Column("student_vocabulary_progress", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_avatar", new TableInfo.Column("student_avatar", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_expiry_account_ts", new TableInfo.Column("student_expiry_account_ts", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_notice_period", new TableInfo.Column("student_notice_period", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("is_self_register", new TableInfo.Column("is_self_register", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("teacher_id", new TableInfo.Column("teacher_id", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("grade_id", new TableInfo.Column("grade_id", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("teacher_name", new TableInfo.Column("teacher_name", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("school_name", new TableInfo.Column("school_name", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("school_status", new TableInfo.Column("school_status", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("complete_task_count", new TableInfo.Column("complete_task_count", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("remaining_progress", new TableInfo.Column("remaining_progress", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("task_count", new TableInfo.Column("task_count", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("progress", new TableInfo.Column("progress", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("level_label", new TableInfo.Column("level_label", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("sublevel_label", new TableInfo.Column("sublevel_label", "TEXT", false, 0, null, 1));
        // The only INTEGER column in students. Its type here must stay equal to the type in the
        // CREATE statement, or validation fails.
        _columnsStudentInfoEntity.put("autoLogin", new TableInfo.Column("autoLogin", "INTEGER", false, 0, null, 1));
        // Counters such as notificationsCount are declared TEXT. Turning one into INTEGER means
        // editing this entry and the CREATE statement, and an existing file then needs a migration
        // before it passes the check.
        _columnsStudentInfoEntity.put("notificationsCount", new TableInfo.Column("notificationsCount", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_last_login_ts", new TableInfo.Column("student_last_login_ts", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("total_assignment_completed", new TableInfo.Column("total_assignment_completed", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("total_assignment_uncompleted", new TableInfo.Column("total_assignment_uncompleted", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("total_tasks", new TableInfo.Column("total_tasks", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("total_quizzes", new TableInfo.Column("total_quizzes", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("total_uints_and_open_library", new TableInfo.Column("total_uints_and_open_library", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("student_level_exam", new TableInfo.Column("student_level_exam", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("level_exam_url", new TableInfo.Column("level_exam_url", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("level_exam_id", new TableInfo.Column("level_exam_id", "TEXT", false, 0, null, 1));
        _columnsStudentInfoEntity.put("is_assessment", new TableInfo.Column("is_assessment", "TEXT", false, 0, null, 1));
        // The order of the put calls does not matter, since the map is keyed by column name. Every
        // name still has to appear in the CREATE statement.
        _columnsStudentInfoEntity.put("test_attr", new TableInfo.Column("test_attr", "TEXT", false, 0, null, 1));
        // No foreign keys are expected, which matches createTables declaring none. Adding one in
        // only one of the two places breaks the equality.
        final HashSet _foreignKeysStudentInfoEntity = new HashSet(0);
        // A set holds the expected indices, so the comparison does not depend on the order in
        // which they are added.
        final HashSet<TableInfo.Index> _indicesStudentInfoEntity = new HashSet<TableInfo.Index>(1);
        // The expected non-unique ascending index on the key column must exist under exactly this
        // name. It pairs with the CREATE INDEX statement for this table.
        _indicesStudentInfoEntity.add(new TableInfo.Index("index_students_student_id", false, Arrays.asList("student_id"), Arrays.asList("ASC")));
        // Bundles the expected columns, foreign keys and indices under the real table name. The
        // name must be the one in CREATE TABLE, because TableInfo.read looks the table up by it.
        final TableInfo _infoStudentInfoEntity = new TableInfo("students", _columnsStudentInfoEntity, _foreignKeysStudentInfoEntity, _indicesStudentInfoEntity);
        // Reads the live layout of the table. The expected TableInfo is compared with it through
        // equals, so names, types, nullability, keys and indices must all agree.
        final TableInfo _existingStudentInfoEntity = TableInfo.read(_db, "students");
        // Returns early: tables after the first mismatch are not checked, and their differences do
        // not appear in the message.
        if (! _infoStudentInfoEntity.equals(_existingStudentInfoEntity)) {
            // The message names the table and its entity class, then prints both layouts, so a
            // failed migration shows which side differs.
            return new ValidationResult(false, "students(com.ralvovio.istartarabic.data.entities.StudentInfoEntity).\n"
                    + " Expected:\n" + _infoStudentInfoEntity + "\n"
                    + " Found:\n" + _existingStudentInfoEntity);
        }
        // Each later block repeats the same pattern. Its capacity also matches its own column
        // count: 3, 7, 29, 80 and 3.
        final HashMap<String, TableInfo.Column> _columnsLevelEntity = new HashMap<String, TableInfo.Column>(3);
        // true together with 1 makes level_id required and the whole primary key. If NOT NULL were
        // dropped from the CREATE statement, the column would read back as nullable and fail the
        // check.
        _columnsLevelEntity.put("level_id", new TableInfo.Column("level_id", "TEXT", true, 1, null, 1));
        _columnsLevelEntity.put("level_name", new TableInfo.Column("level_name", "TEXT", false, 0, null, 1));
        // level_order is TEXT, so sorting on it in SQL would compare strings and put "10" before
        // "9". LevelPickerAdapter parses it with toIntOrNull instead, and puts rows without a
        // number last.
        _columnsLevelEntity.put("level_order", new TableInfo.Column("level_order", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysLevelEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesLevelEntity = new HashSet<TableInfo.Index>(1);
        _indicesLevelEntity.add(new TableInfo.Index("index_levels_level_id", false, Arrays.asList("level_id"), Arrays.asList("ASC")));
        final TableInfo _infoLevelEntity = new TableInfo("levels", _columnsLevelEntity, _foreignKeysLevelEntity, _indicesLevelEntity);
        final TableInfo _existingLevelEntity = TableInfo.read(_db, "levels");
        if (! _infoLevelEntity.equals(_existingLevelEntity)) {
            return new ValidationResult(false, "levels(com.ralvovio.istartarabic.data.entities.LevelEntity).\n"
                    + " Expected:\n" + _infoLevelEntity + "\n"
                    + " Found:\n" + _existingLevelEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSubLevelEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsSubLevelEntity.put("sublevel_id", new TableInfo.Column("sublevel_id", "TEXT", true, 1, null, 1));
        // level_id links a sub-level to its level only by value. With no foreign key declared,
        // deleting a level leaves its sub-levels in place.
        _columnsSubLevelEntity.put("level_id", new TableInfo.Column("level_id", "TEXT", false, 0, null, 1));
        _columnsSubLevelEntity.put("sublevel_title", new TableInfo.Column("sublevel_title", "TEXT", false, 0, null, 1));
        _columnsSubLevelEntity.put("sublevel_status", new TableInfo.Column("sublevel_status", "TEXT", false, 0, null, 1));
        _columnsSubLevelEntity.put("sublevel_order", new TableInfo.Column("sublevel_order", "TEXT", false, 0, null, 1));
        _columnsSubLevelEntity.put("level_name", new TableInfo.Column("level_name", "TEXT", false, 0, null, 1));
        // sub_level_is_disable is free TEXT. LevelPickerAdapter hides a sub-level only when the
        // value equals "1", so "0", null or any other text counts as enabled.
        _columnsSubLevelEntity.put("sub_level_is_disable", new TableInfo.Column("sub_level_is_disable", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSubLevelEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSubLevelEntity = new HashSet<TableInfo.Index>(1);
        _indicesSubLevelEntity.add(new TableInfo.Index("index_sub_levels_sublevel_id", false, Arrays.asList("sublevel_id"), Arrays.asList("ASC")));
        final TableInfo _infoSubLevelEntity = new TableInfo("sub_levels", _columnsSubLevelEntity, _foreignKeysSubLevelEntity, _indicesSubLevelEntity);
        final TableInfo _existingSubLevelEntity = TableInfo.read(_db, "sub_levels");
        if (! _infoSubLevelEntity.equals(_existingSubLevelEntity)) {
            return new ValidationResult(false, "sub_levels(com.ralvovio.istartarabic.data.entities.SubLevelEntity).\n"
                    + " Expected:\n" + _infoSubLevelEntity + "\n"
                    + " Found:\n" + _existingSubLevelEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsChallengeEntity = new HashMap<String, TableInfo.Column>(29);
        // challenges uses a text id as its key. lessons and statistics use an INTEGER id, which
        // makes their key an alias of SQLite's rowid.
        _columnsChallengeEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChallengeEntity.put("student_id", new TableInfo.Column("student_id", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("content_id", new TableInfo.Column("content_id", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("challenge_type", new TableInfo.Column("challenge_type", "TEXT", false, 0, null, 1));
        // Flags such as is_completed and status are TEXT, and the schema places no constraint on
        // their values.
        _columnsChallengeEntity.put("is_completed", new TableInfo.Column("is_completed", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("completion_time", new TableInfo.Column("completion_time", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("addition_ts", new TableInfo.Column("addition_ts", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("task_type", new TableInfo.Column("task_type", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("serving_url", new TableInfo.Column("serving_url", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("preview_url", new TableInfo.Column("preview_url", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("coins", new TableInfo.Column("coins", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("description_en", new TableInfo.Column("description_en", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("description_ar", new TableInfo.Column("description_ar", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("video_file_name", new TableInfo.Column("video_file_name", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("book_serving_url", new TableInfo.Column("book_serving_url", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("video_serving_url", new TableInfo.Column("video_serving_url", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("worksheet_serving_url", new TableInfo.Column("worksheet_serving_url", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("vocabulary_serving_url", new TableInfo.Column("vocabulary_serving_url", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("publisher_id", new TableInfo.Column("publisher_id", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("publisher_name", new TableInfo.Column("publisher_name", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("author_id", new TableInfo.Column("author_id", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, 1));
        _columnsChallengeEntity.put("is_open_library", new TableInfo.Column("is_open_library", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChallengeEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesChallengeEntity = new HashSet<TableInfo.Index>(1);
        _indicesChallengeEntity.add(new TableInfo.Index("index_challenges_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoChallengeEntity = new TableInfo("challenges", _columnsChallengeEntity, _foreignKeysChallengeEntity, _indicesChallengeEntity);
        final TableInfo _existingChallengeEntity = TableInfo.read(_db, "challenges");
        if (! _infoChallengeEntity.equals(_existingChallengeEntity)) {
            return new ValidationResult(false, "challenges(com.ralvovio.istartarabic.data.entities.ChallengeEntity).\n"
                    + " Expected:\n" + _infoChallengeEntity + "\n"
                    + " Found:\n" + _existingChallengeEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonEntity = new HashMap<String, TableInfo.Column>(80);
        // An INTEGER PRIMARY KEY column aliases SQLite's rowid. The type string must read INTEGER
        // both here and in the CREATE statement for the check to pass.
        _columnsLessonEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLessonEntity.put("vocabulary_id", new TableInfo.Column("vocabulary_id", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("author_id", new TableInfo.Column("author_id", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("publisher_id", new TableInfo.Column("publisher_id", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("painter_id", new TableInfo.Column("painter_id", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("level_id", new TableInfo.Column("level_id", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("vocabulary_type", new TableInfo.Column("vocabulary_type", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("mauthor_id", new TableInfo.Column("mauthor_id", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("mauthor_status", new TableInfo.Column("mauthor_status", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("vocabulary_title", new TableInfo.Column("vocabulary_title", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("discription", new TableInfo.Column("discription", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("vocabulary_orientation", new TableInfo.Column("vocabulary_orientation", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("vocabulary_order", new TableInfo.Column("vocabulary_order", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("vocabulary_status", new TableInfo.Column("vocabulary_status", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("vocabulary_image", new TableInfo.Column("vocabulary_image", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("is_free_content", new TableInfo.Column("is_free_content", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("vocabulary_stars", new TableInfo.Column("vocabulary_stars", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("publish_status", new TableInfo.Column("publish_status", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("lang_vocabulary_title", new TableInfo.Column("lang_vocabulary_title", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("painter_name", new TableInfo.Column("painter_name", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("publisher_name", new TableInfo.Column("publisher_name", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("level_name", new TableInfo.Column("level_name", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("progress_status", new TableInfo.Column("progress_status", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("listen", new TableInfo.Column("listen", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("read", new TableInfo.Column("read", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("quiz", new TableInfo.Column("quiz", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("vocabulary_preview_url", new TableInfo.Column("vocabulary_preview_url", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("card_type", new TableInfo.Column("card_type", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("origin_task", new TableInfo.Column("origin_task", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("watched", new TableInfo.Column("watched", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("first_watch", new TableInfo.Column("first_watch", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("last_watch", new TableInfo.Column("last_watch", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("video_id", new TableInfo.Column("video_id", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("video_type", new TableInfo.Column("video_type", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("video_title", new TableInfo.Column("video_title", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("video_file_name", new TableInfo.Column("video_file_name", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("video_cover_image", new TableInfo.Column("video_cover_image", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("video_stars", new TableInfo.Column("video_stars", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("video_is_free", new TableInfo.Column("video_is_free", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("video_status", new TableInfo.Column("video_status", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("video_order", new TableInfo.Column("video_order", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("video_caption_file", new TableInfo.Column("video_caption_file", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("lang_video_title", new TableInfo.Column("lang_video_title", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("video_has_quiz", new TableInfo.Column("video_has_quiz", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("video_quiz_status", new TableInfo.Column("video_quiz_status", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("passed_quiz", new TableInfo.Column("passed_quiz", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("total_quiz", new TableInfo.Column("total_quiz", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("preview_url", new TableInfo.Column("preview_url", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("book_id", new TableInfo.Column("book_id", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("book_title", new TableInfo.Column("book_title", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("book_orientation", new TableInfo.Column("book_orientation", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("book_order", new TableInfo.Column("book_order", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("book_status", new TableInfo.Column("book_status", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("book_image", new TableInfo.Column("book_image", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("book_stars", new TableInfo.Column("book_stars", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("book_difficulty", new TableInfo.Column("book_difficulty", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("node_id", new TableInfo.Column("node_id", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("allow_read", new TableInfo.Column("allow_read", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("allow_listen", new TableInfo.Column("allow_listen", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("slide_count", new TableInfo.Column("slide_count", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("lang_book_title", new TableInfo.Column("lang_book_title", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("workSheet_id", new TableInfo.Column("workSheet_id", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("workSheet_name", new TableInfo.Column("workSheet_name", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("workSheet_status", new TableInfo.Column("workSheet_status", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("workSheet_file_name", new TableInfo.Column("workSheet_file_name", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("workSheet_image", new TableInfo.Column("workSheet_image", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("workSheet_order", new TableInfo.Column("workSheet_order", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("worksheet_preview_url", new TableInfo.Column("worksheet_preview_url", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("book_serving_url", new TableInfo.Column("book_serving_url", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("video_serving_url", new TableInfo.Column("video_serving_url", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("worksheet_serving_url", new TableInfo.Column("worksheet_serving_url", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("vocabulary_serving_url", new TableInfo.Column("vocabulary_serving_url", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("task_type", new TableInfo.Column("task_type", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsLessonEntity.put("is_open_library", new TableInfo.Column("is_open_library", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysLessonEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesLessonEntity = new HashSet<TableInfo.Index>(1);
        // The expected index name follows the same index_<table>_<column> form as in the other
        // tables, and it must equal the name in the CREATE INDEX statement for lessons.
        _indicesLessonEntity.add(new TableInfo.Index("index_lessons_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoLessonEntity = new TableInfo("lessons", _columnsLessonEntity, _foreignKeysLessonEntity, _indicesLessonEntity);
        final TableInfo _existingLessonEntity = TableInfo.read(_db, "lessons");
        if (! _infoLessonEntity.equals(_existingLessonEntity)) {
            return new ValidationResult(false, "lessons(com.ralvovio.istartarabic.data.entities.LessonEntity).\n"
                    + " Expected:\n" + _infoLessonEntity + "\n"
                    + " Found:\n" + _existingLessonEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsStatisticsEntity = new HashMap<String, TableInfo.Column>(3);
        // statistics uses the same rowid-aliased INTEGER key as lessons, and it is listed with
        // primary-key position 1.
        _columnsStatisticsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStatisticsEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsStatisticsEntity.put("count", new TableInfo.Column("count", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysStatisticsEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesStatisticsEntity = new HashSet<TableInfo.Index>(1);
        _indicesStatisticsEntity.add(new TableInfo.Index("index_statistics_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoStatisticsEntity = new TableInfo("statistics", _columnsStatisticsEntity, _foreignKeysStatisticsEntity, _indicesStatisticsEntity);
        final TableInfo _existingStatisticsEntity = TableInfo.read(_db, "statistics");
        if (! _infoStatisticsEntity.equals(_existingStatisticsEntity)) {
            return new ValidationResult(false, "statistics(com.ralvovio.istartarabic.data.entities.StatisticsEntity).\n"
                    + " Expected:\n" + _infoStatisticsEntity + "\n"
                    + " Found:\n" + _existingStatisticsEntity);
        }
        // Reached only when all six tables matched.
        return new ValidationResult(true, null);
    }

    /**
     * Creates the six tables, their key indices and the master table. Every statement uses IF NOT
     * EXISTS, so a second call on the same database changes nothing. An existing table with an
     * older layout is left as it is and will then fail validateSchema.
     */
    public static void createTables(SupportSQLiteDatabase mDatabase) {
        // The column list, types and NOT NULL markers here must mirror the students block in
        // validateSchema exactly.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `students` (`token` TEXT, `student_id` TEXT NOT NULL, `student_fname` TEXT, `student_lname` TEXT, `avatar_url` TEXT, `student_email` TEXT, `gender` TEXT, `stars` TEXT, `level_id` TEXT, `sublevel_id` TEXT, `student_original_level` TEXT, `class_id` TEXT, `school_id` TEXT, `student_school_id` TEXT, `student_login_name` TEXT, `password` TEXT, `student_dob` TEXT, `student_status` TEXT, `student_country_of_residence` TEXT, `student_nationality` TEXT, `student_address` TEXT, `student_mobile` TEXT, `student_is_old` TEXT, `student_preferred_lang` TEXT, `student_mother_lang` TEXT, `student_progress` TEXT, `student_video_progress` TEXT, `student_vocabulary_progress` TEXT, `student_avatar` TEXT, `student_expiry_account_ts` TEXT, `student_notice_period` TEXT, `platform` TEXT, `is_self_register` TEXT, `teacher_id` TEXT, `grade_id` TEXT, `teacher_name` TEXT, `school_name` TEXT, `school_status` TEXT, `complete_task_count` TEXT, `remaining_progress` TEXT, `task_count` TEXT, `progress` TEXT, `level_label` TEXT, `sublevel_label` TEXT, `autoLogin` INTEGER, `notificationsCount` TEXT, `student_last_login_ts` TEXT, `total_assignment_completed` TEXT, `total_assignment_uncompleted` TEXT, `total_tasks` TEXT, `total_quizzes` TEXT, `total_uints_and_open_library` TEXT, `student_level_exam` TEXT, `level_exam_url` TEXT, `level_exam_id` TEXT, `is_assessment` TEXT, `test_attr` TEXT, PRIMARY KEY(`student_id`))");
        // Each index is created right after its table, because CREATE INDEX needs the table to
        // exist.
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_students_student_id` ON `students` (`student_id`)");
        // NOT NULL on the text key matters: without it, SQLite would accept rows whose level_id is
        // NULL despite the PRIMARY KEY, and the expected layout would no longer match.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `levels` (`level_id` TEXT NOT NULL, `level_name` TEXT, `level_order` TEXT, PRIMARY KEY(`level_id`))");
        // validateSchema expects this index by its name. TableInfo.read lists only indices made by
        // CREATE INDEX, not SQLite's automatic key index, so leaving this statement out makes
        // validation fail.
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_levels_level_id` ON `levels` (`level_id`)");
        // The column order follows the sub_levels entries in validateSchema, but only names,
        // types, nullability and key positions are compared, not column positions.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `sub_levels` (`sublevel_id` TEXT NOT NULL, `level_id` TEXT, `sublevel_title` TEXT, `sublevel_status` TEXT, `sublevel_order` TEXT, `level_name` TEXT, `sub_level_is_disable` TEXT, PRIMARY KEY(`sublevel_id`))");
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_levels_sublevel_id` ON `sub_levels` (`sublevel_id`)");
        // id is TEXT NOT NULL, so challenge keys are strings. Inserting the same id twice
        // conflicts on the primary key, and the DAO's insert strategy decides how that conflict
        // ends.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `challenges` (`id` TEXT NOT NULL, `student_id` TEXT, `content_id` TEXT, `content_type` TEXT, `status` TEXT, `challenge_type` TEXT, `is_completed` TEXT, `completion_time` TEXT, `addition_ts` TEXT, `task_type` TEXT, `title` TEXT, `serving_url` TEXT, `preview_url` TEXT, `text` TEXT, `coins` TEXT, `description_en` TEXT, `description_ar` TEXT, `video_file_name` TEXT, `book_serving_url` TEXT, `video_serving_url` TEXT, `worksheet_serving_url` TEXT, `vocabulary_serving_url` TEXT, `category_id` TEXT, `category_name` TEXT, `publisher_id` TEXT, `publisher_name` TEXT, `author_id` TEXT, `author_name` TEXT, `is_open_library` TEXT, PRIMARY KEY(`id`))");
        // The index name pairs with index_challenges_id in validateSchema.
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_challenges_id` ON `challenges` (`id`)");
        // id is the only INTEGER NOT NULL column here, matching the lessons block in
        // validateSchema.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `lessons` (`id` INTEGER NOT NULL, `vocabulary_id` TEXT, `author_id` TEXT, `publisher_id` TEXT, `painter_id` TEXT, `level_id` TEXT, `vocabulary_type` TEXT, `category_id` TEXT, `mauthor_id` TEXT, `mauthor_status` TEXT, `vocabulary_title` TEXT, `discription` TEXT, `vocabulary_orientation` TEXT, `vocabulary_order` TEXT, `vocabulary_status` TEXT, `vocabulary_image` TEXT, `is_free_content` TEXT, `vocabulary_stars` TEXT, `publish_status` TEXT, `lang_vocabulary_title` TEXT, `painter_name` TEXT, `publisher_name` TEXT, `author_name` TEXT, `level_name` TEXT, `progress_status` TEXT, `listen` TEXT, `read` TEXT, `quiz` TEXT, `vocabulary_preview_url` TEXT, `card_type` TEXT, `origin_task` TEXT, `watched` TEXT, `first_watch` TEXT, `last_watch` TEXT, `video_id` TEXT, `video_type` TEXT, `video_title` TEXT, `video_file_name` TEXT, `video_cover_image` TEXT, `duration` TEXT, `video_stars` TEXT, `video_is_free` TEXT, `video_status` TEXT, `video_order` TEXT, `video_caption_file` TEXT, `lang_video_title` TEXT, `video_has_quiz` TEXT, `video_quiz_status` TEXT, `passed_quiz` TEXT, `total_quiz` TEXT, `preview_url` TEXT, `book_id` TEXT, `book_title` TEXT, `book_orientation` TEXT, `book_order` TEXT, `book_status` TEXT, `book_image` TEXT, `book_stars` TEXT, `book_difficulty` TEXT, `node_id` TEXT, `allow_read` TEXT, `allow_listen` TEXT, `slide_count` TEXT, `lang_book_title` TEXT, `category_name` TEXT, `workSheet_id` TEXT, `workSheet_name` TEXT, `workSheet_status` TEXT, `workSheet_file_name` TEXT, `workSheet_image` TEXT, `workSheet_order` TEXT, `worksheet_preview_url` TEXT, `book_serving_url` TEXT, `video_serving_url` TEXT, `worksheet_serving_url` TEXT, `vocabulary_serving_url` TEXT, `content_type` TEXT, `task_type` TEXT, `text` TEXT, `is_open_library` TEXT, PRIMARY KEY(`id`))");
        // The lessons index is created after its 80-column table and must keep the name
        // validateSchema expects.
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_id` ON `lessons` (`id`)");
        // id is the rowid alias here as well, so an insert that leaves id out gets a new rowid
        // from SQLite.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `statistics` (`id` INTEGER NOT NULL, `title` TEXT, `count` TEXT, PRIMARY KEY(`id`))");
        // This is the last entity index; the statements after it concern only Room's bookkeeping
        // table.
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_statistics_id` ON `statistics` (`id`)");
        // Unlike the entity tables, the master table has no index or validation entry.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on one fixed id keeps a single row, so repeated calls overwrite the
        // stored hash instead of adding rows.
        mDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ae80ec7a7b04dad0071fcc04228e100')");
    }
}
