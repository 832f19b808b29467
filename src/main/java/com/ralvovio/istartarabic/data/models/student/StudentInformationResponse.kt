/*
 * Carries a server reply that may hold a student data block (student info, optional challenge and
 * next-lesson lists, and a serving URL) along with the base response fields, and moves it through
 * an Android Parcel. writeToParcel writes the data block first, then flag, status, message and
 * domain. The Parcel constructor reads them back in exactly that order. Nested objects write
 * themselves inline into the same parcel and are read by their own CREATOR, so any change to field
 * order must be made on both sides.
 */
package com.ralvovio.istartarabic.data.models.student

import android.os.Parcel
import android.os.Parcelable

import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse
import com.ralvovio.istartarabic.data.models.dashboard.ChallengeItem
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem

class StudentInformationResponse(
    val data: StudentDataResp?=null,
    override val flag: Boolean,
    override val status: String?,
    override val message: String?,
    override val domain: String?
) : BaseResponse(), Parcelable {
    /**
     * The first int decides whether a StudentDataResp follows: 0 gives data = null and skips
     * straight to flag, while any other value makes the nested reader consume the whole block
     * before flag is read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else StudentDataResp.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0/1 marker for a missing or present data block
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested block goes inline with no length prefix, so the reader must consume
            // exactly these fields before it reaches flag.
            data.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeString(domain)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Parcel layout: student_info, then each list as a null marker, a count and the items, then
     * serving_url.
     */
    class StudentDataResp(
        val student_info: StudentInformationModel,
        val challenge_list: ArrayList<ChallengeItem>?=null,
        val next_lesson_list: ArrayList<UnitDetailsItem>?=null,
        val serving_url: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            StudentInformationModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<ChallengeItem>(size).apply {
                    repeat(size) { add(ChallengeItem.CREATOR.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<UnitDetailsItem>(size).apply {
                    repeat(size) { add(UnitDetailsItem.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // student_info is written with no null marker, so the reader always expects a
            // StudentInformationModel here.
            student_info.writeToParcel(parcel, flags)
            // Each list: 0/1 marker for null, then the item count and the items
            if (challenge_list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(challenge_list.size)
                for (item in challenge_list) {
                    item.writeToParcel(parcel, flags)
                }
            }
            if (next_lesson_list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(next_lesson_list.size)
                for (item in next_lesson_list) {
                    item.writeToParcel(parcel, flags)
                }
            }
            // serving_url comes last and matches the final readString in the Parcel constructor.
            parcel.writeString(serving_url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StudentDataResp> {
            override fun createFromParcel(parcel: Parcel): StudentDataResp {
                return StudentDataResp(parcel)
            }

            override fun newArray(size: Int): Array<StudentDataResp?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Lets Android rebuild the response from a parcel; newArray returns an array of the given size
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<StudentInformationResponse> {
        override fun createFromParcel(parcel: Parcel): StudentInformationResponse {
            return StudentInformationResponse(parcel)
        }

        override fun newArray(size: Int): Array<StudentInformationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
