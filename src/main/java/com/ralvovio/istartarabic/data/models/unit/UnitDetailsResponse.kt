/*
 * Carries an optional UnitDetails payload with the flag, status, message and domain values it
 * overrides from BaseResponse, and makes the whole response Parcelable. writeToParcel writes a
 * presence int, then the nested details when present, then the flag as an int, then three strings.
 * Creator.createFromParcel reads them in the same order and hands the nested payload to
 * UnitDetails.CREATOR.
 */
package com.ralvovio.istartarabic.data.models.unit

import android.os.Parcel
import android.os.Parcelable
import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse

class UnitDetailsResponse(val data: UnitDetails? = null,
                          override val flag: Boolean,
                          override val status: String?, override val message: String?,
                          override val domain: String?) :
    BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker: 0 when data is null, 1 followed by the data otherwise
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeString(domain)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UnitDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): UnitDetailsResponse {
            // Argument order is read order. The presence int is consumed first, and the details
            // are read before the flag only when that int is nonzero.
            return UnitDetailsResponse(
                if (parcel.readInt() == 0) null else UnitDetails.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UnitDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitDetailsResponse> = Creator()
    }
}
