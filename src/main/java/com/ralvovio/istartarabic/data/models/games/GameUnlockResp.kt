/*
 * Carries an unlock reply: an optional UnlockGameResult plus the flag, status, message and domain
 * properties it overrides from BaseResponse, and flattens them into a Parcel. writeToParcel and
 * the Parcel constructor share one order: a presence int for data, then flag as an int, then the
 * three strings.
 */
package com.ralvovio.istartarabic.data.models.games

import android.os.Parcel
import android.os.Parcelable
import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse

class GameUnlockResp(
        val data: UnlockGameResult? = null,
        override val flag: Boolean,
        override val status: String?,
        override val message: String?,
        override val domain: String?
) : BaseResponse(), Parcelable {
    /**
     * Any nonzero int read for flag yields true, though writeToParcel only ever writes 1 or 0.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else UnlockGameResult.CREATOR.createFromParcel(parcel),

            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeString(domain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameUnlockResp> {
        override fun createFromParcel(parcel: Parcel): GameUnlockResp {
            return GameUnlockResp(parcel)
        }

        override fun newArray(size: Int): Array<GameUnlockResp?> {
            return arrayOfNulls(size)
        }
    }


}
