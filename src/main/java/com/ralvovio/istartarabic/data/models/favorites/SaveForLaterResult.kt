/*
 * Holds one page of saved-for-later items along with serving_url, total_rows and page_number, all
 * kept as strings, and copies them to and from a Parcel. The list is written first, as a presence
 * marker, a size and each SaveForLaterItem in its own format, followed by the three strings.
 * createFromParcel reads them in the same order.
 */
package com.ralvovio.istartarabic.data.models.favorites

import android.os.Parcel
import android.os.Parcelable

data class SaveForLaterResult(
    val saved_for_later_list: ArrayList<SaveForLaterItem>? = null,
    val serving_url: String?,
    val total_rows: String?,
    val page_number: String?,
):Parcelable {
    companion object CREATOR : Parcelable.Creator<SaveForLaterResult> {
        override fun createFromParcel(parcel: Parcel): SaveForLaterResult {
            return SaveForLaterResult(
                // A leading 0 marks a null list, otherwise the size and the items follow
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<SaveForLaterItem>(size)
                    for (i in 0 until size) {
                        // SaveForLaterItem.CREATOR consumes each item's variable-length form,
                        // including its nested unit list, so the strings are read only after every
                        // item has been consumed.
                        list.add(SaveForLaterItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SaveForLaterResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (saved_for_later_list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // An empty list writes 1 and then 0 with no items, which keeps it distinct from a null
            // list, which writes only 0.
            out.writeInt(saved_for_later_list.size)
            for (item in saved_for_later_list) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeString(serving_url)
        out.writeString(total_rows)
        out.writeString(page_number)
    }
}
