/*
 * Carries a list of homework assignments with a row total and a set of media serving and preview
 * URLs, and passes it between Android components as a Parcel. writeToParcel writes the list first
 * and then fourteen strings in declaration order, and createFromParcel reads them back in that
 * same order, so the two sequences must stay aligned.
 */
package com.ralvovio.istartarabic.data.models.homeworks

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field may be null, but total_rows has no default, so callers must always pass it.
 */
data class AssignmentResult (
    val assignment_list: ArrayList<AssignmentItem>?=null,
    val total_rows: String?,
    val book_serving_url: String? = null,
    val video_serving_url: String? = null,
    val worksheet_serving_url: String? = null,
    val vocabulary_serving_url: String? = null,
    val student_avatar_url: String? = null,
    val book_preview_url: String? = null,
    val book_quiz_preview_url: String? = null,
    val video_preview_url: String? = null,
    val video_quiz_preview_url: String? = null,
    val worksheet_preview_url: String? = null,
    val vocabulary_preview_url: String? = null,
    val listening_serving_url: String? = null,
    val speaking_serving_url: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, dest: Int) {
        // 0 marks a missing list; otherwise 1, the size and each item follow
        if (assignment_list == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(assignment_list.size)
            assignment_list.forEach {
                // Items are written back to back with no separators, so each item's write and
                // AssignmentItem.createFromParcel must use exactly the same data.
                it.writeToParcel(parcel, dest)
            }
        }



        // The strings are matched by position alone, so adding or moving one here without the same
        // change in createFromParcel puts every later URL in the wrong field.
        parcel.writeString(total_rows)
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, so this name is required.
     */
    companion object CREATOR : Parcelable.Creator<AssignmentResult> {
        override fun createFromParcel(parcel: Parcel): AssignmentResult {

            // For example, a flag of 1 and a size of 2 make two items be read before total_rows.
            val list = if (parcel.readInt() == 0)
                null
            else {
                val size = parcel.readInt()
                ArrayList<AssignmentItem>(size).apply {
                    for (i in 0 until size)
                        this.add(AssignmentItem.createFromParcel(parcel))
                }
            }
            // Each readString call fills the constructor parameters in declaration order, from
            // total_rows through speaking_serving_url.
            return AssignmentResult(
                list,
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
        }

        override fun newArray(size: Int): Array<AssignmentResult?> {
            return arrayOfNulls(size)
        }
    }
}
