/*
 * Holds one nullable completion value as text and parcels it as a single string, which the Parcel
 * constructor reads back from the same position.
 */
package com.ralvovio.istartarabic.data.models.unit

import android.os.Parcel
import android.os.Parcelable

data class ContentStatus(
    val is_completed: String?=null
) : Parcelable {
    /**
     * A null is_completed survives the round trip as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(is_completed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentStatus> {
        override fun createFromParcel(parcel: Parcel): ContentStatus {
            return ContentStatus(parcel)
        }

        override fun newArray(size: Int): Array<ContentStatus?> {
            return arrayOfNulls(size)
        }
    }
}
