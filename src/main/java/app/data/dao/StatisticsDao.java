/*
 * Provides a blocking write for statistics rows: insertOrUpdate hands the entity to the shared
 * insert adapter inside a manual transaction, which is committed only when the insert returns
 * normally.
 */
package app.data.dao;

import com.ralvovio.istartarabic.data.db.AppDatabase;
import com.ralvovio.istartarabic.data.entities.StatisticsEntity;

import androidx.room.RoomDatabase;

public final class StatisticsDao {
    public final StatisticsDeleteQuery deleteByIdQuery;
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public StatisticsDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityInsertAdapter(this, appDatabase, 3);
        new StatisticsWriteStatement(appDatabase, 0);
        new StatisticsWriteStatement(appDatabase, 1);
        new StatisticsDeleteQuery(appDatabase, 0);
        this.deleteByIdQuery = new StatisticsDeleteQuery(appDatabase, 1);
    }

    public final void insertOrUpdate(StatisticsEntity statisticsEntity) {
        RoomDatabase db = this.database;
        // Throws when called on the main thread, so callers must run this on a background thread.
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            this.insertAdapter.insert(statisticsEntity);
            db.setTransactionSuccessful();
        } finally {
            // Running endTransaction in finally always closes the transaction; if insert throws,
            // setTransactionSuccessful never runs and the write is rolled back.
            db.endTransaction();
        }
    }
}
