/*
 * Offers suspending operations on the sub_levels table. clear runs a ClearTableTask over the
 * delete-all statement, with true asking Room for a transaction. insertOrUpdate runs
 * DaoActionFunction mode 2 through withTransaction. The constructor builds the insert adapter and
 * both delete statements once, for reuse by every call.
 */
package app.data.dao;

import com.ralvovio.istartarabic.data.db.AppDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import com.ralvovio.istartarabic.data.entities.SubLevelEntity;
import kotlin.coroutines.Continuation;

public final class SubLevelStore {
    public final RoomDatabase database;
    public final SubLevelDeleteStatement deleteAllStatement;
    public final SubLevelDeleteStatement deleteByIdStatement;
    public final EntityInsertAdapter insertAdapter;

    public SubLevelStore(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 5);
        new SubLevelWriteAdapter(database, 0);
        new SubLevelWriteAdapter(database, 1);
        this.deleteAllStatement = new SubLevelDeleteStatement(database, 0);
        this.deleteByIdStatement = new SubLevelDeleteStatement(database, 1);
    }

    public final Object clear(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClearTableTask(this.database, this.deleteAllStatement), continuation);
    }

    /**
     * Whatever steps DaoActionFunction takes commit or roll back together, because withTransaction
     * wraps them all.
     */
    public final Object insertOrUpdate(SubLevelEntity subLevel, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new DaoActionFunction(this, subLevel, 2), continuation);
    }
}
