/*
 * Defines a row of the "levels" table that can also be passed as a Parcelable. Because it is a
 * data class, equals and copy cover all three columns. level_order is stored as text, so any
 * ordering on it compares strings, which puts "10" before "2".
 */
package com.ralvovio.istartarabic.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "levels")
data class LevelEntity(
        @PrimaryKey @NonNull
        val level_id: String,
        val level_name: String? = null,
        val level_order: String? = null
): Parcelable {

    /**
     * Reads the fields in writeToParcel order; if the first string is null, the !! throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level_id)
        parcel.writeString(level_name)
        parcel.writeString(level_order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LevelEntity> {
        override fun createFromParcel(parcel: Parcel): LevelEntity {
            return LevelEntity(parcel)
        }

        override fun newArray(size: Int): Array<LevelEntity?> {
            return arrayOfNulls(size)
        }
    }


}
