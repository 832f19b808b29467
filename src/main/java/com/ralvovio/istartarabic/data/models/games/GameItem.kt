/*
 * Holds one game entry as fifteen nullable strings and lets it pass between Android components as
 * a Parcelable. The Parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them, and CREATOR hands that constructor to the framework. GameResult embeds items by
 * calling these same two methods. Only is_unlocked_game and can_buy can be reassigned.
 */
package com.ralvovio.istartarabic.data.models.games

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class GameItem(
        val game_id: String? = null, val game_name: String? = null, val game_description_ar: String? = null, val game_description_en: String? = null, val game_file_name: String? = null, val game_is_free: String? = null, val game_status: String? = null, val game_orientation: String? = null, val game_title: String? = null, val game_url: String? = null, val game_cover_image_url: String? = null, val game_cover_image: String? = null, val game_price: String? = null, var is_unlocked_game: String? = null, var can_buy: String? = null

) : Parcelable {

    /**
     * Lowercases game_orientation with the root locale, so "Landscape" and "LANDSCAPE" both give
     * true. A null orientation makes the nullable equals return false.
     */
    fun isLandScape(): Boolean {
        return game_orientation?.lowercase(Locale.ROOT).equals("landscape")
    }

    /**
     * Each readString call takes the next value, so this list must match writeToParcel field for
     * field. Adding, removing or reordering a property in only one of the two places shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(game_id)
        parcel.writeString(game_name)
        parcel.writeString(game_description_ar)
        parcel.writeString(game_description_en)
        parcel.writeString(game_file_name)
        parcel.writeString(game_is_free)
        parcel.writeString(game_status)
        parcel.writeString(game_orientation)
        parcel.writeString(game_title)
        parcel.writeString(game_url)
        parcel.writeString(game_cover_image_url)
        parcel.writeString(game_cover_image)
        parcel.writeString(game_price)
        parcel.writeString(is_unlocked_game)
        parcel.writeString(can_buy)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable machinery can find it as a static field of the class.
     */
    companion object CREATOR : Parcelable.Creator<GameItem> {
        override fun createFromParcel(parcel: Parcel): GameItem {
            return GameItem(parcel)
        }

        override fun newArray(size: Int): Array<GameItem?> {
            return arrayOfNulls(size)
        }
    }
}
