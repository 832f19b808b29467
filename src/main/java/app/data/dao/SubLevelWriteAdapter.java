/*
 * Compiles and binds the shared statements for the sub_levels table: one deletes a row by
 * sublevel_id, the other overwrites all seven of its columns. The mode fixed at construction picks
 * both the SQL and the binding path. bind casts the entity to SubLevelEntity and defers to
 * bindEntity. Each value binds as text, or as SQL NULL when its getter returns null.
 */
package app.data.dao;

import com.ralvovio.istartarabic.data.db.AppDatabase;
import com.ralvovio.istartarabic.data.entities.SubLevelEntity;

// Mode 0 deletes a sub level by id, any other mode updates the whole row.
public final class SubLevelWriteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final int switching_field;

    public SubLevelWriteAdapter(AppDatabase database, int i) {
        super(database);
        this.switching_field = i;
    }

    @Override
    public final String createQuery() {
        switch (this.switching_field) {
            case 0:
                return "DELETE FROM `sub_levels` WHERE `sublevel_id` = ?";
            default:
                // Eight placeholders: seven SET columns in this order, then the WHERE id at 8.
                return "UPDATE OR ABORT `sub_levels` SET `sublevel_id` = ?,`level_id` = ?,`sublevel_title` = ?,`sublevel_status` = ?,`sublevel_order` = ?,`level_name` = ?,`sub_level_is_disable` = ? WHERE `sublevel_id` = ?";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        switch (this.switching_field) {
            case 0:
                bindEntity(statement, (SubLevelEntity)entity);
                break;
            default:
                bindEntity(statement, (SubLevelEntity)entity);
                break;
        }
    }

    public final void bindEntity(androidx.sqlite.db.SupportSQLiteStatement statement, SubLevelEntity entity_obj) {
        switch (this.switching_field) {
            case 0:
                // A null id binds NULL, which matches no row, so the delete removes nothing.
                if (entity_obj.getSublevel_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity_obj.getSublevel_id());
                }
                break;
            default:
                // sublevel_id goes to index 1 in SET and again to index 8 for the WHERE, so the
                // row is matched by its current id. Indexes 1 to 7 must follow the SET order in
                // createQuery.
                if (entity_obj.getSublevel_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity_obj.getSublevel_id());
                }
                if (entity_obj.getLevel_id() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity_obj.getLevel_id());
                }
                if (entity_obj.getSublevel_title() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity_obj.getSublevel_title());
                }
                if (entity_obj.getSublevel_status() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity_obj.getSublevel_status());
                }
                // sublevel_order is bound as text like the other columns.
                if (entity_obj.getSublevel_order() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity_obj.getSublevel_order());
                }
                if (entity_obj.getLevel_name() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity_obj.getLevel_name());
                }
                if (entity_obj.getSub_level_is_disable() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity_obj.getSub_level_is_disable());
                }
                // Index 8 fills WHERE sublevel_id = ?; a null id here makes the update match no
                // row.
                if (entity_obj.getSublevel_id() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity_obj.getSublevel_id());
                }
                break;
        }
    }
}
