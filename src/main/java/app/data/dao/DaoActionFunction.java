/*
 * Adapts one DAO write into a single-argument function of a coroutine Continuation, so it can be
 * handed to Room's withTransaction as the transaction body. The variant chosen at construction
 * decides which DAO and entity types the stored target and entity are cast to, and which
 * EntityQueries routine receives them along with the continuation.
 */
package app.data.dao;

import android.os.Parcelable;

import com.ralvovio.istartarabic.data.entities.LevelEntity;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.data.entities.SubLevelEntity;
import kotlin.jvm.functions.Function1;
import app.data.dao2.EntityQueries;
import kotlin.coroutines.Continuation;

public final class DaoActionFunction implements Function1 {
    /**
     * Selects the branch in invoke: 0 for a level, 1 for student info, anything else for a
     * sub-level; it must match the runtime types of target and entity, or the casts in invoke
     * throw ClassCastException.
     */
    public final int variant;
    public final Object target;
    public final Parcelable entity;

    public DaoActionFunction(Object target, Parcelable entity, int variant) {
        this.variant = variant;
        this.target = target;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Parcelable parcelable = this.entity;
        Object obj2 = this.target;
        Continuation continuation = (Continuation) obj;
        // Example: LevelDao.insertOrUpdate builds this with variant 0, so the call reaches
        // runLevel with that LevelDao and LevelEntity.
        switch (i) {
            case 0:
                LevelDao levelDao = (LevelDao) obj2;
                LevelEntity level = (LevelEntity) parcelable;
                return EntityQueries.runLevel(levelDao, level, continuation);
            case 1:
                StudentDao studentDao = (StudentDao) obj2;
                StudentInfoEntity studentInfo = (StudentInfoEntity) parcelable;
                return EntityQueries.runStudentInfo(studentDao, studentInfo, continuation);
            default:
                SubLevelStore subLevelDao = (SubLevelStore) obj2;
                SubLevelEntity subLevel = (SubLevelEntity) parcelable;
                return EntityQueries.runSubLevel(subLevelDao, subLevel, continuation);
        }
    }
}
