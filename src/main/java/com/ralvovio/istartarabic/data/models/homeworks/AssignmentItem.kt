/*
 * Models one assignment record, mostly as nullable strings plus an optional nested
 * UnitDetailsItem, and makes it Parcelable. writeToParcel writes the twelve strings in declaration
 * order, then a 0 or 1 marker, then the nested item's own parcel data only when the marker is 1.
 * The Parcel constructor reads them back in exactly that order. CREATOR is the entry point Android
 * uses to rebuild single instances and arrays.
 */
package com.ralvovio.istartarabic.data.models.homeworks

import android.os.Parcel
import android.os.Parcelable

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem

data class AssignmentItem(
    val assignment_id: String? = null,
    val student_id: String? = null,
    val assignment_key: String? = null,
    val receiver_type: String? = null,
    val assignment_status: String? = null,
    val completed: String? = null,
    val expiration_days: String? = null,
    val addition_ts: String? = null,
    val assignment_task: String? = null,
    val status_text: String? = null,
    val content_id: String? = null,
    val content_type: String? = null,
    val content: UnitDetailsItem? = null
) : Parcelable {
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
        // A leading int marks whether the content follows
        if (parcel.readInt() == 0) null else UnitDetailsItem.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assignment_id)
        parcel.writeString(student_id)
        parcel.writeString(assignment_key)
        parcel.writeString(receiver_type)
        parcel.writeString(assignment_status)
        parcel.writeString(completed)
        parcel.writeString(expiration_days)
        parcel.writeString(addition_ts)
        parcel.writeString(assignment_task)
        parcel.writeString(status_text)
        parcel.writeString(content_id)
        parcel.writeString(content_type)
        // The marker lets a null content survive the round trip: a 0 tells the reader to stop and
        // use null, and a 1 tells it to call UnitDetailsItem.CREATOR on the data that follows.
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields are written inline into the same parcel, so they must directly
            // follow the 1 for the reader to find them.
            content.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssignmentItem> {
        override fun createFromParcel(parcel: Parcel): AssignmentItem {
            return AssignmentItem(parcel)
        }

        override fun newArray(size: Int): Array<AssignmentItem?> {
            return arrayOfNulls(size)
        }
    }
}
