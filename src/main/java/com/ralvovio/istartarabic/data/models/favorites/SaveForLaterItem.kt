/*
 * Holds one saved-for-later record, copies it to and from an Android Parcel, and converts it into
 * the saved-unit database entity. writeToParcel writes the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in exactly that order, so a new field must go in at the
 * same position in both methods. Nested UnitItem entries are written by their own writeToParcel
 * and read back through the UnitItem creator that parcelableCreator supplies. toUnitSaveEntity
 * flattens the record and its first category item into one UnitSavedEntity.
 */
package com.ralvovio.istartarabic.data.models.favorites

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.ralvovio.istartarabic.data.entities.UnitSavedEntity
import com.ralvovio.istartarabic.data.models.units.UnitItem

/**
 * Every property is nullable, and isRemoved has three states (null, false, true), which the parcel
 * format keeps.
 */
data class SaveForLaterItem(
    val id: String? = null,
    val content_id:String?=null,
    val student_id:String?=null,
    val content_type:String?=null,
    val source:String?=null,
    val status:String?=null,
    val addition_ts:String?=null,
    val update_ts:String?=null,
    val category_item: ArrayList<UnitItem>?=null,
    val isRemoved: Boolean? = false,
):Parcelable {
    /**
     * Only the first entry of category_item fills the category columns, so an empty list gives the
     * same result as a null one; addition_ts, update_ts and isRemoved are not copied.
     */
    fun toUnitSaveEntity(): UnitSavedEntity {
        // A null id becomes an empty id. A null category_item gives an empty category_id, and
        // every other category field is null.
        return UnitSavedEntity(
            id = id ?: "",
            content_id = content_id,
            student_id = student_id,
            content_type = content_type,
            source = source,
            status = status,
            category_id = category_item?.firstOrNull()?.category_id ?: "",
            level_id = category_item?.firstOrNull()?.level_id,
            sublevel_id = category_item?.firstOrNull()?.sublevel_id,
            category_name = category_item?.firstOrNull()?.text,
            category_status = category_item?.firstOrNull()?.category_status,
            unit_header_bg_color =  category_item?.firstOrNull()?.unit_header_bg_color,
            image_header =   category_item?.firstOrNull()?.image_header,
            image_file =   category_item?.firstOrNull()?.image_file,
            mobile_image_file =   category_item?.firstOrNull()?.mobile_image_file,
            coins =   category_item?.firstOrNull()?.coins,
            category_order =   category_item?.firstOrNull()?.category_order,
            progress =   category_item?.firstOrNull()?.progress,
            task_count =   category_item?.firstOrNull()?.task_count,
            complete_task_count =   category_item?.firstOrNull()?.complete_task_count
        )
    }
    companion object CREATOR : Parcelable.Creator<SaveForLaterItem> {
        override fun createFromParcel(parcel: Parcel): SaveForLaterItem {
            return SaveForLaterItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // A leading 0 marks a null list, otherwise the size and the items follow
                if (parcel.readInt() == 0) null else {
                    // The loop must read exactly size items so that the isRemoved ints after the
                    // list line up.
                    val size = parcel.readInt()
                    val list = ArrayList<UnitItem>(size)
                    for (i in 0 until size) {
                        // Each item must consume exactly what UnitItem.writeToParcel wrote for it
                        // in writeToParcel below.
                        list.add(parcelableCreator<UnitItem>().createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SaveForLaterItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(content_id)
        out.writeString(student_id)
        out.writeString(content_type)
        out.writeString(source)
        out.writeString(status)
        out.writeString(addition_ts)
        out.writeString(update_ts)
        if (category_item == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A two-item list writes 1, then 2, then both items in their own format.
            out.writeInt(category_item.size)
            for (item in category_item) {
                item.writeToParcel(out, flags)
            }
        }

        // isRemoved takes a presence int and then, only when present, its value as 1 or 0: true
        // writes 1,1, false writes 1,0, and null writes only 0.
        out.writeInt( if (isRemoved == null) 0 else 1)
        isRemoved?.let { out.writeInt(if(it) 1 else 0)}
    }
}
