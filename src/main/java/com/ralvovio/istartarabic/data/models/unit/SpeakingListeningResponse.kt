/*
 * Carries a list of UnitDetailsItem together with preview, listening and speaking URLs and the
 * base response fields, and moves them through a Parcel. writeToParcel emits the item count, each
 * item, the flag as an int, then six strings in constructor order: status, message, preview_url,
 * listening_serving_url, speaking_serving_url, domain. The Parcel constructor consumes them in the
 * same sequence, so the strings are matched only by position.
 */
package com.ralvovio.istartarabic.data.models.unit

import android.os.Parcel
import android.os.Parcelable

import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse

class SpeakingListeningResponse(
    val data: ArrayList<UnitDetailsItem>,
    override val flag: Boolean,
    override val status: String?,
    override val message: String?,
    val preview_url: String?,
    val listening_serving_url: String?,
    val speaking_serving_url: String?,
    override val domain: String?
) : BaseResponse(), Parcelable {
    /**
     * The first int serves as both the list capacity and the number of items to read. A count of 0
     * gives an empty list, never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<UnitDetailsItem>(size).apply {
                // Each item reads its own fields in turn from the shared parcel, so the flag is
                // read only after all of them.
                repeat(size) { add(UnitDetailsItem.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Item count followed by the items themselves
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeString(preview_url)
        parcel.writeString(listening_serving_url)
        parcel.writeString(speaking_serving_url)
        parcel.writeString(domain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpeakingListeningResponse> {
        override fun createFromParcel(parcel: Parcel): SpeakingListeningResponse {
            return SpeakingListeningResponse(parcel)
        }

        override fun newArray(size: Int): Array<SpeakingListeningResponse?> {
            return arrayOfNulls(size)
        }
    }
}
