/*
 * Wraps one student's info entity as a dashboard item that can be passed as a Parcelable.
 */
package com.ralvovio.istartarabic.vvm.dashboard

import android.os.Parcelable
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import dashboard.DashboardItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class StudentLevelItem(
    val student: StudentInfoEntity,
) : Parcelable, DashboardItem
