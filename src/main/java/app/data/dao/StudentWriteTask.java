/*
 * Performs one insert, delete or update of a single StudentInfoEntity as a Callable that
 * StudentDao hands to CoroutinesRoom.execute. call runs execute. execute opens a transaction on
 * the DAO's database, then either inserts through the DAO's insertAdapter or acquires, binds, runs
 * and releases the DAO's delete or update statement. It then marks the transaction successful, and
 * the finally block ends it. Mode and entity are fixed at construction, so each instance performs
 * one kind of write.
 */
package app.data.dao;

import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

// Mode 0 inserts the student, mode 1 deletes it, any other mode updates it.
public final class StudentWriteTask implements Callable {
    public final int switching_field;
    public final StudentDao this_outer_obj;
    public final StudentInfoEntity args_obj;

    public StudentWriteTask(StudentDao this_outer_obj, StudentInfoEntity args_obj, int i) {
        this.switching_field = i;
        this.this_outer_obj = this_outer_obj;
        this.args_obj = args_obj;
    }

    /**
     * If the adapter or statement throws, setTransactionSuccessful is skipped. The endTransaction
     * in the finally block then rolls the write back, and the exception reaches the caller.
     */
    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        int taskKind = this.switching_field;
        final StudentInfoEntity args_obj = this.args_obj;
        StudentDao dao = this.this_outer_obj;
        switch (taskKind) {
            case 0:
                RoomDatabase __db = dao.database;
                __db.beginTransaction();
                try {
                    EntityInsertAdapter __insertAdapter = dao.insertAdapter;
                    __insertAdapter.insert(args_obj);
                    __db.setTransactionSuccessful();
                    // A break inside try still runs the finally, so the transaction is ended
                    // before control leaves the switch.
                    break;
                } finally {
                    __db.endTransaction();
                }
            case 1:
                __db = dao.database;
                __db.beginTransaction();
                try {
                    final StudentWriteAdapter __deleteAdapter = dao.deleteAdapter;
                    // acquire hands out the shared compiled statement. release runs in the finally
                    // block even when binding or running throws, so later calls can use the
                    // statement again.
                    SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
                    try {
                        __deleteAdapter.bind(_stmt, args_obj);
                        // The returned row count is ignored, so deleting a student whose id
                        // matches no row changes nothing and raises no error.
                        _stmt.executeUpdateDelete();
                    } finally {
                        __deleteAdapter.release(_stmt);
                    }
                    __db.setTransactionSuccessful();
                    break;
                } finally {
                    __db.endTransaction();
                }
            default:
                __db = dao.database;
                __db.beginTransaction();
                try {
                    final StudentWriteAdapter __updateAdapter = dao.updateAdapter;
                    SupportSQLiteStatement _stmt = __updateAdapter.acquire();
                    try {
                        __updateAdapter.bind(_stmt, args_obj);
                        // An update whose id matches no row likewise completes with no change and
                        // no error.
                        _stmt.executeUpdateDelete();
                    } finally {
                        __updateAdapter.release(_stmt);
                    }
                    __db.setTransactionSuccessful();
                    break;
                } finally {
                    __db.endTransaction();
                }
        }
        return unit;
    }

    @Override
    public final Object call() {
        // Every mode returns Unit.INSTANCE, the same value execute returns, so callers get no result
        // from the write itself.
        switch (this.switching_field) {
            case 0:
                execute();
                return Unit.INSTANCE;
            case 1:
                execute();
                return Unit.INSTANCE;
            default:
                execute();
                return Unit.INSTANCE;
        }
    }
}
