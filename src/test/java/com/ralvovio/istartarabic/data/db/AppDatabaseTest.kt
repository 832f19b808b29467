/*
 * Exercises AppDatabase as a file-backed Room database opened with the app's registered
 * migrations. The tests write and read a student through the unit DAO, update one student's read
 * info, and upgrade a hand-built version-1 file to version 5. All three tests share open() and its
 * file name, so the migration test writes its file before calling open(), and Room then migrates
 * that file. The companion builds the version-1 schema as SQL strings through table(), one CREATE
 * TABLE and one index per table.
 */
package com.ralvovio.istartarabic.data.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * The Robolectric application; both getDatabasePath and Room resolve the database file against
     * it.
     */
    private val context = RuntimeEnvironment.getApplication()

    // As the app builds it (app/di/DefinitionFactory.kt), with the migrations it registers.
    private fun open() = Room.databaseBuilder(context, AppDatabase::class.java, "isa-student-db8")
        .addMigrations(*AppDatabase.MIGRATIONS).build()

    @Test
    fun studentWrittenThroughTheDaoReadsBack() = runBlocking {
        val db = open()
        val dao = db.getUnitDao()
        dao.insert(StudentInfoEntity(token = "a.b.c", student_id = "7", student_fname = "Sara", autoLogin = true, test_attr = "t"))
        // getFirstStudent is nullable; with a single inserted row it must return that row.
        val student = dao.getFirstStudent()!!
        assertEquals("7", student.student_id)
        assertEquals("Sara", student.student_fname)
        assertEquals(true, student.autoLogin)
        assertEquals("t", student.test_attr)
        db.close()
    }

    @Test
    fun readInfoUpdateChangesOnlyTheTotalsOfThatStudent() = runBlocking {
        val db = open()
        val dao = db.getUnitDao()
        dao.insert(StudentInfoEntity(student_id = "7", student_fname = "Sara", total_tasks = "1"))
        dao.updateStudentReadInfo("7", "100", "2", "3", "4", "5", "6")
        // No row has student_id 8, so this call must change nothing; if it matched every row, the
        // totals checked below would read 0.
        dao.updateStudentReadInfo("8", "0", "0", "0", "0", "0", "0")
        val s = dao.getFirstStudent()!!
        // The update's arguments map in order to last login timestamp, completed, uncompleted,
        // tasks, quizzes, then units and open library, so total_tasks goes from its inserted 1 to
        // 4 while student_fname stays as inserted.
        assertEquals(listOf("Sara", "100", "2", "3", "4", "5", "6"), listOf(s.student_fname, s.student_last_login_ts,
            s.total_assignment_completed, s.total_assignment_uncompleted, s.total_tasks, s.total_quizzes, s.total_uints_and_open_library))
        db.close()
    }

    @Test
    fun versionOneFileIsMigratedToFive() {
        // The path is the one open() names, so Room opens this pre-built file instead of creating
        // a new one; mkdirs covers a databases folder that does not exist yet.
        val file = context.getDatabasePath("isa-student-db8").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            V1_SCHEMA.forEach(v1::execSQL)
            v1.execSQL("INSERT INTO students (student_id, student_fname) VALUES ('7', 'Sara')")
            // Setting the SQLite user version to 1 makes Room treat the file as version 1 and run
            // every migration from there up.
            v1.version = 1
        }
        val db = open()
        // Reading a row forces Room to open and migrate the file, and shows the version-1 data
        // survives the migrations.
        assertEquals("Sara", runBlocking { db.getUnitDao().getFirstStudent()!!.student_fname })
        val sqlite = db.openHelper.readableDatabase
        // After migrating, Room stores the final schema version as the SQLite user version.
        assertEquals(5, sqlite.version)
        fun columns(table: String) = sqlite.query("PRAGMA table_info(`$table`)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList()
        }
        assertTrue(columns("students").containsAll(listOf("student_level_exam", "level_exam_url", "test_attr", "level_exam_id", "is_assessment")))
        assertTrue(columns("challenges").containsAll(listOf("category_id", "category_name", "publisher_id", "publisher_name", "author_id", "author_name")))
        // unit_saved exists in the version-1 file, so its absence from sqlite_master shows that a
        // migration dropped it.
        assertFalse(sqlite.query("SELECT name FROM sqlite_master WHERE name = 'unit_saved'").use { it.moveToFirst() })
        db.close()
    }

    private companion object {
        /**
         * Builds one table's statements. The key column gets keyType and NOT NULL. Every
         * space-separated name in columns becomes a TEXT column, except autoLogin, which is
         * INTEGER. A primary key and an index named index_<table>_<key> follow. For example,
         * table("statistics", "id", "INTEGER", "title count") yields CREATE TABLE `statistics`
         * (`id` INTEGER NOT NULL, `title` TEXT, `count` TEXT, PRIMARY KEY(`id`)) and CREATE INDEX
         * `index_statistics_id` ON `statistics` (`id`).
         */
        fun table(name: String, key: String, keyType: String, columns: String) = listOf(
            "CREATE TABLE `$name` (`$key` $keyType NOT NULL, " +
                columns.split(' ').joinToString { if (it == "autoLogin") "`$it` INTEGER" else "`$it` TEXT" } +
                ", PRIMARY KEY(`$key`))",
            "CREATE INDEX `index_${name}_$key` ON `$name` (`$key`)")

        // The version-1 schema: students without the level-exam columns, challenges without the
        // category/publisher/author columns, and the unit_saved table.
        val V1_SCHEMA = table("students", "student_id", "TEXT", "token student_fname student_lname avatar_url student_email gender stars level_id sublevel_id student_original_level class_id school_id student_school_id student_login_name password student_dob student_status student_country_of_residence student_nationality student_address student_mobile student_is_old student_preferred_lang student_mother_lang student_progress student_video_progress student_vocabulary_progress student_avatar student_expiry_account_ts student_notice_period platform is_self_register teacher_id grade_id teacher_name school_name school_status complete_task_count remaining_progress task_count progress level_label sublevel_label autoLogin notificationsCount student_last_login_ts total_assignment_completed total_assignment_uncompleted total_tasks total_quizzes total_uints_and_open_library") +
            table("levels", "level_id", "TEXT", "level_name level_order") +
            table("sub_levels", "sublevel_id", "TEXT", "level_id sublevel_title sublevel_status sublevel_order level_name sub_level_is_disable") +
            table("challenges", "id", "TEXT", "student_id content_id content_type status challenge_type is_completed completion_time addition_ts task_type title serving_url preview_url text coins description_en description_ar video_file_name book_serving_url video_serving_url worksheet_serving_url vocabulary_serving_url is_open_library") +
            table("lessons", "id", "INTEGER", "vocabulary_id author_id publisher_id painter_id level_id vocabulary_type category_id mauthor_id mauthor_status vocabulary_title discription vocabulary_orientation vocabulary_order vocabulary_status vocabulary_image is_free_content vocabulary_stars publish_status lang_vocabulary_title painter_name publisher_name author_name level_name progress_status listen read quiz vocabulary_preview_url card_type origin_task watched first_watch last_watch video_id video_type video_title video_file_name video_cover_image duration video_stars video_is_free video_status video_order video_caption_file lang_video_title video_has_quiz video_quiz_status passed_quiz total_quiz preview_url book_id book_title book_orientation book_order book_status book_image book_stars book_difficulty node_id allow_read allow_listen slide_count lang_book_title category_name workSheet_id workSheet_name workSheet_status workSheet_file_name workSheet_image workSheet_order worksheet_preview_url book_serving_url video_serving_url worksheet_serving_url vocabulary_serving_url content_type task_type text is_open_library") +
            table("statistics", "id", "INTEGER", "title count") +
            table("unit_saved", "id", "TEXT", "content_id student_id")
    }
}
