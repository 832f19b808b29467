/*
 * Defines a row of the "challenges" table that can also be passed between Android components as a
 * Parcelable. The secondary constructor reads the strings back in the exact order writeToParcel
 * writes them, so adding, removing or reordering a column means changing both together. CREATOR is
 * the entry point Android uses to rebuild instances from a Parcel. Two helpers read the stored
 * data: getDescription picks a description by language, and toUnitDetailsItem copies a few display
 * fields into a UnitDetailsItem.
 */
package com.ralvovio.istartarabic.data.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem

/**
 * Stored in the "challenges" table. Every column is a nullable String
 * except the id primary key.
 */
@Entity(tableName = "challenges")
class ChallengeEntity(
        @NonNull @PrimaryKey val id: String, val student_id:String? = null,
        val content_id: String? = null, val content_type: String? = null,
        val status: String? = null, val challenge_type: String? = null,
        val is_completed: String? = null, val completion_time: String? = null,
        val addition_ts: String? = null, val task_type: String? = null,
        val title: String? = null, val serving_url: String? = null, val preview_url: String? = null,
        val text: String? = null, val coins: String? = null, val description_en: String? = null,
        val description_ar: String? = null, val video_file_name: String? = null,
        val book_serving_url: String? = null, val video_serving_url: String? = null,
        val worksheet_serving_url: String? = null, val vocabulary_serving_url: String? = null,
        val category_id: String? = null, val category_name: String? = null,
        val publisher_id: String? = null, val publisher_name: String? = null,
        val author_id: String? = null, val author_name: String? = null,
        val is_open_library: String? = null
): Parcelable {

    /**
     * Values are matched to constructor parameters by position only, so a mismatch with
     * writeToParcel fills the wrong fields without any error; the first string becomes id, and a
     * null there throws because of the !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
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
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Only the exact string "ar" selects description_ar; any other value, such as "en", "fr" or
     * "AR", gets description_en. There is no fallback, so null is returned when the chosen column
     * is null even if the other language has text.
     */
    fun getDescription(lang: String): CharSequence? {
        return if (lang == "ar") {
            description_ar
        } else {
            description_en
        }
    }

    /**
     * Passes only preview_url, content_type and task_type, with task_type going into the item's
     * type parameter; the other columns are not carried over.
     */
    fun toUnitDetailsItem(): UnitDetailsItem {
        return UnitDetailsItem(preview_url = preview_url, content_type = content_type, type = task_type)
    }

    /**
     * The write order here is the contract the Parcel constructor depends on, starting with id and
     * ending with is_open_library.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(student_id)
        parcel.writeString(content_id)
        parcel.writeString(content_type)
        parcel.writeString(status)
        parcel.writeString(challenge_type)
        parcel.writeString(is_completed)
        parcel.writeString(completion_time)
        parcel.writeString(addition_ts)
        parcel.writeString(task_type)
        parcel.writeString(title)
        parcel.writeString(serving_url)
        parcel.writeString(preview_url)
        parcel.writeString(text)
        parcel.writeString(coins)
        parcel.writeString(description_en)
        parcel.writeString(description_ar)
        parcel.writeString(video_file_name)
        parcel.writeString(book_serving_url)
        parcel.writeString(video_serving_url)
        parcel.writeString(worksheet_serving_url)
        parcel.writeString(vocabulary_serving_url)
        parcel.writeString(category_id)
        parcel.writeString(category_name)
        parcel.writeString(publisher_id)
        parcel.writeString(publisher_name)
        parcel.writeString(author_id)
        parcel.writeString(author_name)
        parcel.writeString(is_open_library)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it through reflection when unparcelling; it delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ChallengeEntity> {
        override fun createFromParcel(parcel: Parcel): ChallengeEntity {
            return ChallengeEntity(parcel)
        }

        /**
         * Returns a null-filled array that Android fills in when reading typed arrays.
         */
        override fun newArray(size: Int): Array<ChallengeEntity?> {
            return arrayOfNulls(size)
        }
    }


}
