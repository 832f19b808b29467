/*
 * Wraps one page of games, with serving_url, total_rows and page_number, as a Parcelable. The
 * parcel layout is an int marker for the list, then the list size, then each GameItem written
 * inline, then the three strings. The constructor reads them back in that same order.
 */
package com.ralvovio.istartarabic.data.models.games

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class GameResult(
        val game_list: ArrayList<GameItem>? = null,

        val serving_url: String?,
        val total_rows: String?,
        val page_number: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            // presence marker, then size and items
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<GameItem>(size)
                // Items carry no individual null markers, so a list of two games reads as 1, 2,
                // then two runs of fifteen strings. An empty list writes 1, 0 and comes back
                // empty, not null.
                for (i in 0 until size) {
                    list.add(GameItem.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (game_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(game_list.size)
            for (item in game_list) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(serving_url)
        parcel.writeString(total_rows)
        parcel.writeString(page_number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameResult> {
        override fun createFromParcel(parcel: Parcel): GameResult {
            return GameResult(parcel)
        }

        override fun newArray(size: Int): Array<GameResult?> {
            return arrayOfNulls(size)
        }
    }
}
