package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The delete-all statement of the DAO given as owner. Kind 0 empties challenges, 1 lessons, and any
 * other kind students.
 */
public final class EntityAdapter extends SharedSQLiteStatement {
    public final int kind;
    public final Object owner;

    public EntityAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM challenges";
            case 1:
                return "DELETE FROM lessons";
            default:
                return "DELETE FROM students";
        }
    }
}
