/*
 * Supplies the SQL for reusable statistics delete statements: variant 0 empties the statistics
 * table, and any other variant deletes the row whose id is bound to the single placeholder.
 */
package app.data.dao;

import com.ralvovio.istartarabic.data.db.AppDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StatisticsDeleteQuery extends SharedSQLiteStatement {
    public final int variant;

    public StatisticsDeleteQuery(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM statistics";
            default:
                return "DELETE FROM statistics WHERE id = ?";
        }
    }
}
