/*
 * Carries the reply to removing a save-for-later item, an optional RemovedItem plus the
 * BaseResponse fields, and moves it through an Android Parcel. writeToParcel and CREATOR use one
 * field order that both must keep: a presence int, then the item's own fields, the flag as an int,
 * then status, message and domain.
 */
package com.ralvovio.istartarabic.data.repositories.favorites

import android.os.Parcel
import android.os.Parcelable
import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse

class RemoveSaveForLaterResponse(val removedItem: RemovedItem? = null,
                                      override val flag : Boolean = false,
                                      override val status : String? = "",
                                      override val message : String? = "",
                                      override val domain : String? = "") : BaseResponse(), Parcelable {

    companion object{
        @JvmField  val CREATOR: Parcelable.Creator<RemoveSaveForLaterResponse> = object : Parcelable.Creator<RemoveSaveForLaterResponse> {
            override fun createFromParcel(parcel: Parcel): RemoveSaveForLaterResponse {
                // Reads in write order; a leading 0 means no item was written, so nothing is read
                // for it and removedItem stays null.
                return RemoveSaveForLaterResponse(
                        if (parcel.readInt() == 0) null else RemovedItem.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<RemoveSaveForLaterResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence marker followed by the item itself
        if (removedItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            removedItem.writeToParcel(dest, flags)
        }
        // The boolean is stored as 1 or 0, and createFromParcel takes any nonzero value as true.
        dest.writeInt(if (flag) 1 else 0)
        dest.writeString(status)
        dest.writeString(message)
        dest.writeString(domain)
    }


}
