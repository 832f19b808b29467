/*
 * Wraps an optional AssignmentResult together with the flag, status, message and domain fields
 * overridden from BaseResponse, and makes the whole response Parcelable. The parcel layout is a
 * 0/1 presence marker, then the nested result when present, then the flag as an int, then the
 * three strings. The Parcel constructor reads them in that same order.
 */
package com.ralvovio.istartarabic.data.models.homeworks

import android.os.Parcel
import android.os.Parcelable

import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse

class AssignmentResponse(
    val data: AssignmentResult? = null,


    override val flag: Boolean,
    override val status: String?,
    override val message: String?,
    override val domain: String?
) : BaseResponse(), Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading int marks whether the data follows
        if (parcel.readInt() == 0) null else AssignmentResult.CREATOR.createFromParcel(parcel),


        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }


        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeString(domain)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<AssignmentResponse> {
        override fun createFromParcel(parcel: Parcel): AssignmentResponse {
            return AssignmentResponse(parcel)
        }

        override fun newArray(size: Int): Array<AssignmentResponse?> {
            return arrayOfNulls(size)
        }
    }


}
