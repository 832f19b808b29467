/*
 * Carries a game price and a remaining star count as nullable strings and makes them Parcelable,
 * so CREATOR can rebuild an instance from what writeToParcel wrote.
 */
package com.ralvovio.istartarabic.data.models.games

import android.os.Parcel
import android.os.Parcelable

data class UnlockGameResult(
    val game_price: String? = null,
    val remaning_stars: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the reads in the Parcel constructor, or the two values come back
        // swapped.
        parcel.writeString(game_price)
        parcel.writeString(remaning_stars)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnlockGameResult> {
        override fun createFromParcel(parcel: Parcel): UnlockGameResult {
            return UnlockGameResult(parcel)
        }

        override fun newArray(size: Int): Array<UnlockGameResult?> {
            return arrayOfNulls(size)
        }
    }
}
