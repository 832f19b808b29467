/*
 * Holds one unit entry as plain data: its category, level and sublevel ids, names, header colour
 * and images, coins, timestamps, language fields and progress counts. The Parcelize plugin
 * generates the Parcel writing and reading, so an instance can be passed between Android
 * components in a Bundle or Intent.
 */
package com.ralvovio.istartarabic.data.models.units

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is a nullable String that defaults to null, so callers must parse numeric values
 * such as coins, progress and task_count and handle null themselves. The var fields can be
 * reassigned after construction, while the val fields are fixed.
 */
@Parcelize
data class UnitItem(
    var category_id: String? = null,
    var level_id: String? = null,
    var sublevel_id: String? = null,
    val category_name: String? = null,
    val category_status: String? = null,
    var unit_header_bg_color: String? = null,
    var image_header: String? = null,
    val image_file: String? = null,
    var mobile_image_file: String? = null,
    val category_order: String? = null,
    var coins: String? = null,
    val category_addition_ts: String? = null,
    val category_update_ts: String? = null,
    var level_name: String? = null,
    var sublevel_title: String? = null,
    val language_id: String? = null,
    val content_id: String? = null,
    val type: String? = null,
    val lang: String? = null,
    var text: String? = null,
    val unit_is_disable: String? = null,
    var progress: String? = null,
    var task_count: String? = null,
    var complete_task_count: String? = null,
    var is_sved_for_later: String? = null
) :Parcelable
