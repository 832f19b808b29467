package app.data.dao;

import com.ralvovio.istartarabic.data.db.AppDatabase;

import storage.RoomDatabaseBase;

public final class LevelDao {
    public final LevelDeleteQuery deleteAllQuery;
    public final LevelDeleteQuery deleteByIdQuery;
    public final RoomDatabaseBase database;
    public final EntityInsertAdapter insertAdapter;

    public LevelDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        // This adapter is given the DAO itself and the value 2.
        this.insertAdapter = new EntityInsertAdapter(this, appDatabase, 2);
        new LevelWriteStatement(appDatabase, 0);
        new LevelWriteStatement(appDatabase, 1);
        // deleteAllQuery removes every level. deleteByIdQuery needs a level id bound first.
        this.deleteAllQuery = new LevelDeleteQuery(appDatabase, 0);
        this.deleteByIdQuery = new LevelDeleteQuery(appDatabase, 1);
    }
}
