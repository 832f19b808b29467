/*
 * Maps one row of the Room table sub_levels, keyed by sublevel_id, with every other column a
 * nullable string. It implements Parcelable by hand, so it can travel in Android Bundles and
 * Intents. writeToParcel and CREATOR.createFromParcel must list the fields in the same order.
 */
package com.ralvovio.istartarabic.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sub_levels")
data class SubLevelEntity(
    @PrimaryKey
    val sublevel_id: String,
    val level_id: String? = null,
    val sublevel_title: String? = null,
    val sublevel_status: String? = null,
    val sublevel_order: String? = null,
    val level_name: String? = null,
    val sub_level_is_disable: String? = null
) : Parcelable {

    /**
     * Fields are written in constructor order, because createFromParcel reads them back by
     * position. A new column must be added at the same place in both methods, or later values
     * shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sublevel_id)
        parcel.writeString(level_id)
        parcel.writeString(sublevel_title)
        parcel.writeString(sublevel_status)
        parcel.writeString(sublevel_order)
        parcel.writeString(level_name)
        parcel.writeString(sub_level_is_disable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubLevelEntity> {
        override fun createFromParcel(parcel: Parcel): SubLevelEntity {
            // The first read feeds the non-null primary key, hence !!. A parcel holding a null id
            // throws NullPointerException here instead of building an entity.
            return SubLevelEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubLevelEntity?> {
            return arrayOfNulls(size)
        }
    }
}
