/*
 * Holds a list of notification items plus row and count strings, and flattens them into a Parcel.
 * The optional list is written as a marker, then a size, then each item in turn, followed by the
 * two strings. Creator reads them back in that same order.
 */
package com.ralvovio.istartarabic.data.models.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationResult(
    val notifications: ArrayList<NotificationItem>? = null,
    val total_rows:String?,
    val notificationsCount: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the list follows, then its size and items
        if (notifications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notifications.size)
            for(i in notifications)
                i.writeToParcel(parcel, flags)
        }
        parcel.writeString(total_rows)
        parcel.writeString(notificationsCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationResult> = Creator()
    }

    class Creator : Parcelable.Creator<NotificationResult> {
        override fun createFromParcel(parcel: Parcel): NotificationResult {
            val list: ArrayList<NotificationItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // For example, a marker of 1 and a size of 3 pre-size the list for three entries,
                // and the loop calls NotificationItem's creator three times. A size of 0 gives an
                // empty list rather than null.
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(NotificationItem.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val totalRows = parcel.readString()
            val notificationsCount = parcel.readString()
            // The constructor takes notificationsCount as non-null, so !! throws if a null string
            // was read at that position.
            return NotificationResult(list, totalRows, notificationsCount!!)
        }

        override fun newArray(size: Int): Array<NotificationResult?> {
            return arrayOfNulls(size)
        }
    }
}
