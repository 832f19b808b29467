/*
 * Holds one dashboard challenge as 23 nullable string properties, including counts, timestamps and
 * completion markers. It moves between Android components as a Parcelable: writeToParcel writes
 * every property in declaration order, and the Parcel constructor reads them back in that same
 * order, so the two lists must change together. toChallengeEntity copies the same values, by
 * position, into a ChallengeEntity.
 */
package com.ralvovio.istartarabic.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.ralvovio.istartarabic.data.entities.ChallengeEntity

/**
 * Each property defaults to null, so ChallengeItem() with no arguments is valid, and data class
 * equality and copy cover all 23 properties.
 */
data class ChallengeItem(
    val id: String? = null,
    val student_id: String? = null,
    val content_id: String? = null,
    val content_type: String? = null,
    val status: String? = null,
    val challenge_type: String? = null,
    val is_completed: String? = null,
    val completion_time: String? = null,
    val addition_ts: String? = null,
    val task_type: String? = null,
    val title: String? = null,
    val serving_url: String? = null,
    val preview_url: String? = null,
    val text: String? = null,
    val coins: String? = null,
    val description_en: String? = null,
    val description_ar: String? = null,
    val video_file_name: String? = null,
    val book_serving_url: String? = null,
    val video_serving_url: String? = null,
    val worksheet_serving_url: String? = null,
    val vocabulary_serving_url: String? = null,
    val is_open_library: String? = null,
    ) : Parcelable {

    /**
     * Values are assigned by position: the first readString becomes id, the second becomes
     * student_id, and so on. If the write order changes, values silently land in the wrong
     * properties instead of failing.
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * This order must exactly mirror the property order used by the Parcel constructor. Null
     * properties are written as null and read back as null.
     */
    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeString(id)
        writeString(student_id)
        writeString(content_id)
        writeString(content_type)
        writeString(status)
            writeString(challenge_type)
            writeString(is_completed)
            writeString(completion_time)
            writeString(addition_ts)
            writeString(task_type)
            writeString(title)
            writeString(serving_url)
            writeString(preview_url)
            writeString(text)
            writeString(coins)
            writeString(description_en)
            writeString(description_ar)
            writeString(video_file_name)
            writeString(book_serving_url)
            writeString(video_serving_url)
            writeString(worksheet_serving_url)
            writeString(vocabulary_serving_url)
            writeString(is_open_library)
    }

    override fun describeContents() = 0

    /**
     * Android finds this object through the name CREATOR to rebuild single items and arrays.
     * newArray returns an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ChallengeItem> {
        override fun createFromParcel(parcel: Parcel) = ChallengeItem(parcel)
        override fun newArray(i: Int) = arrayOfNulls<ChallengeItem>(i)
    }

    /**
     * id!! throws a NullPointerException when id is null, so only items that have an id can be
     * converted. The other 22 values pass through unchanged, in property order.
     */
    fun toChallengeEntity(): ChallengeEntity {
        return ChallengeEntity(
            id!!,
            student_id,
            content_id,
            content_type,
            status,
            challenge_type,
            is_completed,
            completion_time,
            addition_ts,
            task_type,
            title,
            serving_url,
            preview_url,
            text,
            coins,
            description_en,
            description_ar,
            video_file_name,
            book_serving_url,
            video_serving_url,
            worksheet_serving_url,
            vocabulary_serving_url,
            is_open_library,
        )
    }
}
