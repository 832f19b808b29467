/*
 * Describes the item a removal reply names: three nullable strings, written to and read from a
 * Parcel in the same order of contentId, contentType and source.
 */
package com.ralvovio.istartarabic.data.repositories.favorites

import android.os.Parcel
import android.os.Parcelable

data class RemovedItem(
        val contentId : String? = null,

        val contentType: String? = null,

        val source : String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemovedItem> = object : Parcelable.Creator<RemovedItem> {
            override fun createFromParcel(parcel: Parcel): RemovedItem {
                // Argument order must match writeToParcel; swapping two reads would silently
                // exchange those fields.
                return RemovedItem(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<RemovedItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Replaces the data-class toString with its own labels.
     */
    override fun toString(): String {
        return "RemovedItem(content_id=$contentId, content_tyoe=$contentType, source=$source)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentId)
        dest.writeString(contentType)
        dest.writeString(source)

    }

}
