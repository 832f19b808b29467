/*
 * Parcelable response pairing an optional list of level results with overrides of BaseResponse's
 * flag, status, message and domain.
 */
package com.ralvovio.istartarabic.data.models

import android.os.Parcelable
import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class LevelResponse(
    val data: ArrayList<LevelResult>? = null,
    override val flag: Boolean,
    override val status: String?,
    override val message: String?,
    override val domain: String?
) : BaseResponse(), Parcelable
