/*
 * Holds an insert statement for the challenges table (kind 0) and a shared update/delete
 * statement, and runs the latter blocking or suspending; both paths hand it to a ClearTableTask
 * that owns the transaction.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import com.ralvovio.istartarabic.data.db.AppDatabase;

import kotlin.coroutines.Continuation;
import statements.EntityAdapter;

public final class ChallengeDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityAdapter deleteAllStatement;

    public ChallengeDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityInsertAdapter(this, appDatabase, 0);
        this.deleteAllStatement = new EntityAdapter(this, appDatabase, 0);
    }

    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        new ClearTableTask(this.database, this.deleteAllStatement).call();
    }

    /**
     * From Java this suspend call returns Unit when finished, or Room's suspension marker while
     * the task runs in a transaction.
     */
    public final Object clear(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClearTableTask(this.database, this.deleteAllStatement), continuation);
    }
}
