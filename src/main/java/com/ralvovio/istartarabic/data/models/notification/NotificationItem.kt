/*
 * Carries one notification record (student, teacher, recording and message fields, all optional
 * strings, plus an optional list of unit details) and moves it through an Android Parcel.
 * writeToParcel writes the 32 string fields in constructor order, then the details list, then
 * expiration_days. CREATOR.createFromParcel reads them back in that same order and passes them by
 * position to the constructor. Both sides rely on position alone, so adding, removing or
 * reordering a field means changing the write sequence, the read sequence and the constructor
 * together.
 */
package com.ralvovio.istartarabic.data.models.notification

import android.os.Parcel
import android.os.Parcelable
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem

/**
 * Every property defaults to null, so partial records can be built with named arguments. As a data
 * class, its equality and copy cover all 34 properties, the details list included.
 */
data class NotificationItem(
    val id: String?=null,
    val notification_key: String?=null,
    val assignment_key: String?=null,
    val student_id: String?=null,
    val teacher_id: String?=null,
    val content_id: String?=null,
    val recording_id: String?=null,
    val message: String?=null,
    val file: String?=null,
    val notification_type: String?=null,
    val notification_subtype: String?=null,
    val is_read_by_student: String?=null,
    val is_read_by_teacher: String?=null,
    val message_student_status: String?=null,
    val message_teacher_status: String?=null,
    val reminder: String?=null,
    val message_from: String?=null,
    val message_to: String?=null,
    val converte_status: String?=null,
    val update_ts: String?=null,
    val addition_ts: String?=null,
    val teacher_name: String?=null,
    val teacher_avatar: String?=null,
    val student_first_name: String?=null,
    val student_last_name: String?=null,
    val student_avatar: String?=null,
    val recording_file: String?=null,
    val rating: String?=null,
    val teacher_recording_file: String?=null,
    val comment: String?=null,
    val notification_title: String?=null,
    val notification_title_student: String?=null,
    val details: ArrayList<UnitDetailsItem>?=null,
    val expiration_days: String?=null):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(notification_key)
        parcel.writeString(assignment_key)
        parcel.writeString(student_id)
        parcel.writeString(teacher_id)
        parcel.writeString(content_id)
        parcel.writeString(recording_id)
        parcel.writeString(message)
        parcel.writeString(file)
        parcel.writeString(notification_type)
        parcel.writeString(notification_subtype)
        parcel.writeString(is_read_by_student)
        parcel.writeString(is_read_by_teacher)
        parcel.writeString(message_student_status)
        parcel.writeString(message_teacher_status)
        parcel.writeString(reminder)
        parcel.writeString(message_from)
        parcel.writeString(message_to)
        parcel.writeString(converte_status)
        parcel.writeString(update_ts)
        parcel.writeString(addition_ts)
        parcel.writeString(teacher_name)
        parcel.writeString(teacher_avatar)
        parcel.writeString(student_first_name)
        parcel.writeString(student_last_name)
        parcel.writeString(student_avatar)
        parcel.writeString(recording_file)
        parcel.writeString(rating)
        parcel.writeString(teacher_recording_file)
        parcel.writeString(comment)
        parcel.writeString(notification_title)
        parcel.writeString(notification_title_student)
            // The list is written as a marker int, 0 for null and 1 for present, then the count
            // and each item in order. For two items the stream holds 1, 2, item, item. An empty
            // list writes 1 then 0, so it reads back as an empty list, not null.
            if (details==null)
                parcel.writeInt(0)
            else{
                parcel.writeInt(1)
                parcel.writeInt(details.size)
                details.forEach {
                    // Each item writes itself into the same parcel, so the reader must read the
                    // items right after the size, with nothing between them.
                    it.writeToParcel(parcel, flags)
                }
            }
        // This string is written after the list items, so the reader must consume the whole list
        // before reading it.
        parcel.writeString(expiration_days)
    }
    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR lets Android find it as the Parcelable creator for this class.
     */
    companion object CREATOR : Parcelable.Creator<NotificationItem> {
        override fun createFromParcel(parcel: Parcel): NotificationItem {
            return NotificationItem(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),parcel.readString(),
                parcel.readString(), parcel.readString(),
                // a leading 0 marks a null list, otherwise the size and the items follow
                if (parcel.readInt()==0) null else {
                    // The size read here sets the ArrayList's initial capacity and drives the
                    // loop, so exactly the written number of items is consumed.
                    val size = parcel.readInt()
                    ArrayList<UnitDetailsItem>(size).apply {
                        repeat(size){
                            add(UnitDetailsItem.createFromParcel(parcel))
                        }
                    }
                },parcel.readString())
        }

        /**
         * Returns an all-null array of the requested length, as Parcelable.Creator expects when
         * unmarshalling arrays.
         */
        override fun newArray(size: Int): Array<NotificationItem?> {
            return arrayOfNulls(size)
        }
    }

}
