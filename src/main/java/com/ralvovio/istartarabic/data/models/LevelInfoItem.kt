/*
 * Carries level and sub-level data as nullable strings, converts each to its database entity, and
 * makes both Parcelable so they can be passed between Android components. In each class, toEntity
 * turns a missing ID into an empty string, so the entity always gets a non-null ID; every other
 * field is copied as it is. For both classes, writeToParcel and createFromParcel must handle the
 * same fields in the same order, because a Parcel stores values by position, not by name.
 */
package com.ralvovio.istartarabic.data.models

import android.os.Parcel
import android.os.Parcelable
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.SubLevelEntity

data class LevelInfoItem(
    val level_id: String? = null,
    val level_name: String? = null,
    val level_order: String? = null,
) : Parcelable {
    /**
     * Example: LevelInfoItem(level_id = null, level_name = "A") gives a LevelEntity with level_id
     * "" and level_name "A"; level_order is passed on unchanged as a string, even when it holds
     * numeric text.
     */
    fun toEntity(): LevelEntity = LevelEntity(
        level_id = level_id ?: "",
        level_name = level_name,
        level_order = level_order
    )
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.level_id)
        dest.writeString(level_name)
        dest.writeString(level_order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LevelInfoItem> {
        override fun createFromParcel(parcel: Parcel): LevelInfoItem {
            return LevelInfoItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LevelInfoItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Sub-level record with its own parcel code; every field, sub_level_is_disable included, is
     * kept as text and is never read as a flag or a number here.
     */
    data class SubLevelInfoItem(

        val sublevel_id: String? = null,
        val level_id: String? = null,
        val sublevel_title: String? = null,
        val sublevel_status: String? = null,
        val sublevel_order: String? = null,
        val level_name: String? = null,
        val sub_level_is_disable: String? = null,
    ): Parcelable {

        /**
         * Follows the same rule as LevelInfoItem.toEntity: a null sublevel_id becomes "", and the
         * other six fields pass through, nulls included.
         */
        fun toEntity() = SubLevelEntity(
            sublevel_id = sublevel_id ?: "",
            level_id = level_id,
            sublevel_title = sublevel_title,
            sublevel_status = sublevel_status,
            sublevel_order = sublevel_order,
            level_name = level_name,
            sub_level_is_disable = sub_level_is_disable
        )
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.sublevel_id)
            dest.writeString(level_id)
            dest.writeString(sublevel_title)
            dest.writeString(sublevel_status)
            dest.writeString(sublevel_order)
            dest.writeString(level_name)
            dest.writeString(sub_level_is_disable)
        }

        companion object CREATOR : Parcelable.Creator<SubLevelInfoItem> {
            override fun createFromParcel(parcel: Parcel): SubLevelInfoItem {
                return SubLevelInfoItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SubLevelInfoItem?> {
                return arrayOfNulls(size)
            }
        }

    }
}
