/*
 * Stores every level's info and each of its sub-level infos through the view model's local data
 * source, skipping absent parts.
 */
package app.student

import com.ralvovio.istartarabic.data.models.LevelInfoItem
import com.ralvovio.istartarabic.data.models.LevelResult

internal class LevelsSaver(
    private val levels: ArrayList<LevelResult>,
    private val repository: StudentViewModel
) {
    suspend operator fun invoke() {
        for (level in levels) {

            level.level_info?.toEntity()?.let { repository.localDataSource.saveLevelInfo(it) }

            level.sublevels_info?.forEach {
                // Each sub-level item is cast to SubLevelInfoItem, so any other LevelInfoItem
                // subtype throws ClassCastException and ends the save partway.
                repository.localDataSource.saveSubLevelInfo(
                    (it as LevelInfoItem.SubLevelInfoItem).toEntity()
                )
            }
        }

    }
}
