/*
 * Supplies the SQL for reusable level delete statements: variant 0 clears the whole levels table,
 * and any other variant removes the one row whose level_id is bound to the single placeholder.
 */
package app.data.dao;

import com.ralvovio.istartarabic.data.db.AppDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LevelDeleteQuery extends SharedSQLiteStatement {
    public final int variant;

    public LevelDeleteQuery(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM levels";
            default:
                return "DELETE FROM levels WHERE level_id = ?";
        }
    }
}
