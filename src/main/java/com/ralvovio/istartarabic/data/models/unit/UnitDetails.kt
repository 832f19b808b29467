/*
 * Flattens a unit's details into an Android Parcel and rebuilds them from one: two lists (unit
 * entries and content items) plus eight optional URL strings. writeToParcel writes each list as a
 * count followed by its items, lists first, then the eight strings in constructor order.
 * Creator.createFromParcel reads everything back in exactly that sequence, so any added, removed
 * or reordered field must change in both methods together. Each item's encoding is left to the
 * item classes' own writeToParcel and creators.
 */
package com.ralvovio.istartarabic.data.models.unit

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.ralvovio.istartarabic.data.models.units.UnitItem

data class UnitDetails(
    val unit_info: ArrayList<UnitItem>,
    val content_list: ArrayList<UnitDetailsItem>,
    val book_serving_url: String? = null,
    val video_serving_url: String? = null,
    val video_quiz_url: String? = null,
    val worksheet_serving_url: String? = null,
    val listening_serving_url: String? = null,
    val speaking_serving_url: String? = null,
    val vocabulary_serving_url: String? = null,
    val category_serving_url: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size followed by the items, without per-item null markers
        parcel.writeInt(unit_info.size)
        for (item in unit_info) {
            item.writeToParcel(parcel, flags)
        }
        // The content list's count comes right after the last unit entry. An empty list writes
        // just 0 and no items.
        parcel.writeInt(content_list.size)
        for (item in content_list) {
            item.writeToParcel(parcel, flags)
        }
        // The eight URLs follow in constructor order. Parcel.writeString records null distinctly,
        // so a missing URL reads back as null, not as an empty string.
        parcel.writeString(book_serving_url)
        parcel.writeString(video_serving_url)
        parcel.writeString(video_quiz_url)
        parcel.writeString(worksheet_serving_url)
        parcel.writeString(listening_serving_url)
        parcel.writeString(speaking_serving_url)
        parcel.writeString(vocabulary_serving_url)
        parcel.writeString(category_serving_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UnitDetails> {
        override fun createFromParcel(parcel: Parcel): UnitDetails {
            // This reads the first count written. With a count of 2, the loop below consumes two
            // unit entries before the content list's count is read.
            val unitInfoSize = parcel.readInt()
            val unitInfo = ArrayList<UnitItem>(unitInfoSize)
            for (i in 0 until unitInfoSize) {
                // This looks up UnitItem's Parcelable creator and reads one entry from the current
                // parcel position.
                unitInfo.add(parcelableCreator<UnitItem>().createFromParcel(parcel))
            }
            val contentListSize = parcel.readInt()
            val contentList = ArrayList<UnitDetailsItem>(contentListSize)
            for (i in 0 until contentListSize) {
                contentList.add(UnitDetailsItem.CREATOR.createFromParcel(parcel))
            }
            // Kotlin evaluates arguments left to right, so the eight readString calls fill the URL
            // parameters in the order writeToParcel wrote them.
            return UnitDetails(
                unitInfo,
                contentList,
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

        override fun newArray(size: Int): Array<UnitDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitDetails> = Creator()
    }
}
