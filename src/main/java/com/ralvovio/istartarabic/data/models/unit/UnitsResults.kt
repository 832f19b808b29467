/*
 * Parcels the result of a units listing: an optional list of unit entries and an optional category
 * URL. writeToParcel writes a presence int for the list, then its size and items if it exists,
 * then the URL string. Creator.createFromParcel reads in the same order, rebuilding the list
 * through UnitItem's creator, so null stays null and empty stays empty across a round trip.
 */
package com.ralvovio.istartarabic.data.models.unit

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.ralvovio.istartarabic.data.models.units.UnitItem

data class UnitsResults(
    val unit_list: ArrayList<UnitItem>? = null,
    val category_serving_url: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker for the list, then its size and items
        if (unit_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written only when the list exists. A null list costs one int (0), while
            // an empty list writes 1 then 0.
            parcel.writeInt(unit_list.size)
            for (item in unit_list) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(category_serving_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UnitsResults> {
        override fun createFromParcel(parcel: Parcel): UnitsResults {
            val unitList: ArrayList<UnitItem>?
            if (parcel.readInt() == 0) {
                unitList = null
            } else {
                // The size is read only after a nonzero marker. With marker 1 and size 3, three
                // entries are read before the URL.
                val size = parcel.readInt()
                unitList = ArrayList(size)
                for (i in 0 until size) {
                    unitList.add(parcelableCreator<UnitItem>().createFromParcel(parcel))
                }
            }
            // The URL is read last because writeToParcel wrote it after the list.
            return UnitsResults(unitList, parcel.readString())
        }

        override fun newArray(size: Int): Array<UnitsResults?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitsResults> = Creator()
    }
}
