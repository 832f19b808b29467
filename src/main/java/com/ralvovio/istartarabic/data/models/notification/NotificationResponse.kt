/*
 * Carries a notification result together with the base response fields and thirteen optional URL
 * strings, and lets the whole object travel inside an Android Parcel. writeToParcel writes a
 * presence marker and the nested result first, then the flag as an int, then each string in
 * constructor order. Creator reads the same sequence back in the same order and passes it
 * positionally to the constructor. A field added, removed or moved has to change in both places at
 * the same position, or every later value lands in the wrong field.
 */
package com.ralvovio.istartarabic.data.models.notification

import android.os.Parcel
import android.os.Parcelable

import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse

class
NotificationResponse(
    val data: NotificationResult? = null,
    override val flag: Boolean,
    override val status: String?,
    override val message: String?,
    override val  domain: String?,
    val book_serving_url: String?=null,

    val video_serving_url: String?=null,

    val worksheet_serving_url: String?=null,

    val vocabulary_serving_url: String?=null,

    val student_avatar_url: String?=null,

    val book_preview_url: String?=null,

    val book_quiz_preview_url: String?=null,

    val video_preview_url: String?=null,

    val video_quiz_preview_url: String?=null,

    val worksheet_preview_url: String?=null,

    val vocabulary_preview_url: String?=null,

    val listening_serving_url: String?=null,

    val speaking_serving_url: String?=null
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the result follows
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested result writes its fields inline at this point, so
            // NotificationResult.CREATOR must consume exactly what it produced before the flag is
            // read back.
            data.writeToParcel(parcel, flags)
        }
        // The flag is stored as 1 for true and 0 for false, and the reader turns any non-zero int
        // back into true.
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeString(domain)
        // The URLs follow in declaration order, book_serving_url first and speaking_serving_url
        // last. writeString accepts null, so an absent URL still keeps its slot.
        parcel.writeString(book_serving_url)
        parcel.writeString(video_serving_url)
        parcel.writeString(worksheet_serving_url)
        parcel.writeString(vocabulary_serving_url)
        parcel.writeString(student_avatar_url)
        parcel.writeString(book_preview_url)
        parcel.writeString(book_quiz_preview_url)
        parcel.writeString(video_preview_url)
        parcel.writeString(video_quiz_preview_url)
        parcel.writeString(worksheet_preview_url)
        parcel.writeString(vocabulary_preview_url)
        parcel.writeString(listening_serving_url)
        parcel.writeString(speaking_serving_url)
    }

    // Returning 0 reports that the flattened form holds no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationResponse> = Creator()
    }

    class Creator : Parcelable.Creator<NotificationResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationResponse {
            // Arguments are positional. After data and flag, the first three readString calls give
            // status, message and domain, and the next thirteen map onto the URL parameters in
            // declaration order.
            return NotificationResponse(
                if (parcel.readInt() == 0) null else NotificationResult.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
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
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, which the platform then
         * fills.
         */
        override fun newArray(size: Int): Array<NotificationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
