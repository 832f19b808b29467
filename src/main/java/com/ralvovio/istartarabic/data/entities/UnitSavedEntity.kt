/*
 * Maps a saved unit row in the Room table UnitSavedItem, keyed by id, with 21 nullable string
 * columns. Unlike SubLevelEntity, it carries student and content fields (content_id, student_id,
 * content_type, source, status) next to the unit's category data. toUnitItem converts a stored row
 * into the UnitItem model. writeToParcel and CREATOR.createFromParcel serialize all 22 fields by
 * position, so their orders must match exactly.
 */
package com.ralvovio.istartarabic.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralvovio.istartarabic.data.models.units.UnitItem

@Entity(tableName = "UnitSavedItem")
data class UnitSavedEntity(
    @PrimaryKey val id: String,
    val content_id: String? = null,
    val student_id: String? = null,
    val content_type: String? = null,
    val source: String? = null,
    val status: String? = null,
    val category_id: String? = null,
    val level_id: String? = null,
    val sublevel_id: String? = null,
    val category_name: String? = null,
    val category_status: String? = null,
    val unit_header_bg_color: String? = null,
    val image_header: String? = null,
    val image_file: String? = null,
    val mobile_image_file: String? = null,
    val category_order: String? = null,
    val coins: String? = null,
    val category_addition_ts: String? = null,
    val category_update_ts: String? = null,
    val progress: String? = null,
    val task_count: String? = null,
    val complete_task_count: String? = null
) : Parcelable {

    /**
     * Builds a UnitItem from 25 positional arguments. Only 10 of them come from this row:
     * category_id, level_id and sublevel_id in slots 1–3, unit_header_bg_color 6, image_header 7,
     * mobile_image_file 9, coins 11, progress 22, task_count 23 and complete_task_count 24. Every
     * other slot is null, so id, content_id, student_id, category_name, image_file and the
     * timestamps do not carry over. Each value must stay at the slot matching UnitItem's
     * constructor order.
     */
    fun toUnitItem(): UnitItem {
        return UnitItem(
            category_id, level_id, sublevel_id, null,
            null, unit_header_bg_color, image_header, null,
            mobile_image_file, null, coins, null,
            null, null, null, null,
            null, null, null, null,
            null, progress, task_count, complete_task_count,
            null
        )
    }

    /**
     * Writes all 22 properties in declaration order, starting with id. createFromParcel reads them
     * back in this same sequence, and any mismatch assigns values to the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content_id)
        parcel.writeString(student_id)
        parcel.writeString(content_type)
        parcel.writeString(source)
        parcel.writeString(status)
        parcel.writeString(category_id)
        parcel.writeString(level_id)
        parcel.writeString(sublevel_id)
        parcel.writeString(category_name)
        parcel.writeString(category_status)
        parcel.writeString(unit_header_bg_color)
        parcel.writeString(image_header)
        parcel.writeString(image_file)
        parcel.writeString(mobile_image_file)
        parcel.writeString(category_order)
        parcel.writeString(coins)
        parcel.writeString(category_addition_ts)
        parcel.writeString(category_update_ts)
        parcel.writeString(progress)
        parcel.writeString(task_count)
        parcel.writeString(complete_task_count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnitSavedEntity> {
        /**
         * The first readString becomes the non-null id, so a null there throws
         * NullPointerException. The remaining 21 reads are passed straight to the nullable
         * properties in constructor order.
         */
        override fun createFromParcel(parcel: Parcel): UnitSavedEntity {
            return UnitSavedEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested length for the platform to fill, as
         * Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<UnitSavedEntity?> {
            return arrayOfNulls(size)
        }
    }
}
