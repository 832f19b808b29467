/*
 * Holds the fields of a deep link as nullable strings and makes the object Parcelable so it can be
 * passed between Android components. writeToParcel writes the six fields in constructor order, and
 * CREATOR reads them back in that same order, so the two lists must change together.
 */
package com.ralvovio.istartarabic.data.models

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkModel(
    val action: String? = "",
    val content_id: String? = "",
    val user_id: String? = null,
    val title: String? = null,
    val orientation: String? = null,
    val preview_url: String? = null

) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.action)
        dest.writeString(content_id)
        dest.writeString(user_id)
        dest.writeString(title)
        dest.writeString(orientation)
        dest.writeString(preview_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeepLinkModel> {
        override fun createFromParcel(parcel: Parcel): DeepLinkModel {
            // A null written for action or content_id comes back as null, not as the constructor's
            // empty-string default, because the readString results are passed straight in.
            return DeepLinkModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeepLinkModel?> {
            return arrayOfNulls(size)
        }
    }


}
