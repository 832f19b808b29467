package app.data.dao;

import com.ralvovio.istartarabic.data.db.AppDatabase;

import w1.b0_2;

public final class SubLevelStore {
    public final b0_2 database;
    public final SubLevelDeleteStatement deleteAllStatement;
    public final SubLevelDeleteStatement deleteByIdStatement;
    public final EntityInsertAdapter insertAdapter;

    public SubLevelStore(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 5);
        new SubLevelWriteAdapter(database, 0);
        new SubLevelWriteAdapter(database, 1);
        // Mode 0 gives the statement with no WHERE clause, which deletes every sub level. Mode 1
        // deletes only the row whose sublevel_id is bound.
        this.deleteAllStatement = new SubLevelDeleteStatement(database, 0);
        this.deleteByIdStatement = new SubLevelDeleteStatement(database, 1);
    }
}
