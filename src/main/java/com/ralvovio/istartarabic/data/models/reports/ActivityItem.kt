/*
 * Holds one student progress record as nullable strings and makes it Parcelable so Android can
 * pass it between components. writeToParcel flattens the fields in declaration order, and the
 * nested Creator rebuilds an instance by reading them back in that same order, so both lists must
 * change together.
 */
package com.ralvovio.istartarabic.data.models.reports

import android.os.Parcel
import android.os.Parcelable

data class ActivityItem(
    val id: String? = null,
    val student_id: String? = null,
    val content_id: String? = null,
    val progress_type: String? = null,
    val from: String? = null,
    val recording_file: String? = null,
    val duration: String? = null,
    val progress_start_ts: String? = null,
    val progress_end_ts: String? = null,
    val correct_answer: String? = null,
    val wrong_answer: String? = null,
    val addition_ts: String? = null,
    val category_name: String? = null,
    val title_progress: String? = null,
    val sublevel_title: String? = null
) : Parcelable {

    /**
     * Null fields are written as null strings and readString returns them as null, so no separate
     * presence flags are needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(student_id)
        parcel.writeString(content_id)
        parcel.writeString(progress_type)
        parcel.writeString(from)
        parcel.writeString(recording_file)
        parcel.writeString(duration)
        parcel.writeString(progress_start_ts)
        parcel.writeString(progress_end_ts)
        parcel.writeString(correct_answer)
        parcel.writeString(wrong_answer)
        parcel.writeString(addition_ts)
        parcel.writeString(category_name)
        parcel.writeString(title_progress)
        parcel.writeString(sublevel_title)
    }

    /**
     * Zero, since no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ActivityItem> {
        // Fields are read in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): ActivityItem {
            // Arguments are positional: the nth read fills the nth declared property, so a
            // misplaced read would mix up fields without raising any error.
            return ActivityItem(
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

        override fun newArray(size: Int): Array<ActivityItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityItem> = Creator()
    }
}
