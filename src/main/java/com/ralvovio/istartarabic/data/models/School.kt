/*
 * Parcelable school record with its country; every field is a nullable String defaulting to null.
 */
package com.ralvovio.istartarabic.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class School(
    val id: String? = null,
    val country_id: String? = null,
    val country_name: String? = null,
    val school_name: String? = null
) : Parcelable
