/*
 * Defines a row of the "statistics" table keyed by an integer id. Here @Parcelize generates the
 * Parcelable code, so there is no hand-written read and write order to maintain.
 */
package com.ralvovio.istartarabic.data.entities

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity(tableName = "statistics")
@Parcelize
class StatisticsEntity(
        @PrimaryKey @NonNull var id: Int,
        var title: String? = null,
        var count: String? = null
) : Parcelable
