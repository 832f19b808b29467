/*
 * Carries a games-list reply: an optional GameResult plus the overridden flag, status, message and
 * domain, and round-trips them through a Parcel. The layout matches GameUnlockResp's, with the
 * nested GameResult written by its own writeToParcel between the presence int and the flag.
 */
package com.ralvovio.istartarabic.data.models.games

import android.os.Parcel
import android.os.Parcelable
import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse

class GamesResponse(
        val data: GameResult? = null,
        override val flag: Boolean,
        override val status: String?,
        override val message: String?,
        override val domain: String?
) : BaseResponse(), Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else GameResult.CREATOR.createFromParcel(parcel),

            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marker stands alone, so the reader skips GameResult entirely and goes straight to
        // the flag. A 1 marker must be followed by the full nested GameResult.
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

    companion object CREATOR : Parcelable.Creator<GamesResponse> {
        override fun createFromParcel(parcel: Parcel): GamesResponse {
            return GamesResponse(parcel)
        }

        override fun newArray(size: Int): Array<GamesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
