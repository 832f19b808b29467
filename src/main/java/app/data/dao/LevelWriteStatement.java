/*
 * Turns a LevelEntity into parameters for the level delete or update SQL that Room's
 * EntityDeletionOrUpdateAdapter prepares from createQuery. The adapter calls bind once per entity,
 * and bind forwards to bindLevel, where the variant decides how many placeholders are filled.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.ralvovio.istartarabic.data.db.AppDatabase;
import com.ralvovio.istartarabic.data.entities.LevelEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;

// Variant 0 deletes a level by id, any other variant updates it.
public final class LevelWriteStatement extends EntityDeletionOrUpdateAdapter {
    public final int variant;

    public LevelWriteStatement(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `levels` WHERE `level_id` = ?";
            default:
                // OR ABORT makes a constraint violation fail this statement; level_id appears both
                // in SET and in WHERE, so the row to change is looked up by the entity's own id.
                return "UPDATE OR ABORT `levels` SET `level_id` = ?,`level_name` = ?,`level_order` = ? WHERE `level_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.variant) {
            case 0:
                bindLevel(statement, (LevelEntity) obj);
                return;
            default:
                bindLevel(statement, (LevelEntity) obj);
                return;
        }
    }

    /**
     * Placeholders are numbered from 1 and must follow the order in createQuery: the delete uses
     * only 1, and the update uses 1 to 3 for the new values and 4 for the WHERE key. Null fields
     * are bound as SQL NULL instead of being passed to bindString.
     */
    public final void bindLevel(SupportSQLiteStatement statement, LevelEntity levelEntity) {
        switch (this.variant) {
            case 0:
                if (levelEntity.getLevel_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, levelEntity.getLevel_id());
                }
                return;
            default:
                if (levelEntity.getLevel_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, levelEntity.getLevel_id());
                }
                if (levelEntity.getLevel_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, levelEntity.getLevel_name());
                }
                if (levelEntity.getLevel_order() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, levelEntity.getLevel_order());
                }
                // Position 4 repeats level_id for the WHERE clause, so a level with id L binds L
                // at both 1 and 4, and the SET never changes the row's key.
                if (levelEntity.getLevel_id() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, levelEntity.getLevel_id());
                }
                return;
        }
    }
}
