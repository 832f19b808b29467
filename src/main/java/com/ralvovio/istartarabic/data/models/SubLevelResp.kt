/*
 * Parcelable id-and-label pair, both nullable strings defaulting to null.
 */
package com.ralvovio.istartarabic.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubLevelResp(
    val id: String? = null,
    val label: String? = null
) : Parcelable
