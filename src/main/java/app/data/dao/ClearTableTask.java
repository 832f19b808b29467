/*
 * Runs one shared Room update/delete statement as a single transaction; ChallengeDao calls it
 * directly or through CoroutinesRoom.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs a DAO's delete-all statement inside a transaction; the statement goes back to its owner
 * whether or not the delete succeeds.
 */
public final class ClearTableTask implements Callable {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllStatement;

    public ClearTableTask(RoomDatabase database, SharedSQLiteStatement deleteAllStatement) {
        this.database = database;
        this.deleteAllStatement = deleteAllStatement;
    }

    @Override
    public final Unit call() {
        // Acquired before the transaction starts, so the outer finally returns it to the shared
        // statement even if beginTransaction throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Without this mark endTransaction rolls the change back; an exception from
                // executeUpdateDelete skips it and so undoes the delete.
                this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(_stmt);
        }
    }
}
