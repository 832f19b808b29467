/*
 * Holds one page of student history items together with its row total and page number as strings.
 */
package com.ralvovio.istartarabic.data.models.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivtiesResp(
    val student_history: ArrayList<ActivityItem>? =null,
    val total_rows: String? = null,
    val page_number: String? = null  ) : Parcelable
