/*
 * Wraps a ContentStatus with the base response fields and moves them through a Parcel. The nested
 * status is written first, then flag as an int, then status, message and domain. The Parcel
 * constructor reads them back in that same order.
 */
package com.ralvovio.istartarabic.data.models.unit

import android.os.Parcel
import android.os.Parcelable

import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse

class ContentStatusResponse(
    val data: ContentStatus,
    override val flag: Boolean,
    override val status: String?,
    override val message: String?,
    override val domain: String?
) : BaseResponse(), Parcelable {
    constructor(parcel: Parcel) : this(
        ContentStatus.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // data has no null marker, so it is always written and always read back as a ContentStatus
        // before the flag.
        data.writeToParcel(parcel, flags)
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeString(domain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentStatusResponse> {
        override fun createFromParcel(parcel: Parcel): ContentStatusResponse {
            return ContentStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<ContentStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
