/*
 * Binds a StatisticsEntity to the statistics delete or update SQL prepared by Room's
 * EntityDeletionOrUpdateAdapter. bind forwards to bindStatistics, which fills only the
 * placeholders that the variant's query declares.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import com.ralvovio.istartarabic.data.db.AppDatabase;
import com.ralvovio.istartarabic.data.entities.StatisticsEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;

// Variant 0 deletes a statistics row by id, any other variant updates it.
public final class StatisticsWriteStatement extends EntityDeletionOrUpdateAdapter {
    public final int variant;

    public StatisticsWriteStatement(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `statistics` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `statistics` SET `id` = ?,`title` = ?,`count` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.variant) {
            case 0:
                bindStatistics(statement, (StatisticsEntity) obj);
                return;
            default:
                bindStatistics(statement, (StatisticsEntity) obj);
                return;
        }
    }

    /**
     * The id is bound with bindLong and no null check, while title and count are nullable strings,
     * each bound as NULL when absent.
     */
    public final void bindStatistics(SupportSQLiteStatement statement, StatisticsEntity statisticsEntity) {
        switch (this.variant) {
            case 0:
                statement.bindLong(1, statisticsEntity.getId());
                return;
            default:
                statement.bindLong(1, statisticsEntity.getId());
                if (statisticsEntity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, statisticsEntity.getTitle());
                }
                if (statisticsEntity.getCount() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, statisticsEntity.getCount());
                }
                // Position 4 repeats the id for the WHERE clause, so an entity with id 7 writes id
                // 7 and updates only the row already keyed 7.
                statement.bindLong(4, statisticsEntity.getId());
                return;
        }
    }
}
