/*
 * A concrete BaseResponse that can be passed between Android components as a Parcelable.
 * writeToParcel writes flag, status, message and domain in that order, and the Parcel constructor
 * reads them back in the same order.
 */
package com.ralvovio.istartarabic.data.models.baseresponse

import android.os.Parcel
import android.os.Parcelable

class GeneralResponse (
    override val flag: Boolean,
    override val status: String?,
    override var message: String?,
    override val domain: String?
): BaseResponse(), Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        // The flag is stored as 1 or 0, and the constructor turns any nonzero int back into true.
        writeInt(if (flag) 1 else 0)
        writeString(status)
        writeString(message)
        writeString(domain)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GeneralResponse> {
        override fun createFromParcel(parcel: Parcel) = GeneralResponse(parcel)
        override fun newArray(i: Int) = arrayOfNulls<GeneralResponse>(i)
    }
}
