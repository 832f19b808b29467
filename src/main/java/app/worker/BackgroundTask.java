/*
 * Wraps database jobs as Callable tasks. Each task holds an owner object, an integer kind and one
 * input, and call() dispatches on kind. Read kinds run a RoomSQLiteQuery through DBUtil.query on
 * the owner's database and map the cursor to a ChallengeEntity, a LessonEntity, a list of
 * StatisticsEntity or a SubLevelEntity. Write kinds go to runDatabaseWrite, which either deletes
 * by id or inserts an entity inside a transaction and then returns Unit.INSTANCE. Tasks share
 * nothing except the owner's database, its prepared delete statements and its insert adapters.
 * Releasing the query depends on kind: kind 10 does it at the end of call(), while kinds 4, 5 and
 * 8 leave it to finalize().
 */
package app.worker;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvovio.istartarabic.data.entities.ChallengeEntity;
import com.ralvovio.istartarabic.data.entities.LessonEntity;
import com.ralvovio.istartarabic.data.entities.LevelEntity;
import com.ralvovio.istartarabic.data.entities.StatisticsEntity;
import com.ralvovio.istartarabic.data.entities.SubLevelEntity;

import app.data.dao.ChallengeDao;
import app.data.dao.LessonDao;
import app.data.dao.LevelDao;
import app.data.dao.StatisticsDao;
import app.data.dao.SubLevelStore;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one of several jobs, chosen by {@code kind}, on {@code owner} with {@code input}.
 */
public final class BackgroundTask implements Callable {

    /**
     * Selects the job and fixes the types that owner and input must have. 4, 5 and 8:
     * ChallengeDao, LessonDao or StatisticsDao with a RoomSQLiteQuery. 6: LevelDao with a String id. 7:
     * LevelDao with a LevelEntity. 9: SubLevelStore with a String id. 10: SubLevelStore with a
     * RoomSQLiteQuery. Any other value: SubLevelStore with a SubLevelEntity.
     */
    public final int kind;

    /**
     * Both fields are final and set once in the constructor. Their runtime types must match what
     * kind expects, because each branch casts them without checking. input is a RoomSQLiteQuery, a
     * String id or an entity, and owner is the object whose database and statements the job uses.
     */
    public final Object input, owner;

    /**
     * Nothing is checked here. A kind that does not fit the owner or input only fails when call()
     * or runDatabaseWrite() casts them, which throws ClassCastException. The task can therefore be
     * built on one thread and run later on another.
     */
    public BackgroundTask(Object owner, int kind, Object input) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
    }

    /**
     * Performs the write for kinds 6, 7 and 9, and for any kind that call() does not list. It
     * always returns Unit.INSTANCE; a failed write shows up only as a thrown exception.
     */
    public final Unit runDatabaseWrite() {
        // Unit.INSTANCE is fixed before the switch, so every branch returns the same value. Only a
        // thrown exception tells the caller that a write did not happen.
        Unit result = Unit.INSTANCE;
        String id;
        Object input;
        // Reads the fields into locals once. Each branch can then cast the same references without
        // touching the fields again.
        final Object owner = this.owner;
        final int kind = this.kind;
        input = this.input;
        // The switch lists only 6, 7 and 9. Every other kind falls into default, including 4, 5, 8
        // and 10 if this public method is called directly. Default casts owner to SubLevelStore
        // and input to SubLevelEntity, so a kind-4 task whose owner is a ChallengeDao would throw
        // ClassCastException there.
        switch (kind) {
            case 6:
                // acquire() takes the statement from deleteByIdQuery, which belongs to the
                // LevelDao. The same object must receive it back in release() below.
                SupportSQLiteStatement sqLiteStatement = ((LevelDao) owner).deleteByIdQuery.acquire();
                // A non-String input throws ClassCastException here, after the statement has been
                // acquired. A null input passes the cast and is handled just below.
                id = (String) input;
                // A null id binds SQL NULL to placeholder 1 instead of calling bindString, which
                // takes no null. The delete then runs with NULL as its argument.
                if (id == null) {
                    sqLiteStatement.bindNull(1);
                } else {
                    sqLiteStatement.bindString(1, id);
                }


                // The inner finally guarantees endTransaction() after beginTransaction(), whether or
                // not the update throws, and setTransactionSuccessful() is reached only when it returns normally. The outer
                // finally hands the statement back to deleteByIdQuery on every path once it has
                // been bound.
                try {
                    ((LevelDao) owner).database.beginTransaction();
                    try {
                        // executeUpdateDelete() returns the number of rows affected, and that
                        // count is discarded. Deleting an id that matches no row (a count of 0)
                        // still completes the transaction normally.
                        sqLiteStatement.executeUpdateDelete();
                        ((LevelDao) owner).database.setTransactionSuccessful();
                    } finally {
                        ((LevelDao) owner).database.endTransaction();
                    }
                } finally {
                    ((LevelDao) owner).deleteByIdQuery.release(sqLiteStatement);
                }
                // Without this break, control would fall into case 7 and cast the String id to
                // LevelEntity.
                break;
            // Same pattern without a statement: setTransactionSuccessful() runs only if the insert
            // returns normally, and endTransaction() always runs.
            case 7:
                ((LevelDao) owner).database.beginTransaction();
                // The insert goes through the LevelDao's insertAdapter. Its conflict handling is
                // whatever that adapter was built with, and it is not chosen here.
                try {
                    ((LevelDao) owner).insertAdapter.insert((LevelEntity) input);
                    ((LevelDao) owner).database.setTransactionSuccessful();
                } finally {
                    ((LevelDao) owner).database.endTransaction();
                }
                // Ends kind 7 so the insert does not continue into the sub-level delete of case 9.
                break;
            // Mirrors case 6 exactly, but every call goes through the SubLevelStore: its
            // deleteByIdStatement, its database and its release. Mixing owners between acquire and
            // release would return a statement to a store that did not hand it out.
            case 9:
                SupportSQLiteStatement subLevelStatement = ((SubLevelStore) owner).deleteByIdStatement.acquire();
                id = (String) input;
                // As in case 6, a null id is bound as SQL NULL at placeholder 1 rather than passed
                // to bindString.
                if (id == null) {
                    subLevelStatement.bindNull(1);
                } else {
                    subLevelStatement.bindString(1, id);
                }
                // The outer try starts only after binding. From here on, release() runs whether
                // the transaction commits, is rolled back or throws.
                try {
                    ((SubLevelStore) owner).database.beginTransaction();
                    try {
                        // As in case 6, the row count is ignored. The transaction is marked
                        // successful whenever the statement returns without throwing.
                        subLevelStatement.executeUpdateDelete();
                        ((SubLevelStore) owner).database.setTransactionSuccessful();
                    } finally {
                        ((SubLevelStore) owner).database.endTransaction();
                    }
                } finally {
                    ((SubLevelStore) owner).deleteByIdStatement.release(subLevelStatement);
                }
                break;

            // Reached for any kind other than 6, 7 and 9. It inserts input as a SubLevelEntity
            // through the store's insertAdapter, under the same begin, mark-successful, end
            // pattern as case 7.
            default:
                ((SubLevelStore) owner).database.beginTransaction();
                try {
                    ((SubLevelStore) owner).insertAdapter.insert((SubLevelEntity) input);
                    ((SubLevelStore) owner).database.setTransactionSuccessful();
                } finally {
                    ((SubLevelStore) owner).database.endTransaction();
                }
                // This is the last branch, so the break only leaves the switch and continues to
                // the shared return.
                break;
        }
        // All four branches end here with the same Unit.INSTANCE, so a delete and an insert look
        // the same to the caller.
        return result;
    }

    /**
     * Computes a result, or throws an exception if unable to do so.
     *
     * @return computed result
     */
    @Override
    public final Object call() {

        // result stays null for kind 4 when the query has no rows, and that null is what it
        // returns.
        Object result = null;
        // The fields are copied to locals, as in runDatabaseWrite. Every branch then casts the
        // same owner and input values.
        final Object owner = this.owner;

        final int kind = this.kind;
        final Object input = this.input;
        // Read kinds 4, 5, 8 and 10 return directly from inside their try blocks, so the switch
        // never falls through between them. Kinds 6, 7 and 9 and any unlisted kind all end in
        // runDatabaseWrite() and return Unit.INSTANCE.
        switch (kind) {
            // Returns at most one ChallengeEntity, or null. The query in input must produce at
            // least 29 columns in the order the constructor expects, because columns are read by
            // position 0 to 28, not by name.
            case 4:
                final RoomSQLiteQuery challengeQuery = (RoomSQLiteQuery) input;
                // Runs the query on the ChallengeDao's database. The false flag and the null last
                // argument are passed unchanged to DBUtil.query, so no cancellation signal is
                // supplied.
                final Cursor challengeCursor = DBUtil.query(((ChallengeDao) owner).database, challengeQuery, false, null);
                try {
                    // Only the first row is mapped. If the query returns three rows, the second
                    // and third are never read, and an empty cursor leaves result null.
                    if (challengeCursor.moveToFirst()) {

                        // Each column starts as null and is read only when the cursor reports it
                        // non-NULL. A NULL in column 5, for example, reaches the constructor as a
                        // null String.
                        String column0 = null;
                        if (!challengeCursor.isNull(0)) {
                            column0 = challengeCursor.getString(0);
                        }
                        String column1 = null;
                        if (!challengeCursor.isNull(1)) {
                            column1 = challengeCursor.getString(1);
                        }
                        String column2 = null;
                        if (!challengeCursor.isNull(2)) {
                            column2 = challengeCursor.getString(2);
                        }
                        String column3 = null;
                        if (!challengeCursor.isNull(3)) {
                            column3 = challengeCursor.getString(3);
                        }
                        String column4 = null;
                        if (!challengeCursor.isNull(4)) {
                            column4 = challengeCursor.getString(4);
                        }
                        String column5 = null;
                        if (!challengeCursor.isNull(5)) {
                            column5 = challengeCursor.getString(5);
                        }
                        String column6 = null;
                        if (!challengeCursor.isNull(6)) {
                            column6 = challengeCursor.getString(6);
                        }
                        String column7 = null;
                        if (!challengeCursor.isNull(7)) {
                            column7 = challengeCursor.getString(7);
                        }
                        String column8 = null;
                        if (!challengeCursor.isNull(8)) {
                            column8 = challengeCursor.getString(8);
                        }
                        String column9 = null;
                        if (!challengeCursor.isNull(9)) {
                            column9 = challengeCursor.getString(9);
                        }
                        String column10 = null;
                        if (!challengeCursor.isNull(10)) {
                            column10 = challengeCursor.getString(10);
                        }
                        String column11 = null;
                        if (!challengeCursor.isNull(11)) {
                            column11 = challengeCursor.getString(11);
                        }
                        String column12 = null;
                        if (!challengeCursor.isNull(12)) {
                            column12 = challengeCursor.getString(12);
                        }
                        String column13 = null;
                        if (!challengeCursor.isNull(13)) {
                            column13 = challengeCursor.getString(13);
                        }
                        String column14 = null;
                        if (!challengeCursor.isNull(14)) {
                            column14 = challengeCursor.getString(14);
                        }
                        String column15 = null;
                        if (!challengeCursor.isNull(15)) {
                            column15 = challengeCursor.getString(15);
                        }
                        String column16 = null;
                        if (!challengeCursor.isNull(16)) {
                            column16 = challengeCursor.getString(16);
                        }
                        String column17 = null;
                        if (!challengeCursor.isNull(17)) {
                            column17 = challengeCursor.getString(17);
                        }
                        String column18 = null;
                        if (!challengeCursor.isNull(18)) {
                            column18 = challengeCursor.getString(18);
                        }
                        String column19 = null;
                        if (!challengeCursor.isNull(19)) {
                            column19 = challengeCursor.getString(19);
                        }
                        String column20 = null;
                        if (!challengeCursor.isNull(20)) {
                            column20 = challengeCursor.getString(20);
                        }
                        String column21 = null;
                        if (!challengeCursor.isNull(21)) {
                            column21 = challengeCursor.getString(21);
                        }
                        String column22 = null;
                        if (!challengeCursor.isNull(22)) {
                            column22 = challengeCursor.getString(22);
                        }
                        String column23 = null;
                        if (!challengeCursor.isNull(23)) {
                            column23 = challengeCursor.getString(23);
                        }
                        String column24 = null;
                        if (!challengeCursor.isNull(24)) {
                            column24 = challengeCursor.getString(24);
                        }
                        String column25 = null;
                        if (!challengeCursor.isNull(25)) {
                            column25 = challengeCursor.getString(25);
                        }
                        String column26 = null;
                        if (!challengeCursor.isNull(26)) {
                            column26 = challengeCursor.getString(26);
                        }
                        String column27 = null;
                        if (!challengeCursor.isNull(27)) {
                            column27 = challengeCursor.getString(27);
                        }
                        String column28 = null;
                        if (!challengeCursor.isNull(28)) {
                            column28 = challengeCursor.getString(28);
                        }

                        // Passes the 29 values in column order, 0 through 28. Adding, removing or
                        // reordering a column in the query shifts every later argument, with no
                        // error raised.
                        result = new ChallengeEntity(column0, column1, column2, column3, column4, column5, column6, column7, column8, column9, column10, column11, column12, column13, column14, column15, column16, column17, column18, column19, column20, column21, column22, column23, column24, column25, column26, column27, column28);
                    }
                    // The return sits inside try, so the finally below closes the cursor before
                    // the caller receives the entity. The entity holds plain Strings already
                    // copied out of the cursor.
                    return result;
                } finally {
                    // Closes the cursor on every path, including an exception from any getString.
                    // The query itself stays unreleased until finalize().
                    challengeCursor.close();
                }

            // Like kind 4, but for a LessonEntity built from 80 positional columns, 0 through 79.
            // Again, only the first row is used.
            case 5:
                final RoomSQLiteQuery lessonQuery = (RoomSQLiteQuery) input;
                Cursor lessonCursor = DBUtil.query(((LessonDao) owner).database, lessonQuery, false, null);

                try {
                    LessonEntity lessonEntity;
                    // An empty cursor takes the else branch, so the method returns null rather
                    // than throwing.
                    if (lessonCursor.moveToFirst()) {
                        // Column 0 is read with getInt and, unlike every other column here, has no
                        // isNull check. It is the only non-String argument to LessonEntity.
                        int column0 = lessonCursor.getInt(0);

                        // Columns 1 through 79 follow the same null-checked String pattern as kind
                        // 4. That gives 79 Strings plus the int at column 0: 80 constructor
                        // arguments.
                        String column1 = null;
                        if (!lessonCursor.isNull(1)) {
                            column1 = lessonCursor.getString(1);
                        }
                        String column2 = null;
                        if (!lessonCursor.isNull(2)) {
                            column2 = lessonCursor.getString(2);
                        }
                        String column3 = null;
                        if (!lessonCursor.isNull(3)) {
                            column3 = lessonCursor.getString(3);
                        }
                        String column4 = null;
                        if (!lessonCursor.isNull(4)) {
                            column4 = lessonCursor.getString(4);
                        }
                        String column5 = null;
                        if (!lessonCursor.isNull(5)) {
                            column5 = lessonCursor.getString(5);
                        }
                        String column6 = null;
                        if (!lessonCursor.isNull(6)) {
                            column6 = lessonCursor.getString(6);
                        }
                        String column7 = null;
                        if (!lessonCursor.isNull(7)) {
                            column7 = lessonCursor.getString(7);
                        }
                        String column8 = null;
                        if (!lessonCursor.isNull(8)) {
                            column8 = lessonCursor.getString(8);
                        }
                        String column9 = null;
                        if (!lessonCursor.isNull(9)) {
                            column9 = lessonCursor.getString(9);
                        }
                        String column10 = null;
                        if (!lessonCursor.isNull(10)) {
                            column10 = lessonCursor.getString(10);
                        }
                        String column11 = null;
                        if (!lessonCursor.isNull(11)) {
                            column11 = lessonCursor.getString(11);
                        }
                        String column12 = null;
                        if (!lessonCursor.isNull(12)) {
                            column12 = lessonCursor.getString(12);
                        }
                        String column13 = null;
                        if (!lessonCursor.isNull(13)) {
                            column13 = lessonCursor.getString(13);
                        }
                        String column14 = null;
                        if (!lessonCursor.isNull(14)) {
                            column14 = lessonCursor.getString(14);
                        }
                        String column15 = null;
                        if (!lessonCursor.isNull(15)) {
                            column15 = lessonCursor.getString(15);
                        }
                        String column16 = null;
                        if (!lessonCursor.isNull(16)) {
                            column16 = lessonCursor.getString(16);
                        }
                        String column17 = null;
                        if (!lessonCursor.isNull(17)) {
                            column17 = lessonCursor.getString(17);
                        }
                        String column18 = null;
                        if (!lessonCursor.isNull(18)) {
                            column18 = lessonCursor.getString(18);
                        }
                        String column19 = null;
                        if (!lessonCursor.isNull(19)) {
                            column19 = lessonCursor.getString(19);
                        }
                        String column20 = null;
                        if (!lessonCursor.isNull(20)) {
                            column20 = lessonCursor.getString(20);
                        }
                        String column21 = null;
                        if (!lessonCursor.isNull(21)) {
                            column21 = lessonCursor.getString(21);
                        }
                        String column22 = null;
                        if (!lessonCursor.isNull(22)) {
                            column22 = lessonCursor.getString(22);
                        }
                        String column23 = null;
                        if (!lessonCursor.isNull(23)) {
                            column23 = lessonCursor.getString(23);
                        }
                        String column24 = null;
                        if (!lessonCursor.isNull(24)) {
                            column24 = lessonCursor.getString(24);
                        }
                        String column25 = null;
                        if (!lessonCursor.isNull(25)) {
                            column25 = lessonCursor.getString(25);
                        }
                        String column26 = null;
                        if (!lessonCursor.isNull(26)) {
                            column26 = lessonCursor.getString(26);
                        }
                        String column27 = null;
                        if (!lessonCursor.isNull(27)) {
                            column27 = lessonCursor.getString(27);
                        }
                        String column28 = null;
                        if (!lessonCursor.isNull(28)) {
                            column28 = lessonCursor.getString(28);
                        }
                        String column29 = null;
                        if (!lessonCursor.isNull(29)) {
                            column29 = lessonCursor.getString(29);
                        }
                        String column30 = null;
                        if (!lessonCursor.isNull(30)) {
                            column30 = lessonCursor.getString(30);
                        }
                        String column31 = null;
                        if (!lessonCursor.isNull(31)) {
                            column31 = lessonCursor.getString(31);
                        }
                        String column32 = null;
                        if (!lessonCursor.isNull(32)) {
                            column32 = lessonCursor.getString(32);
                        }
                        String column33 = null;
                        if (!lessonCursor.isNull(33)) {
                            column33 = lessonCursor.getString(33);
                        }
                        String column34 = null;
                        if (!lessonCursor.isNull(34)) {
                            column34 = lessonCursor.getString(34);
                        }
                        String column35 = null;
                        if (!lessonCursor.isNull(35)) {
                            column35 = lessonCursor.getString(35);
                        }
                        String column36 = null;
                        if (!lessonCursor.isNull(36)) {
                            column36 = lessonCursor.getString(36);
                        }
                        String column37 = null;
                        if (!lessonCursor.isNull(37)) {
                            column37 = lessonCursor.getString(37);
                        }
                        String column38 = null;
                        if (!lessonCursor.isNull(38)) {
                            column38 = lessonCursor.getString(38);
                        }
                        String column39 = null;
                        if (!lessonCursor.isNull(39)) {
                            column39 = lessonCursor.getString(39);
                        }
                        String column40 = null;
                        if (!lessonCursor.isNull(40)) {
                            column40 = lessonCursor.getString(40);
                        }
                        String column41 = null;
                        if (!lessonCursor.isNull(41)) {
                            column41 = lessonCursor.getString(41);
                        }
                        String column42 = null;
                        if (!lessonCursor.isNull(42)) {
                            column42 = lessonCursor.getString(42);
                        }
                        String column43 = null;
                        if (!lessonCursor.isNull(43)) {
                            column43 = lessonCursor.getString(43);
                        }
                        String column44 = null;
                        if (!lessonCursor.isNull(44)) {
                            column44 = lessonCursor.getString(44);
                        }
                        String column45 = null;
                        if (!lessonCursor.isNull(45)) {
                            column45 = lessonCursor.getString(45);
                        }
                        String column46 = null;
                        if (!lessonCursor.isNull(46)) {
                            column46 = lessonCursor.getString(46);
                        }
                        String column47 = null;
                        if (!lessonCursor.isNull(47)) {
                            column47 = lessonCursor.getString(47);
                        }
                        String column48 = null;
                        if (!lessonCursor.isNull(48)) {
                            column48 = lessonCursor.getString(48);
                        }
                        String column49 = null;
                        if (!lessonCursor.isNull(49)) {
                            column49 = lessonCursor.getString(49);
                        }
                        String column50 = null;
                        if (!lessonCursor.isNull(50)) {
                            column50 = lessonCursor.getString(50);
                        }
                        String column51 = null;
                        if (!lessonCursor.isNull(51)) {
                            column51 = lessonCursor.getString(51);
                        }
                        String column52 = null;
                        if (!lessonCursor.isNull(52)) {
                            column52 = lessonCursor.getString(52);
                        }
                        String column53 = null;
                        if (!lessonCursor.isNull(53)) {
                            column53 = lessonCursor.getString(53);
                        }
                        String column54 = null;
                        if (!lessonCursor.isNull(54)) {
                            column54 = lessonCursor.getString(54);
                        }
                        String column55 = null;
                        if (!lessonCursor.isNull(55)) {
                            column55 = lessonCursor.getString(55);
                        }
                        String column56 = null;
                        if (!lessonCursor.isNull(56)) {
                            column56 = lessonCursor.getString(56);
                        }
                        String column57 = null;
                        if (!lessonCursor.isNull(57)) {
                            column57 = lessonCursor.getString(57);
                        }
                        String column58 = null;
                        if (!lessonCursor.isNull(58)) {
                            column58 = lessonCursor.getString(58);
                        }
                        String column59 = null;
                        if (!lessonCursor.isNull(59)) {
                            column59 = lessonCursor.getString(59);
                        }
                        String column60 = null;
                        if (!lessonCursor.isNull(60)) {
                            column60 = lessonCursor.getString(60);
                        }
                        String column61 = null;
                        if (!lessonCursor.isNull(61)) {
                            column61 = lessonCursor.getString(61);
                        }
                        String column62 = null;
                        if (!lessonCursor.isNull(62)) {
                            column62 = lessonCursor.getString(62);
                        }
                        String column63 = null;
                        if (!lessonCursor.isNull(63)) {
                            column63 = lessonCursor.getString(63);
                        }
                        String column64 = null;
                        if (!lessonCursor.isNull(64)) {
                            column64 = lessonCursor.getString(64);
                        }
                        String column65 = null;
                        if (!lessonCursor.isNull(65)) {
                            column65 = lessonCursor.getString(65);
                        }
                        String column66 = null;
                        if (!lessonCursor.isNull(66)) {
                            column66 = lessonCursor.getString(66);
                        }
                        String column67 = null;
                        if (!lessonCursor.isNull(67)) {
                            column67 = lessonCursor.getString(67);
                        }
                        String column68 = null;
                        if (!lessonCursor.isNull(68)) {
                            column68 = lessonCursor.getString(68);
                        }
                        String column69 = null;
                        if (!lessonCursor.isNull(69)) {
                            column69 = lessonCursor.getString(69);
                        }
                        String column70 = null;
                        if (!lessonCursor.isNull(70)) {
                            column70 = lessonCursor.getString(70);
                        }
                        String column71 = null;
                        if (!lessonCursor.isNull(71)) {
                            column71 = lessonCursor.getString(71);
                        }
                        String column72 = null;
                        if (!lessonCursor.isNull(72)) {
                            column72 = lessonCursor.getString(72);
                        }
                        String column73 = null;
                        if (!lessonCursor.isNull(73)) {
                            column73 = lessonCursor.getString(73);
                        }
                        String column74 = null;
                        if (!lessonCursor.isNull(74)) {
                            column74 = lessonCursor.getString(74);
                        }
                        String column75 = null;
                        if (!lessonCursor.isNull(75)) {
                            column75 = lessonCursor.getString(75);
                        }
                        String column76 = null;
                        if (!lessonCursor.isNull(76)) {
                            column76 = lessonCursor.getString(76);
                        }
                        String column77 = null;
                        if (!lessonCursor.isNull(77)) {
                            column77 = lessonCursor.getString(77);
                        }
                        String column78 = null;
                        if (!lessonCursor.isNull(78)) {
                            column78 = lessonCursor.getString(78);
                        }
                        String column79 = null;
                        if (!lessonCursor.isNull(79)) {
                            column79 = lessonCursor.getString(79);
                        }

                        // Argument order is column order. For example, a value in cursor column 40
                        // becomes the 41st argument, because column 0 is first.
                        lessonEntity = new LessonEntity(column0, column1, column2, column3, column4, column5, column6, column7, column8, column9, column10, column11, column12, column13, column14, column15, column16, column17, column18, column19, column20, column21, column22, column23, column24, column25, column26, column27, column28, column29, column30, column31, column32, column33, column34, column35, column36, column37, column38, column39, column40, column41, column42, column43, column44, column45, column46, column47, column48, column49, column50, column51, column52, column53, column54, column55, column56, column57, column58, column59, column60, column61, column62, column63, column64, column65, column66, column67, column68, column69, column70, column71, column72, column73, column74, column75, column76, column77, column78, column79);
                    } else {
                        // An explicit null here, where kind 4 relies on result starting as null.
                        // Both return null for an empty result.
                        lessonEntity = null;
                    }
                    // Returned from inside try. The finally closes the cursor first.
                    return lessonEntity;
                } finally {
                    // The cursor closes on success, on an empty result and on an exception. The
                    // query waits for finalize().
                    lessonCursor.close();
                }


            // Kinds 6, 7 and 9 fall through to one call. Their return value is the Unit.INSTANCE
            // from runDatabaseWrite, so a caller of call() gets the same object for every write
            // kind.
            case 6:
            case 7:

            case 9:
                return this.runDatabaseWrite();

            // The only read kind that maps every row. It returns an ArrayList of StatisticsEntity
            // instead of a single entity or null.
            case 8:
                final RoomSQLiteQuery statisticsQuery = (RoomSQLiteQuery) input;
                Cursor statisticsCursor = DBUtil.query(((StatisticsDao) owner).database, statisticsQuery, false, null);
                try {
                    // getCount() only sizes the list's initial capacity; the loop below decides
                    // how many entries are added. A cursor of three rows gives a capacity of 3 and
                    // three entries.
                    final ArrayList list = new ArrayList<StatisticsEntity>(statisticsCursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext() reaches row 0
                    // first. It returns false once the last row has been read, which ends the
                    // loop.
                    while (statisticsCursor.moveToNext()) {
                        // As in kind 5, column 0 is an int read without a null check. Columns 1
                        // and 2 are Strings that become null when the database value is NULL.
                        int column0 = statisticsCursor.getInt(0);

                        String column1 = null;
                        if (!statisticsCursor.isNull(1)) {
                            column1 = statisticsCursor.getString(1);
                        }
                        String column2 = null;
                        if (!statisticsCursor.isNull(2)) {
                            column2 = statisticsCursor.getString(2);
                        }

                        // One entity is added per row, in cursor order, so the list order is
                        // whatever the query returns.
                        list.add(new StatisticsEntity(column0, column1, column2));
                    }
                    // An empty result gives an empty list, never null. Callers can iterate it
                    // without a null check.
                    return list;
                } finally {
                    // Closes the cursor even if a row fails to map partway through. Any list built
                    // so far is discarded with the exception.
                    statisticsCursor.close();
                }

            // Returns the first row as a SubLevelEntity, or null. Unlike the other read kinds, it
            // both closes its cursor and releases its query before returning.
            case 10:
                final SubLevelStore subLevelStore = (SubLevelStore) owner;
                final RoomSQLiteQuery subLevelQuery = (RoomSQLiteQuery) input;
                // The query runs on the SubLevelStore's database, with the same false flag and
                // null signal as the other read kinds.
                Cursor subLevelCursor = DBUtil.query(subLevelStore.database, subLevelQuery, false, null);

                try {
                    // Unlike kinds 4, 5 and 8, each index here comes from getColumnIndexOrThrow with the column's name
                    // rather than a fixed position. The names passed must match the columns the
                    // query returns.
                    final int sublevelIdIndex = CursorUtil.getColumnIndexOrThrow(subLevelCursor, "sublevel_id");
                    // getColumnIndexOrThrow throws if a name is missing from the result. That
                    // failure happens before any row is read, and the finally still closes the
                    // cursor and releases the query.
                    final int levelIdIndex = CursorUtil.getColumnIndexOrThrow(subLevelCursor, "level_id");
                    final int sublevelTitleIndex = CursorUtil.getColumnIndexOrThrow(subLevelCursor, "sublevel_title");
                    final int sublevelStatusIndex = CursorUtil.getColumnIndexOrThrow(subLevelCursor, "sublevel_status");
                    final int sublevelOrderIndex = CursorUtil.getColumnIndexOrThrow(subLevelCursor, "sublevel_order");
                    final int levelNameIndex = CursorUtil.getColumnIndexOrThrow(subLevelCursor, "level_name");
                    final int disabledIndex = CursorUtil.getColumnIndexOrThrow(subLevelCursor, "sub_level_is_disable");

                    // Starts as null, so an empty cursor returns null, matching kind 4.
                    SubLevelEntity subLevelEntity = null;
                    // Only the first row is mapped. A query that matches several sub-levels yields
                    // just the one the database returns first.
                    if (subLevelCursor.moveToFirst()) {
                        // All seven values are read as Strings, including sublevel_order and
                        // sub_level_is_disable. Each becomes null when its column is NULL.
                        String sublevelId = null;
                        if (!subLevelCursor.isNull(sublevelIdIndex)) {
                            sublevelId = subLevelCursor.getString(sublevelIdIndex);
                        }

                        String levelId = null;
                        if (!subLevelCursor.isNull(levelIdIndex)) {
                            levelId = subLevelCursor.getString(levelIdIndex);
                        }
                        String sublevelTitle = null;
                        if (!subLevelCursor.isNull(sublevelTitleIndex)) {
                            sublevelTitle = subLevelCursor.getString(sublevelTitleIndex);
                        }
                        String sublevelStatus = null;
                        if (!subLevelCursor.isNull(sublevelStatusIndex)) {
                            sublevelStatus = subLevelCursor.getString(sublevelStatusIndex);
                        }
                        String sublevelOrder = null;
                        if (!subLevelCursor.isNull(sublevelOrderIndex)) {
                            sublevelOrder = subLevelCursor.getString(sublevelOrderIndex);
                        }
                        String levelName = null;
                        if (!subLevelCursor.isNull(levelNameIndex)) {
                            levelName = subLevelCursor.getString(levelNameIndex);
                        }
                        String disabled = null;
                        if (!subLevelCursor.isNull(disabledIndex)) {
                            disabled = subLevelCursor.getString(disabledIndex);
                        }

                        // The seven values are passed in the order of the index lookups above.
                        // Reordering either the lookups or the arguments changes which field
                        // receives which column.
                        subLevelEntity = new SubLevelEntity(sublevelId, levelId, sublevelTitle, sublevelStatus, sublevelOrder, levelName, disabled);
                    }
                    // The return happens inside try, so both steps of the finally run before the
                    // caller gets the entity.
                    return subLevelEntity;
                } finally {
                    // The cursor must be closed before the query is released, and this finally
                    // does both in that order on every path.
                    subLevelCursor.close();
                    // Kind 10 releases its query here, after the cursor is closed. This is why
                    // finalize() sends kind 10 to its default branch, so it is not released a
                    // second time. Kinds 4, 5 and 8 release theirs only in finalize().
                    subLevelQuery.release();
                }

            // Any kind not listed in this switch, such as 0 or 11, ends up in runDatabaseWrite's
            // default branch. There it is treated as a SubLevelEntity insert, so its owner must be
            // a SubLevelStore and its input a SubLevelEntity.
            default:
                return this.runDatabaseWrite();
        }

    }

    /**
     * finalize() runs only if and when the garbage collector reclaims this task. For kinds 4, 5
     * and 8, the release() of the query can therefore come long after call() returned, or not at
     * all before the process ends.
     */
    @Override
    public final void finalize() throws Throwable {

        // Only kind and input are needed to decide whether a query must be released; owner plays
        // no part.
        final int kind = this.kind;
        final Object input = this.input;
        // The decision depends only on kind, not on whether call() ever ran. A kind-4 task that
        // was built but never executed still has its query released here.
        switch (kind) {

            // These queries are not released in call(), so release them here.
            case 4:
            // Kinds 4, 5 and 8 all carry a RoomSQLiteQuery as input, so the same cast and
            // release() cover all three.
            case 5:
            case 8:
                ((RoomSQLiteQuery) input).release();
                // Ends the branch. For these kinds, Object.finalize() is not called.
                break;

            // Every kind other than 4, 5 and 8 goes to Object.finalize() here. That includes kind
            // 10, whose query is released inside call().
            default:
                // For kinds such as 6, 7 and 9, input is a String or an entity rather than a
                // query, so there is nothing to release.
                super.finalize();
        }
    }
}
