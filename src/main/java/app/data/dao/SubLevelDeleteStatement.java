/*
 * Supplies two fixed SQL statements, selected by the mode given at construction: one clears
 * sub_levels, the other deletes one row by sublevel_id. SubLevelStore creates one of each.
 */
package app.data.dao;

import com.ralvovio.istartarabic.data.db.AppDatabase;

public final class SubLevelDeleteStatement extends androidx.room.SharedSQLiteStatement {
    public final int switching_field;

    public SubLevelDeleteStatement(AppDatabase database, int i) {
        super(database);
        this.switching_field = i;
    }

    @Override
    public final String createQuery() {
        switch (this.switching_field) {
            case 0:
                return "DELETE FROM sub_levels";
            default:
                // The single ? here must be bound before the statement runs.
                return "DELETE FROM sub_levels WHERE sublevel_id = ? ";
        }
    }
}
