/*
 * Carries an optional UnitsResults payload with BaseResponse's flag, status, message and domain,
 * and makes the response Parcelable. The layout is a presence int, then the nested results if
 * present, then the flag as an int, then three strings. createFromParcel mirrors this order and
 * passes the payload to UnitsResults.CREATOR, so both methods must change together.
 */
package com.ralvovio.istartarabic.data.models.unit

import android.os.Parcel
import android.os.Parcelable
import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse

class UnitsResponse(val data: UnitsResults? = null,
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
        // The flag is encoded as 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeString(domain)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UnitsResponse> {
        override fun createFromParcel(parcel: Parcel): UnitsResponse {
            // The presence int must be read before the flag. Otherwise, when data exists, the flag
            // read would land on the nested results' bytes.
            return UnitsResponse(
                if (parcel.readInt() == 0) null else UnitsResults.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UnitsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitsResponse> = Creator()
    }
}
