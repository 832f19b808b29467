/*
 * Wraps a Room database with suspending operations on the levels table. clear runs the shared
 * delete-everything statement through CoroutinesRoom.execute. insertOrUpdate wraps a variant-0
 * DaoActionFunction in a Room transaction, so the level write runs atomically.
 */
package app.data.dao;

import com.ralvovio.istartarabic.data.db.AppDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import com.ralvovio.istartarabic.data.entities.LevelEntity;
import kotlin.coroutines.Continuation;

public final class LevelDao {
    public final LevelDeleteQuery deleteAllQuery;
    public final LevelDeleteQuery deleteByIdQuery;
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public LevelDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityInsertAdapter(this, appDatabase, 2);
        new LevelWriteStatement(appDatabase, 0);
        new LevelWriteStatement(appDatabase, 1);
        this.deleteAllQuery = new LevelDeleteQuery(appDatabase, 0);
        this.deleteByIdQuery = new LevelDeleteQuery(appDatabase, 1);
    }

    public final Object clear(Continuation continuation) {
        // The true argument makes Room run the task inside a transaction, and the result is
        // delivered through the given continuation.
        return CoroutinesRoom.execute(this.database, true, new ClearTableTask(this.database, this.deleteAllQuery), continuation);
    }

    public final Object insertOrUpdate(LevelEntity level, Continuation continuation) {
        // withTransaction calls the function with its coroutine continuation, which
        // DaoActionFunction casts and forwards to runLevel.
        return RoomDatabaseKt.withTransaction(this.database, new DaoActionFunction(this, level, 0), continuation);
    }
}
