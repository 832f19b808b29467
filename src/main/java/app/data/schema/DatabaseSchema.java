/*
 * Groups several small adapters that share one loosely typed value (data) and one int (size), plus
 * two static helpers for a six-table SQLite schema. Depending on the constructor used, data holds
 * a bottom sheet behavior, a codec mode, a cached codec info array, a bitmap compress format, a
 * growable long array or a scratch byte buffer, and size holds the int that goes with it. Each
 * instance method casts data back to the one type it expects. createTables issues the CREATE TABLE
 * and CREATE INDEX statements and writes an identity hash into a master table. validateSchema
 * rebuilds the same table descriptions in code and compares them, table by table, with what
 * TableInfo.read finds in an open database, so the two static methods must describe the same
 * columns, keys and indexes.
 */
package app.data.schema;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;

import parsing.ParsingException;

import codec.CodecMode;
import codec.CodecSettings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import buffer.ScratchBuffer;

import dbschema.ColumnInfo;
import dbschema.IndexInfo;
import dbschema.TableInfo;

import options.TransformOptions;

import extractor.ExtractorInput;

import resource.BitmapResource;

import transcode.ResourceTranscoder;

import sqlite.SupportSQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import bytes.BytesResource;

import mediacodec.ImageEncoder;

import listener.TouchListener;

import validation.ValidationResult;

public final class DatabaseSchema implements TouchListener, ResourceTranscoder, ImageEncoder {
    /**
     * Holds whatever the constructor path supplied, and each method casts it to its own type. A
     * method called on an instance built for another role fails with ClassCastException; for
     * example, appendLong on an instance made by create() casts a CodecMode to long[].
     */
    public Object data;
    /**
     * Its meaning follows data: a bottom sheet state for hideSheet, an int for CodecSettings, a
     * codec list kind, a compression quality, the count of stored longs, or the running byte count
     * kept by readVarInt.
     */
    public int size;

    /**
     * Moves the bottom sheet held in data to the state stored in size. It ignores the view
     * argument and returns true every time.
     */
    @Override
    public final boolean hideSheet(View view) {
        ((BottomSheetBehavior)this.data).setState(this.size);
        return true;
    }

    /**
     * Delegates to the capabilities object to ask whether the feature is required; the feature
     * string is passed through unchanged.
     */
    @Override
    public final boolean hasRequiredFeature(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    /**
     * Pairs size with the codec mode in data. On an instance from create(), data is
     * CodecMode.DEFAULT and size was never set, so the result is CodecSettings(0, DEFAULT).
     */
    public final CodecSettings buildSettings() {
        return new CodecSettings(this.size, (CodecMode)this.data);
    }

    /**
     * Fills data lazily on first use and then reuses it, so this method and getCodecInfo share one
     * cached array. Before the first call, data must be null or already a MediaCodecInfo array, or
     * the cast throws.
     */
    @Override
    public final int getCodecCount() {
        // size is passed as the MediaCodecList kind, so it must hold a valid list kind before the
        // first call here or in getCodecInfo.
        if ((MediaCodecInfo[])this.data == null) {
            this.data = (new MediaCodecList(this.size)).getCodecInfos();
        }

        return ((MediaCodecInfo[])this.data).length;
    }

    /**
     * Shared by the Object constructor and setup's default branch, so that both assign data and
     * size the same way.
     */
    private void initFields(int size, Object data) {
        this.data = data;
        this.size = size;
    }

    /**
     * Unlike hasRequiredFeature, this asks whether the feature is supported. The mimeType argument
     * takes no part in the answer.
     */
    @Override
    public final boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(feature);
    }

    /**
     * A constant answer; the encoder is not inspected.
     */
    @Override
    public final boolean canEncode() {
        return true;
    }

    /**
     * Encodes the bitmap into an in-memory stream, using data as the compress format and size as
     * the quality. It then returns the bytes wrapped in a new resource.
     */
    @Override
    public final BitmapResource transcode(BitmapResource resource, TransformOptions options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) resource.get();
        // With the default setup branch this is JPEG at quality 100. Whatever int is in size goes
        // straight through as the quality argument.
        bitmap.compress((Bitmap.CompressFormat) this.data, this.size, os);
        // The input resource is recycled once its bytes are captured, so callers must not use it
        // after transcode returns.
        resource.recycle();
        return new BytesResource(os.toByteArray());
    }

    /**
     * Both arguments are ignored. The new instance has data null and size 0.
     */
    public DatabaseSchema(int first, int second) {
    }

    /**
     * Goes through setup with mode 9, which gives data CodecMode.DEFAULT and leaves size at 0.
     */
    public static DatabaseSchema create() {
        return new DatabaseSchema(9);
    }

    /**
     * Picks the role from the mode. Mode 3 gives a scratch buffer for readVarInt, 5 gives an empty
     * long list for appendLong, 9 gives CodecMode.DEFAULT, and any other value, such as 0 or 4,
     * gives JPEG at quality 100.
     */
    private void setup(int mode) {
        if (mode != 3) {
            if (mode != 5) {
                if (mode != 9) {
                    // The one branch that also sets size; data becomes the JPEG format for
                    // transcode.
                    this.initFields(100, (Object)Bitmap.CompressFormat.JPEG);
                } else {
                    // size keeps its default of 0 here, which buildSettings then passes along.
                    this.data = CodecMode.DEFAULT;
                }
            } else {
                // Starts a list with 32 empty slots and a count of 0, as the no-argument
                // constructor does.
                this.initLongs();
            }
        } else {
            // size stays 0, so readVarInt's running byte count starts from zero.
            this.data = new ScratchBuffer(8);
        }

    }

    /**
     * Chosen over the Object overload when the argument's static type is Serializable. It assigns
     * both fields the same way initFields does.
     */
    public DatabaseSchema(int size, Serializable data) {
        this.size = size;
        this.data = data;
    }

    /**
     * Used for any argument that is not statically Serializable, including null, which leaves the
     * codec cache empty for lazy filling.
     */
    public DatabaseSchema(int size, Object data) {
        this.initFields(size, data);
    }

    /**
     * Fills the same lazy cache as getCodecCount when it is empty. An index outside 0 to count
     * minus 1 throws ArrayIndexOutOfBoundsException from the array access.
     */
    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        if ((MediaCodecInfo[])this.data == null) {
            this.data = (new MediaCodecList(this.size)).getCodecInfos();
        }

        return ((MediaCodecInfo[])this.data)[index];
    }

    /**
     * The initial capacity is 32. size is not touched, so any count already stored is kept.
     */
    private void initLongs() {
        this.data = new long[32];
    }

    /**
     * Appends to a doubling array in which size is the number of values in use and data is the
     * backing store. For example, with 32 values held in a 32-slot array, the next call copies to
     * 64 slots and then writes index 32.
     */
    public final void appendLong(long value) {
        int count = this.size;
        long[] values = (long[])this.data;
        // Growth happens only when the array is exactly full. Arrays.copyOf zero-fills the new
        // upper half, and those slots stay hidden because getLong checks against size.
        if (count == values.length) {
            this.data = Arrays.copyOf(values, count * 2);
        }

        // data is read again after the possible copy so that the write lands in the current array,
        // not the old one.
        long[] grown = (long[])this.data;
        // The post-increment returns the old count as the write index and raises size by one. From
        // size 5, the value goes to index 5 and size becomes 6.
        count = this.size++;
        grown[count] = value;
    }

    /**
     * Reads a stored value by position. Valid positions run from 0 to size minus 1, whatever the
     * capacity of the backing array.
     */
    public final long getLong(int index) {
        int count = this.size;
        // The bound is the number of values appended, not the array length. With 3 values in a
        // 32-slot array, index 3 throws with the message Invalid index 3, size is 3.
        if (index < 0 || index >= count) {
            StringBuilder message = new StringBuilder("Invalid index ");
            message.append(index);
            message.append(", size is ");
            message.append(count);
            throw new IndexOutOfBoundsException(message.toString());
        } else {
            return ((long[])this.data)[index];
        }
    }

    /**
     * Routes through setup, so the mode value alone decides what data holds.
     */
    public DatabaseSchema(int mode) {
        this.setup(mode);
    }

    /**
     * Same state as mode 5: an empty 32-slot long list with size 0.
     */
    public DatabaseSchema() {
        this.initLongs();
    }

    // Reads a variable-length integer whose leading zero bits give the number of extra bytes.
    public final long readVarInt(ExtractorInput input) throws ParsingException, EOFException, InterruptedIOException {
        // Only the first byte is peeked at first, because the count of leading zero bits in it
        // tells how many more bytes belong to the number.
        input.peekFully(((ScratchBuffer)this.data).bytes, 0, 1, false);
        int firstByte = ((ScratchBuffer)this.data).bytes[0] & 255;
        // A first byte of 0 has no marker bit, so no length can be found; Long.MIN_VALUE is
        // returned in place of a value, and size is left unchanged.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        } else {
            // The mask starts at the top bit and walks right until it meets the first set bit.
            int mask = 128;

            int length;
            // length counts the zero bits before the marker. For a first byte 0x41 (0100 0001),
            // bit 128 is clear and bit 64 is set, so length is 1 and mask ends at 64.
            for(length = 0; (firstByte & mask) == 0; ++length) {
                mask >>= 1;
            }

            // Clears the marker bit so that only value bits remain. For 0x41, this gives 0x41 and
            // not 64, which is 0x01.
            firstByte &= (~mask) & 255;

            // The remaining bytes go into the scratch array right after the first byte, at offset
            // 1. With length 0 this peeks nothing and the value is the first byte without its
            // marker.
            input.peekFully(((ScratchBuffer)this.data).bytes, 1, length, false);

            // Builds the value big-endian, one byte at a time. Continuing the example, with 0x23
            // as the next byte: 0x01 shifted left 8, OR 0x23, gives 0x123, which is 291.
            for(int intValue = 0; intValue < length; ++intValue) {
                firstByte = firstByte << 8 | ((ScratchBuffer)this.data).bytes[1 + intValue] & 255;
            }

            // Adds the total encoded width, one marker byte plus length bytes, to size. The 0x41
            // 0x23 example adds 2, so size tracks how many bytes these reads have covered.
            this.size = 1 + length + this.size;
            return (long)firstByte;
        }
    }

    /**
     * Checks six tables in a fixed order: students, levels, sub_levels, challenges, lessons,
     * statistics. For each, it builds the expected TableInfo and compares it with the one read
     * from the database. It returns a failure at the first mismatch, so later tables are not read,
     * and it returns success only when all six match.
     */
    public static ValidationResult validateSchema(SupportSQLiteDatabase _db) {
        // The capacity equals the column count, 57. In every ColumnInfo the first argument is 1
        // only for the primary key column and 0 otherwise, and the last argument is true only for
        // that column, matching its NOT NULL in createTables.
        HashMap<String, ColumnInfo> _columnsStudentInfoEntity = new HashMap<String, ColumnInfo>(57);
        _columnsStudentInfoEntity.put("token", new ColumnInfo(0, 1, "token", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_id", new ColumnInfo(1, 1, "student_id", "TEXT", null, true));
        _columnsStudentInfoEntity.put("student_fname", new ColumnInfo(0, 1, "student_fname", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_lname", new ColumnInfo(0, 1, "student_lname", "TEXT", null, false));
        _columnsStudentInfoEntity.put("avatar_url", new ColumnInfo(0, 1, "avatar_url", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_email", new ColumnInfo(0, 1, "student_email", "TEXT", null, false));
        _columnsStudentInfoEntity.put("gender", new ColumnInfo(0, 1, "gender", "TEXT", null, false));
        _columnsStudentInfoEntity.put("stars", new ColumnInfo(0, 1, "stars", "TEXT", null, false));
        _columnsStudentInfoEntity.put("level_id", new ColumnInfo(0, 1, "level_id", "TEXT", null, false));
        _columnsStudentInfoEntity.put("sublevel_id", new ColumnInfo(0, 1, "sublevel_id", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_original_level", new ColumnInfo(0, 1, "student_original_level", "TEXT", null, false));
        _columnsStudentInfoEntity.put("class_id", new ColumnInfo(0, 1, "class_id", "TEXT", null, false));
        _columnsStudentInfoEntity.put("school_id", new ColumnInfo(0, 1, "school_id", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_school_id", new ColumnInfo(0, 1, "student_school_id", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_login_name", new ColumnInfo(0, 1, "student_login_name", "TEXT", null, false));
        _columnsStudentInfoEntity.put("password", new ColumnInfo(0, 1, "password", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_dob", new ColumnInfo(0, 1, "student_dob", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_status", new ColumnInfo(0, 1, "student_status", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_country_of_residence", new ColumnInfo(0, 1, "student_country_of_residence", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_nationality", new ColumnInfo(0, 1, "student_nationality", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_address", new ColumnInfo(0, 1, "student_address", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_mobile", new ColumnInfo(0, 1, "student_mobile", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_is_old", new ColumnInfo(0, 1, "student_is_old", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_preferred_lang", new ColumnInfo(0, 1, "student_preferred_lang", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_mother_lang", new ColumnInfo(0, 1, "student_mother_lang", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_progress", new ColumnInfo(0, 1, "student_progress", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_video_progress", new ColumnInfo(0, 1, "student_video_progress", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_vocabulary_progress", new ColumnInfo(0, 1, "student_vocabulary_progress", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_avatar", new ColumnInfo(0, 1, "student_avatar", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_expiry_account_ts", new ColumnInfo(0, 1, "student_expiry_account_ts", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_notice_period", new ColumnInfo(0, 1, "student_notice_period", "TEXT", null, false));
        _columnsStudentInfoEntity.put("platform", new ColumnInfo(0, 1, "platform", "TEXT", null, false));
        _columnsStudentInfoEntity.put("is_self_register", new ColumnInfo(0, 1, "is_self_register", "TEXT", null, false));
        _columnsStudentInfoEntity.put("teacher_id", new ColumnInfo(0, 1, "teacher_id", "TEXT", null, false));
        _columnsStudentInfoEntity.put("grade_id", new ColumnInfo(0, 1, "grade_id", "TEXT", null, false));
        _columnsStudentInfoEntity.put("teacher_name", new ColumnInfo(0, 1, "teacher_name", "TEXT", null, false));
        _columnsStudentInfoEntity.put("school_name", new ColumnInfo(0, 1, "school_name", "TEXT", null, false));
        _columnsStudentInfoEntity.put("school_status", new ColumnInfo(0, 1, "school_status", "TEXT", null, false));
        _columnsStudentInfoEntity.put("complete_task_count", new ColumnInfo(0, 1, "complete_task_count", "TEXT", null, false));
        _columnsStudentInfoEntity.put("remaining_progress", new ColumnInfo(0, 1, "remaining_progress", "TEXT", null, false));
        _columnsStudentInfoEntity.put("task_count", new ColumnInfo(0, 1, "task_count", "TEXT", null, false));
        _columnsStudentInfoEntity.put("progress", new ColumnInfo(0, 1, "progress", "TEXT", null, false));
        _columnsStudentInfoEntity.put("level_label", new ColumnInfo(0, 1, "level_label", "TEXT", null, false));
        _columnsStudentInfoEntity.put("sublevel_label", new ColumnInfo(0, 1, "sublevel_label", "TEXT", null, false));
        // autoLogin is the only INTEGER column in students; every other column here is TEXT, and
        // createTables must use the same types.
        _columnsStudentInfoEntity.put("autoLogin", new ColumnInfo(0, 1, "autoLogin", "INTEGER", null, false));
        _columnsStudentInfoEntity.put("notificationsCount", new ColumnInfo(0, 1, "notificationsCount", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_last_login_ts", new ColumnInfo(0, 1, "student_last_login_ts", "TEXT", null, false));
        _columnsStudentInfoEntity.put("total_assignment_completed", new ColumnInfo(0, 1, "total_assignment_completed", "TEXT", null, false));
        _columnsStudentInfoEntity.put("total_assignment_uncompleted", new ColumnInfo(0, 1, "total_assignment_uncompleted", "TEXT", null, false));
        _columnsStudentInfoEntity.put("total_tasks", new ColumnInfo(0, 1, "total_tasks", "TEXT", null, false));
        _columnsStudentInfoEntity.put("total_quizzes", new ColumnInfo(0, 1, "total_quizzes", "TEXT", null, false));
        _columnsStudentInfoEntity.put("total_uints_and_open_library", new ColumnInfo(0, 1, "total_uints_and_open_library", "TEXT", null, false));
        _columnsStudentInfoEntity.put("student_level_exam", new ColumnInfo(0, 1, "student_level_exam", "TEXT", null, false));
        _columnsStudentInfoEntity.put("level_exam_url", new ColumnInfo(0, 1, "level_exam_url", "TEXT", null, false));
        _columnsStudentInfoEntity.put("level_exam_id", new ColumnInfo(0, 1, "level_exam_id", "TEXT", null, false));
        _columnsStudentInfoEntity.put("is_assessment", new ColumnInfo(0, 1, "is_assessment", "TEXT", null, false));
        _columnsStudentInfoEntity.put("test_attr", new ColumnInfo(0, 1, "test_attr", "TEXT", null, false));
        // No foreign keys are expected, so an existing table that has any will not match.
        final HashSet _foreignKeysStudentInfoEntity = new HashSet(0);
        final HashSet<IndexInfo> _indicesStudentInfoEntity = new HashSet<IndexInfo>(1);
        // A non-unique ascending index on the primary key column; the name must match the CREATE
        // INDEX statement in createTables.
        _indicesStudentInfoEntity.add(new IndexInfo("index_students_student_id", false, Arrays.asList("student_id"), Arrays.asList("ASC")));
        final TableInfo _infoStudentInfoEntity = new TableInfo("students", _columnsStudentInfoEntity, _foreignKeysStudentInfoEntity, _indicesStudentInfoEntity);
        // Reads the live structure of the students table from the given database so that it can be
        // compared with the description built above.
        final TableInfo _existingStudentInfoEntity = TableInfo.read(_db, "students");
        // On mismatch the message shows both descriptions, expected first and then found, to show
        // where the stored table differs.
        if (! _infoStudentInfoEntity.equals(_existingStudentInfoEntity)) {
            return new ValidationResult(false, "students(com.ralvovio.istartarabic.data.entities.StudentInfoEntity).\n"
                    + " Expected:\n" + _infoStudentInfoEntity + "\n"
                    + " Found:\n" + _existingStudentInfoEntity);
        }
        // levels: three TEXT columns with level_id as the non-null primary key, checked the same
        // way as students.
        final HashMap<String, ColumnInfo> _columnsLevelEntity = new HashMap<String, ColumnInfo>(3);
        _columnsLevelEntity.put("level_id", new ColumnInfo(1, 1, "level_id", "TEXT", null, true));
        _columnsLevelEntity.put("level_name", new ColumnInfo(0, 1, "level_name", "TEXT", null, false));
        _columnsLevelEntity.put("level_order", new ColumnInfo(0, 1, "level_order", "TEXT", null, false));
        final HashSet _foreignKeysLevelEntity = new HashSet(0);
        final HashSet<IndexInfo> _indicesLevelEntity = new HashSet<IndexInfo>(1);
        _indicesLevelEntity.add(new IndexInfo("index_levels_level_id", false, Arrays.asList("level_id"), Arrays.asList("ASC")));
        final TableInfo _infoLevelEntity = new TableInfo("levels", _columnsLevelEntity, _foreignKeysLevelEntity, _indicesLevelEntity);
        final TableInfo _existingLevelEntity = TableInfo.read(_db, "levels");
        if (! _infoLevelEntity.equals(_existingLevelEntity)) {
            return new ValidationResult(false, "levels(com.ralvovio.istartarabic.data.entities.LevelEntity).\n"
                    + " Expected:\n" + _infoLevelEntity + "\n"
                    + " Found:\n" + _existingLevelEntity);
        }
        // sub_levels has seven columns. Its level_id is a plain nullable TEXT column here, with no
        // foreign key to levels.
        final HashMap<String, ColumnInfo> _columnsSubLevelEntity = new HashMap<String, ColumnInfo>(7);
        _columnsSubLevelEntity.put("sublevel_id", new ColumnInfo(1, 1, "sublevel_id", "TEXT", null, true));
        _columnsSubLevelEntity.put("level_id", new ColumnInfo(0, 1, "level_id", "TEXT", null, false));
        _columnsSubLevelEntity.put("sublevel_title", new ColumnInfo(0, 1, "sublevel_title", "TEXT", null, false));
        _columnsSubLevelEntity.put("sublevel_status", new ColumnInfo(0, 1, "sublevel_status", "TEXT", null, false));
        _columnsSubLevelEntity.put("sublevel_order", new ColumnInfo(0, 1, "sublevel_order", "TEXT", null, false));
        _columnsSubLevelEntity.put("level_name", new ColumnInfo(0, 1, "level_name", "TEXT", null, false));
        _columnsSubLevelEntity.put("sub_level_is_disable", new ColumnInfo(0, 1, "sub_level_is_disable", "TEXT", null, false));
        final HashSet _foreignKeysSubLevelEntity = new HashSet(0);
        final HashSet<IndexInfo> _indicesSubLevelEntity = new HashSet<IndexInfo>(1);
        _indicesSubLevelEntity.add(new IndexInfo("index_sub_levels_sublevel_id", false, Arrays.asList("sublevel_id"), Arrays.asList("ASC")));
        final TableInfo _infoSubLevelEntity = new TableInfo("sub_levels", _columnsSubLevelEntity, _foreignKeysSubLevelEntity, _indicesSubLevelEntity);
        final TableInfo _existingSubLevelEntity = TableInfo.read(_db, "sub_levels");
        if (! _infoSubLevelEntity.equals(_existingSubLevelEntity)) {
            return new ValidationResult(false, "sub_levels(com.ralvovio.istartarabic.data.entities.SubLevelEntity).\n"
                    + " Expected:\n" + _infoSubLevelEntity + "\n"
                    + " Found:\n" + _existingSubLevelEntity);
        }
        // challenges: 29 columns, keyed by a TEXT id.
        final HashMap<String, ColumnInfo> _columnsChallengeEntity = new HashMap<String, ColumnInfo>(29);
        _columnsChallengeEntity.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
        _columnsChallengeEntity.put("student_id", new ColumnInfo(0, 1, "student_id", "TEXT", null, false));
        _columnsChallengeEntity.put("content_id", new ColumnInfo(0, 1, "content_id", "TEXT", null, false));
        _columnsChallengeEntity.put("content_type", new ColumnInfo(0, 1, "content_type", "TEXT", null, false));
        _columnsChallengeEntity.put("status", new ColumnInfo(0, 1, "status", "TEXT", null, false));
        _columnsChallengeEntity.put("challenge_type", new ColumnInfo(0, 1, "challenge_type", "TEXT", null, false));
        _columnsChallengeEntity.put("is_completed", new ColumnInfo(0, 1, "is_completed", "TEXT", null, false));
        _columnsChallengeEntity.put("completion_time", new ColumnInfo(0, 1, "completion_time", "TEXT", null, false));
        _columnsChallengeEntity.put("addition_ts", new ColumnInfo(0, 1, "addition_ts", "TEXT", null, false));
        _columnsChallengeEntity.put("task_type", new ColumnInfo(0, 1, "task_type", "TEXT", null, false));
        _columnsChallengeEntity.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, false));
        _columnsChallengeEntity.put("serving_url", new ColumnInfo(0, 1, "serving_url", "TEXT", null, false));
        _columnsChallengeEntity.put("preview_url", new ColumnInfo(0, 1, "preview_url", "TEXT", null, false));
        _columnsChallengeEntity.put("text", new ColumnInfo(0, 1, "text", "TEXT", null, false));
        _columnsChallengeEntity.put("coins", new ColumnInfo(0, 1, "coins", "TEXT", null, false));
        _columnsChallengeEntity.put("description_en", new ColumnInfo(0, 1, "description_en", "TEXT", null, false));
        _columnsChallengeEntity.put("description_ar", new ColumnInfo(0, 1, "description_ar", "TEXT", null, false));
        _columnsChallengeEntity.put("video_file_name", new ColumnInfo(0, 1, "video_file_name", "TEXT", null, false));
        _columnsChallengeEntity.put("book_serving_url", new ColumnInfo(0, 1, "book_serving_url", "TEXT", null, false));
        _columnsChallengeEntity.put("video_serving_url", new ColumnInfo(0, 1, "video_serving_url", "TEXT", null, false));
        _columnsChallengeEntity.put("worksheet_serving_url", new ColumnInfo(0, 1, "worksheet_serving_url", "TEXT", null, false));
        _columnsChallengeEntity.put("vocabulary_serving_url", new ColumnInfo(0, 1, "vocabulary_serving_url", "TEXT", null, false));
        _columnsChallengeEntity.put("category_id", new ColumnInfo(0, 1, "category_id", "TEXT", null, false));
        _columnsChallengeEntity.put("category_name", new ColumnInfo(0, 1, "category_name", "TEXT", null, false));
        _columnsChallengeEntity.put("publisher_id", new ColumnInfo(0, 1, "publisher_id", "TEXT", null, false));
        _columnsChallengeEntity.put("publisher_name", new ColumnInfo(0, 1, "publisher_name", "TEXT", null, false));
        _columnsChallengeEntity.put("author_id", new ColumnInfo(0, 1, "author_id", "TEXT", null, false));
        _columnsChallengeEntity.put("author_name", new ColumnInfo(0, 1, "author_name", "TEXT", null, false));
        _columnsChallengeEntity.put("is_open_library", new ColumnInfo(0, 1, "is_open_library", "TEXT", null, false));
        final HashSet _foreignKeysChallengeEntity = new HashSet(0);
        final HashSet<IndexInfo> _indicesChallengeEntity = new HashSet<IndexInfo>(1);
        _indicesChallengeEntity.add(new IndexInfo("index_challenges_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoChallengeEntity = new TableInfo("challenges", _columnsChallengeEntity, _foreignKeysChallengeEntity, _indicesChallengeEntity);
        final TableInfo _existingChallengeEntity = TableInfo.read(_db, "challenges");
        if (! _infoChallengeEntity.equals(_existingChallengeEntity)) {
            return new ValidationResult(false, "challenges(com.ralvovio.istartarabic.data.entities.ChallengeEntity).\n"
                    + " Expected:\n" + _infoChallengeEntity + "\n"
                    + " Found:\n" + _existingChallengeEntity);
        }
        // lessons: 80 columns. Unlike challenges, its id key is INTEGER.
        final HashMap<String, ColumnInfo> _columnsLessonEntity = new HashMap<String, ColumnInfo>(80);
        _columnsLessonEntity.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsLessonEntity.put("vocabulary_id", new ColumnInfo(0, 1, "vocabulary_id", "TEXT", null, false));
        _columnsLessonEntity.put("author_id", new ColumnInfo(0, 1, "author_id", "TEXT", null, false));
        _columnsLessonEntity.put("publisher_id", new ColumnInfo(0, 1, "publisher_id", "TEXT", null, false));
        _columnsLessonEntity.put("painter_id", new ColumnInfo(0, 1, "painter_id", "TEXT", null, false));
        _columnsLessonEntity.put("level_id", new ColumnInfo(0, 1, "level_id", "TEXT", null, false));
        _columnsLessonEntity.put("vocabulary_type", new ColumnInfo(0, 1, "vocabulary_type", "TEXT", null, false));
        _columnsLessonEntity.put("category_id", new ColumnInfo(0, 1, "category_id", "TEXT", null, false));
        _columnsLessonEntity.put("mauthor_id", new ColumnInfo(0, 1, "mauthor_id", "TEXT", null, false));
        _columnsLessonEntity.put("mauthor_status", new ColumnInfo(0, 1, "mauthor_status", "TEXT", null, false));
        _columnsLessonEntity.put("vocabulary_title", new ColumnInfo(0, 1, "vocabulary_title", "TEXT", null, false));
        _columnsLessonEntity.put("discription", new ColumnInfo(0, 1, "discription", "TEXT", null, false));
        _columnsLessonEntity.put("vocabulary_orientation", new ColumnInfo(0, 1, "vocabulary_orientation", "TEXT", null, false));
        _columnsLessonEntity.put("vocabulary_order", new ColumnInfo(0, 1, "vocabulary_order", "TEXT", null, false));
        _columnsLessonEntity.put("vocabulary_status", new ColumnInfo(0, 1, "vocabulary_status", "TEXT", null, false));
        _columnsLessonEntity.put("vocabulary_image", new ColumnInfo(0, 1, "vocabulary_image", "TEXT", null, false));
        _columnsLessonEntity.put("is_free_content", new ColumnInfo(0, 1, "is_free_content", "TEXT", null, false));
        _columnsLessonEntity.put("vocabulary_stars", new ColumnInfo(0, 1, "vocabulary_stars", "TEXT", null, false));
        _columnsLessonEntity.put("publish_status", new ColumnInfo(0, 1, "publish_status", "TEXT", null, false));
        _columnsLessonEntity.put("lang_vocabulary_title", new ColumnInfo(0, 1, "lang_vocabulary_title", "TEXT", null, false));
        _columnsLessonEntity.put("painter_name", new ColumnInfo(0, 1, "painter_name", "TEXT", null, false));
        _columnsLessonEntity.put("publisher_name", new ColumnInfo(0, 1, "publisher_name", "TEXT", null, false));
        _columnsLessonEntity.put("author_name", new ColumnInfo(0, 1, "author_name", "TEXT", null, false));
        _columnsLessonEntity.put("level_name", new ColumnInfo(0, 1, "level_name", "TEXT", null, false));
        _columnsLessonEntity.put("progress_status", new ColumnInfo(0, 1, "progress_status", "TEXT", null, false));
        _columnsLessonEntity.put("listen", new ColumnInfo(0, 1, "listen", "TEXT", null, false));
        _columnsLessonEntity.put("read", new ColumnInfo(0, 1, "read", "TEXT", null, false));
        _columnsLessonEntity.put("quiz", new ColumnInfo(0, 1, "quiz", "TEXT", null, false));
        _columnsLessonEntity.put("vocabulary_preview_url", new ColumnInfo(0, 1, "vocabulary_preview_url", "TEXT", null, false));
        _columnsLessonEntity.put("card_type", new ColumnInfo(0, 1, "card_type", "TEXT", null, false));
        _columnsLessonEntity.put("origin_task", new ColumnInfo(0, 1, "origin_task", "TEXT", null, false));
        _columnsLessonEntity.put("watched", new ColumnInfo(0, 1, "watched", "TEXT", null, false));
        _columnsLessonEntity.put("first_watch", new ColumnInfo(0, 1, "first_watch", "TEXT", null, false));
        _columnsLessonEntity.put("last_watch", new ColumnInfo(0, 1, "last_watch", "TEXT", null, false));
        _columnsLessonEntity.put("video_id", new ColumnInfo(0, 1, "video_id", "TEXT", null, false));
        _columnsLessonEntity.put("video_type", new ColumnInfo(0, 1, "video_type", "TEXT", null, false));
        _columnsLessonEntity.put("video_title", new ColumnInfo(0, 1, "video_title", "TEXT", null, false));
        _columnsLessonEntity.put("video_file_name", new ColumnInfo(0, 1, "video_file_name", "TEXT", null, false));
        _columnsLessonEntity.put("video_cover_image", new ColumnInfo(0, 1, "video_cover_image", "TEXT", null, false));
        _columnsLessonEntity.put("duration", new ColumnInfo(0, 1, "duration", "TEXT", null, false));
        _columnsLessonEntity.put("video_stars", new ColumnInfo(0, 1, "video_stars", "TEXT", null, false));
        _columnsLessonEntity.put("video_is_free", new ColumnInfo(0, 1, "video_is_free", "TEXT", null, false));
        _columnsLessonEntity.put("video_status", new ColumnInfo(0, 1, "video_status", "TEXT", null, false));
        _columnsLessonEntity.put("video_order", new ColumnInfo(0, 1, "video_order", "TEXT", null, false));
        _columnsLessonEntity.put("video_caption_file", new ColumnInfo(0, 1, "video_caption_file", "TEXT", null, false));
        _columnsLessonEntity.put("lang_video_title", new ColumnInfo(0, 1, "lang_video_title", "TEXT", null, false));
        _columnsLessonEntity.put("video_has_quiz", new ColumnInfo(0, 1, "video_has_quiz", "TEXT", null, false));
        _columnsLessonEntity.put("video_quiz_status", new ColumnInfo(0, 1, "video_quiz_status", "TEXT", null, false));
        _columnsLessonEntity.put("passed_quiz", new ColumnInfo(0, 1, "passed_quiz", "TEXT", null, false));
        _columnsLessonEntity.put("total_quiz", new ColumnInfo(0, 1, "total_quiz", "TEXT", null, false));
        _columnsLessonEntity.put("preview_url", new ColumnInfo(0, 1, "preview_url", "TEXT", null, false));
        _columnsLessonEntity.put("book_id", new ColumnInfo(0, 1, "book_id", "TEXT", null, false));
        _columnsLessonEntity.put("book_title", new ColumnInfo(0, 1, "book_title", "TEXT", null, false));
        _columnsLessonEntity.put("book_orientation", new ColumnInfo(0, 1, "book_orientation", "TEXT", null, false));
        _columnsLessonEntity.put("book_order", new ColumnInfo(0, 1, "book_order", "TEXT", null, false));
        _columnsLessonEntity.put("book_status", new ColumnInfo(0, 1, "book_status", "TEXT", null, false));
        _columnsLessonEntity.put("book_image", new ColumnInfo(0, 1, "book_image", "TEXT", null, false));
        _columnsLessonEntity.put("book_stars", new ColumnInfo(0, 1, "book_stars", "TEXT", null, false));
        _columnsLessonEntity.put("book_difficulty", new ColumnInfo(0, 1, "book_difficulty", "TEXT", null, false));
        _columnsLessonEntity.put("node_id", new ColumnInfo(0, 1, "node_id", "TEXT", null, false));
        _columnsLessonEntity.put("allow_read", new ColumnInfo(0, 1, "allow_read", "TEXT", null, false));
        _columnsLessonEntity.put("allow_listen", new ColumnInfo(0, 1, "allow_listen", "TEXT", null, false));
        _columnsLessonEntity.put("slide_count", new ColumnInfo(0, 1, "slide_count", "TEXT", null, false));
        _columnsLessonEntity.put("lang_book_title", new ColumnInfo(0, 1, "lang_book_title", "TEXT", null, false));
        _columnsLessonEntity.put("category_name", new ColumnInfo(0, 1, "category_name", "TEXT", null, false));
        _columnsLessonEntity.put("workSheet_id", new ColumnInfo(0, 1, "workSheet_id", "TEXT", null, false));
        _columnsLessonEntity.put("workSheet_name", new ColumnInfo(0, 1, "workSheet_name", "TEXT", null, false));
        _columnsLessonEntity.put("workSheet_status", new ColumnInfo(0, 1, "workSheet_status", "TEXT", null, false));
        _columnsLessonEntity.put("workSheet_file_name", new ColumnInfo(0, 1, "workSheet_file_name", "TEXT", null, false));
        _columnsLessonEntity.put("workSheet_image", new ColumnInfo(0, 1, "workSheet_image", "TEXT", null, false));
        _columnsLessonEntity.put("workSheet_order", new ColumnInfo(0, 1, "workSheet_order", "TEXT", null, false));
        _columnsLessonEntity.put("worksheet_preview_url", new ColumnInfo(0, 1, "worksheet_preview_url", "TEXT", null, false));
        _columnsLessonEntity.put("book_serving_url", new ColumnInfo(0, 1, "book_serving_url", "TEXT", null, false));
        _columnsLessonEntity.put("video_serving_url", new ColumnInfo(0, 1, "video_serving_url", "TEXT", null, false));
        _columnsLessonEntity.put("worksheet_serving_url", new ColumnInfo(0, 1, "worksheet_serving_url", "TEXT", null, false));
        _columnsLessonEntity.put("vocabulary_serving_url", new ColumnInfo(0, 1, "vocabulary_serving_url", "TEXT", null, false));
        _columnsLessonEntity.put("content_type", new ColumnInfo(0, 1, "content_type", "TEXT", null, false));
        _columnsLessonEntity.put("task_type", new ColumnInfo(0, 1, "task_type", "TEXT", null, false));
        _columnsLessonEntity.put("text", new ColumnInfo(0, 1, "text", "TEXT", null, false));
        _columnsLessonEntity.put("is_open_library", new ColumnInfo(0, 1, "is_open_library", "TEXT", null, false));
        final HashSet _foreignKeysLessonEntity = new HashSet(0);
        final HashSet<IndexInfo> _indicesLessonEntity = new HashSet<IndexInfo>(1);
        _indicesLessonEntity.add(new IndexInfo("index_lessons_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoLessonEntity = new TableInfo("lessons", _columnsLessonEntity, _foreignKeysLessonEntity, _indicesLessonEntity);
        final TableInfo _existingLessonEntity = TableInfo.read(_db, "lessons");
        if (! _infoLessonEntity.equals(_existingLessonEntity)) {
            return new ValidationResult(false, "lessons(com.ralvovio.istartarabic.data.entities.LessonEntity).\n"
                    + " Expected:\n" + _infoLessonEntity + "\n"
                    + " Found:\n" + _existingLessonEntity);
        }
        // statistics: an INTEGER id key plus title and count, both stored as TEXT.
        final HashMap<String, ColumnInfo> _columnsStatisticsEntity = new HashMap<String, ColumnInfo>(3);
        _columnsStatisticsEntity.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsStatisticsEntity.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, false));
        _columnsStatisticsEntity.put("count", new ColumnInfo(0, 1, "count", "TEXT", null, false));
        final HashSet _foreignKeysStatisticsEntity = new HashSet(0);
        final HashSet<IndexInfo> _indicesStatisticsEntity = new HashSet<IndexInfo>(1);
        _indicesStatisticsEntity.add(new IndexInfo("index_statistics_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoStatisticsEntity = new TableInfo("statistics", _columnsStatisticsEntity, _foreignKeysStatisticsEntity, _indicesStatisticsEntity);
        final TableInfo _existingStatisticsEntity = TableInfo.read(_db, "statistics");
        if (! _infoStatisticsEntity.equals(_existingStatisticsEntity)) {
            return new ValidationResult(false, "statistics(com.ralvovio.istartarabic.data.entities.StatisticsEntity).\n"
                    + " Expected:\n" + _infoStatisticsEntity + "\n"
                    + " Found:\n" + _existingStatisticsEntity);
        }
        // Reached only when all six tables matched. The message is null because there is nothing
        // to report.
        return new ValidationResult(true, null);
    }

    /**
     * Creates each table with IF NOT EXISTS, so calling it on a database that already has the
     * tables neither fails nor changes them. Every column type, NOT NULL flag, primary key and
     * index here mirrors a description in validateSchema, and a change on one side must be copied
     * to the other.
     */
    public static void createTables(SupportSQLiteDatabase mDatabase) {
        // student_id is the only NOT NULL column and the primary key. All other columns allow
        // null, which matches the false flags in validateSchema.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `students` (`token` TEXT, `student_id` TEXT NOT NULL, `student_fname` TEXT, `student_lname` TEXT, `avatar_url` TEXT, `student_email` TEXT, `gender` TEXT, `stars` TEXT, `level_id` TEXT, `sublevel_id` TEXT, `student_original_level` TEXT, `class_id` TEXT, `school_id` TEXT, `student_school_id` TEXT, `student_login_name` TEXT, `password` TEXT, `student_dob` TEXT, `student_status` TEXT, `student_country_of_residence` TEXT, `student_nationality` TEXT, `student_address` TEXT, `student_mobile` TEXT, `student_is_old` TEXT, `student_preferred_lang` TEXT, `student_mother_lang` TEXT, `student_progress` TEXT, `student_video_progress` TEXT, `student_vocabulary_progress` TEXT, `student_avatar` TEXT, `student_expiry_account_ts` TEXT, `student_notice_period` TEXT, `platform` TEXT, `is_self_register` TEXT, `teacher_id` TEXT, `grade_id` TEXT, `teacher_name` TEXT, `school_name` TEXT, `school_status` TEXT, `complete_task_count` TEXT, `remaining_progress` TEXT, `task_count` TEXT, `progress` TEXT, `level_label` TEXT, `sublevel_label` TEXT, `autoLogin` INTEGER, `notificationsCount` TEXT, `student_last_login_ts` TEXT, `total_assignment_completed` TEXT, `total_assignment_uncompleted` TEXT, `total_tasks` TEXT, `total_quizzes` TEXT, `total_uints_and_open_library` TEXT, `student_level_exam` TEXT, `level_exam_url` TEXT, `level_exam_id` TEXT, `is_assessment` TEXT, `test_attr` TEXT, PRIMARY KEY(`student_id`))");
        // Each index follows its own table, so the table it names already exists when the index is
        // created.
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_students_student_id` ON `students` (`student_id`)");
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `levels` (`level_id` TEXT NOT NULL, `level_name` TEXT, `level_order` TEXT, PRIMARY KEY(`level_id`))");
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_levels_level_id` ON `levels` (`level_id`)");
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `sub_levels` (`sublevel_id` TEXT NOT NULL, `level_id` TEXT, `sublevel_title` TEXT, `sublevel_status` TEXT, `sublevel_order` TEXT, `level_name` TEXT, `sub_level_is_disable` TEXT, PRIMARY KEY(`sublevel_id`))");
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_levels_sublevel_id` ON `sub_levels` (`sublevel_id`)");
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `challenges` (`id` TEXT NOT NULL, `student_id` TEXT, `content_id` TEXT, `content_type` TEXT, `status` TEXT, `challenge_type` TEXT, `is_completed` TEXT, `completion_time` TEXT, `addition_ts` TEXT, `task_type` TEXT, `title` TEXT, `serving_url` TEXT, `preview_url` TEXT, `text` TEXT, `coins` TEXT, `description_en` TEXT, `description_ar` TEXT, `video_file_name` TEXT, `book_serving_url` TEXT, `video_serving_url` TEXT, `worksheet_serving_url` TEXT, `vocabulary_serving_url` TEXT, `category_id` TEXT, `category_name` TEXT, `publisher_id` TEXT, `publisher_name` TEXT, `author_id` TEXT, `author_name` TEXT, `is_open_library` TEXT, PRIMARY KEY(`id`))");
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_challenges_id` ON `challenges` (`id`)");
        // The lessons table is keyed by an INTEGER id, unlike the TEXT keys of students, levels,
        // sub_levels and challenges.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `lessons` (`id` INTEGER NOT NULL, `vocabulary_id` TEXT, `author_id` TEXT, `publisher_id` TEXT, `painter_id` TEXT, `level_id` TEXT, `vocabulary_type` TEXT, `category_id` TEXT, `mauthor_id` TEXT, `mauthor_status` TEXT, `vocabulary_title` TEXT, `discription` TEXT, `vocabulary_orientation` TEXT, `vocabulary_order` TEXT, `vocabulary_status` TEXT, `vocabulary_image` TEXT, `is_free_content` TEXT, `vocabulary_stars` TEXT, `publish_status` TEXT, `lang_vocabulary_title` TEXT, `painter_name` TEXT, `publisher_name` TEXT, `author_name` TEXT, `level_name` TEXT, `progress_status` TEXT, `listen` TEXT, `read` TEXT, `quiz` TEXT, `vocabulary_preview_url` TEXT, `card_type` TEXT, `origin_task` TEXT, `watched` TEXT, `first_watch` TEXT, `last_watch` TEXT, `video_id` TEXT, `video_type` TEXT, `video_title` TEXT, `video_file_name` TEXT, `video_cover_image` TEXT, `duration` TEXT, `video_stars` TEXT, `video_is_free` TEXT, `video_status` TEXT, `video_order` TEXT, `video_caption_file` TEXT, `lang_video_title` TEXT, `video_has_quiz` TEXT, `video_quiz_status` TEXT, `passed_quiz` TEXT, `total_quiz` TEXT, `preview_url` TEXT, `book_id` TEXT, `book_title` TEXT, `book_orientation` TEXT, `book_order` TEXT, `book_status` TEXT, `book_image` TEXT, `book_stars` TEXT, `book_difficulty` TEXT, `node_id` TEXT, `allow_read` TEXT, `allow_listen` TEXT, `slide_count` TEXT, `lang_book_title` TEXT, `category_name` TEXT, `workSheet_id` TEXT, `workSheet_name` TEXT, `workSheet_status` TEXT, `workSheet_file_name` TEXT, `workSheet_image` TEXT, `workSheet_order` TEXT, `worksheet_preview_url` TEXT, `book_serving_url` TEXT, `video_serving_url` TEXT, `worksheet_serving_url` TEXT, `vocabulary_serving_url` TEXT, `content_type` TEXT, `task_type` TEXT, `text` TEXT, `is_open_library` TEXT, PRIMARY KEY(`id`))");
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_lessons_id` ON `lessons` (`id`)");
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `statistics` (`id` INTEGER NOT NULL, `title` TEXT, `count` TEXT, PRIMARY KEY(`id`))");
        mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_statistics_id` ON `statistics` (`id`)");
        // A small key and hash table, separate from the six data tables and not checked by
        // validateSchema.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so repeated calls overwrite the
        // stored hash instead of adding rows.
        mDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ae80ec7a7b04dad0071fcc04228e100')");
    }
}
