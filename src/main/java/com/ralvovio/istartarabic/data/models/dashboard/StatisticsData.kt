/*
 * Holds a student's statistics counters as nullable strings and lets them cross an Android Parcel.
 * writeToParcel writes all nineteen fields in declaration order, and the Parcel constructor reads
 * them back in that same order, so the two lists must always change together. The CREATOR
 * companion hands that constructor to the platform when an object is rebuilt.
 */
package com.ralvovio.istartarabic.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable

/**
 * Every counter is a String rather than a number and defaults to null, so an absent value stays
 * null instead of becoming zero.
 */
data class StatisticsData(val total_quizzes:String?=null,
val total_read:String?=null,
val total_listening:String?=null,
val total_speaking:String?=null,
val total_listen:String?=null,
val total_record:String?=null,
val total_worksheet:String?=null,
val total_video:String?=null,
val total_video_quiz:String?=null,
val total_vocablurary:String?=null,
val total_read_quiz:String?=null,
val total_assignment_completed:String?=null,
val total_assignment_uncompleted:String?=null,
val total_units:String?=null,
val total_open_library:String?=null,
val total_uints_and_open_library:String?=null,
val total_rows:String?=null,
val day_count:String?=null,
val total_tasks:String?=null,
):Parcelable {
        /**
         * Reads positionally: the first readString fills total_quizzes and the nineteenth fills
         * total_tasks; a null written by writeString comes back as null, so missing counters
         * survive the round trip.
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        /**
         * Must mirror the constructor's order exactly; because every field is a String, swapping
         * two lines here would silently swap the two values on the reading side rather than fail.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(total_quizzes)
                parcel.writeString(total_read)
                parcel.writeString(total_listening)
                parcel.writeString(total_speaking)
                parcel.writeString(total_listen)
                parcel.writeString(total_record)
                parcel.writeString(total_worksheet)
                parcel.writeString(total_video)
                parcel.writeString(total_video_quiz)
                parcel.writeString(total_vocablurary)
                parcel.writeString(total_read_quiz)
                parcel.writeString(total_assignment_completed)
                parcel.writeString(total_assignment_uncompleted)
                parcel.writeString(total_units)
                parcel.writeString(total_open_library)
                parcel.writeString(total_uints_and_open_library)
                parcel.writeString(total_rows)
                parcel.writeString(day_count)
                parcel.writeString(total_tasks)
        }

        /**
         * Zero declares that no file descriptors are among the parcelled contents.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * The companion is named CREATOR because the Parcelable contract looks for that name when
         * rebuilding instances.
         */
        companion object CREATOR : Parcelable.Creator<StatisticsData> {
                override fun createFromParcel(parcel: Parcel): StatisticsData {
                        return StatisticsData(parcel)
                }

                /**
                 * The returned array has every slot null until the caller fills it.
                 */
                override fun newArray(size: Int): Array<StatisticsData?> {
                        return arrayOfNulls(size)
                }
        }


}
