/*
 * Parcelable pairing of a level's info with its sublevels' info, both nullable.
 */
package com.ralvovio.istartarabic.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LevelResult(
    val level_info: LevelInfoItem? = null,
    val sublevels_info: List<LevelInfoItem.SubLevelInfoItem>? = null
) : Parcelable
