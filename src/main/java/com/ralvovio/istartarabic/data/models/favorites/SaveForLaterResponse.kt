/*
 * Wraps a save-for-later result together with the BaseResponse fields flag, status, message and
 * domain, and copies them to and from a Parcel. The writer and the reader must stay in step: a
 * presence int and the nested result come first, then flag as an int, then the three strings.
 */
package com.ralvovio.istartarabic.data.models.favorites

import android.os.Parcel
import android.os.Parcelable
import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse

class SaveForLaterResponse(
    val data: SaveForLaterResult? = null,
    override val flag: Boolean,
    override val status: String?,
    override val message: String?,
    override val domain: String?
) : BaseResponse(),Parcelable {
    companion object CREATOR : Parcelable.Creator<SaveForLaterResponse> {
        override fun createFromParcel(parcel: Parcel): SaveForLaterResponse {
            return SaveForLaterResponse(
                if (parcel.readInt() == 0) null else SaveForLaterResult.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SaveForLaterResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 marks null data. Otherwise a 1 comes before the result's own parcel form, which
        // SaveForLaterResult.CREATOR reads back.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        // The reader turns any nonzero int back into true.
        out.writeInt(if (flag) 1 else 0)
        out.writeString(status)
        out.writeString(message)
        out.writeString(domain)
    }
}
