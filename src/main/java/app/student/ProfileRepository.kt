package app.student

import androidx.lifecycle.LiveData
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.SubLevelEntity

/**
 * The signed-in student's profile, as the view models read it.
 */
interface ProfileRepository {
    fun getStudentInfo(): LiveData<*>

    fun refreshStudentInfo(language: String?)

    /** Every stored level with its stored sub-levels (a blocking database read). */
    fun getLevelsWithSubLevels(): HashMap<LevelEntity, List<SubLevelEntity>>

    /** The stored sub-level with this id, if any. */
    suspend fun getSubLevelById(id: String): SubLevelEntity
}
