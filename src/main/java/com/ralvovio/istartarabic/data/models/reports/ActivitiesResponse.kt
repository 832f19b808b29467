/*
 * Wraps an optional ActivtiesResp with the base response fields and one recording URL, and makes
 * the whole object Parcelable. The write side emits a 0/1 marker, the nested data, the flag as an
 * int and then four strings. Creator reads them in the same order. It rebuilds the nested value
 * through kotlinx.parcelize's parcelableCreator, which returns the Parcelable creator for
 * ActivtiesResp.
 */
package com.ralvovio.istartarabic.data.models.reports

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse

class
ActivitiesResponse(
    val data: ActivtiesResp? = null,
    override val flag: Boolean,
    override val status: String?,
    override val message: String?,
    override val  domain: String?,
    val recording_serveing_url: String?=null) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the data follows
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        // Encoded as 1 or 0; createFromParcel turns any non-zero int back into true.
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeString(domain)
        parcel.writeString(recording_serveing_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivitiesResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ActivitiesResponse> {
        override fun createFromParcel(parcel: Parcel): ActivitiesResponse {
            // The four readString calls fill status, message, domain and recording_serveing_url in
            // that order, matching the writes above.
            return ActivitiesResponse(
                if (parcel.readInt() == 0) null else parcelableCreator<ActivtiesResp>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActivitiesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
