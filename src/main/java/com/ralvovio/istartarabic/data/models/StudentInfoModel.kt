/*
 * Holds a student-info server response and carries it through Android Parcels. StudentInfoModel
 * wraps an optional StudentInfo payload together with the BaseResponse fields. Each class writes
 * its fields in a fixed order, and its Parcel constructor reads them back in that same order. Each
 * nested object (payload, level, sublevel, school) is preceded by an int marker, 0 for null and 1
 * for present, so the reader knows whether to call that type's creator. StudentInfo can also be
 * mapped to a StudentInfoEntity, mixing server fields with the login name, password and auto-login
 * choice supplied by the caller.
 */
package com.ralvovio.istartarabic.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.data.models.baseresponse.BaseResponse

/**
 * Response wrapper whose flag, status, message and domain override the BaseResponse members, so
 * callers can treat it like any other BaseResponse.
 */
data class StudentInfoModel(
    val data: StudentInfo? = null,
    override val flag: Boolean,
    override val status: String?,
    override val message: String?,
    override val domain: String?
) : BaseResponse(), Parcelable {

    /**
     * Reads in the exact order writeToParcel writes: the payload marker and payload, then flag as
     * an int where any nonzero value means true, then three nullable strings. Reordering only one
     * side would misalign every later field.
     */
    constructor(parcel: Parcel) : this(
        data = if (parcel.readInt() == 0) null else StudentInfo.CREATOR.createFromParcel(parcel),
        flag = parcel.readInt() != 0,
        status = parcel.readString(),
        message = parcel.readString(),
        domain = parcel.readString()
    )

    /**
     * Every field is nullable with a null default, so a payload missing any keys still constructs.
     */
    data class StudentInfo(
        val token: String? = null,
        val student_id: String? = null,
        val login_name: String? = null,
        val student_fname: String? = null,
        val student_lname: String? = null,
        val avatar_url: String? = null,
        val student_email: String? = null,
        val gender: String? = null,
        val student_mobile: String? = null,
        val stars: String? = null,
        val level: LevelResp? = null,
        val sublevel: SubLevelResp? = null,
        val placement_test_url: String? = null,
        val school_placment_test: String? = null,
        val student_finish_placement_test: String? = null,
        val notificationsCount: String? = null,
        val student_last_login_ts: String? = null,
        val student_level_exam: String? = null,
        val level_exam_url: String? = null,
        val grade_id: String? = null,
        val grade_name: String? = null,
        val school: School? = null,
        val level_exam_id: String? = null,
        val engagement_officer: String? = null,
        val account_manager: String? = null,
        val is_assessment: String? = null,
    ) : Parcelable {
        // Mirrors StudentInfo.writeToParcel field by field. The nested level, sublevel and school
        // are read only after their markers. The school test is written as != 0 rather than == 0,
        // but it means the same thing. parcelableCreator looks up the creator of the named
        // Parcelable type.
        constructor(parcel: Parcel) : this(
            token = parcel.readString(),
            student_id = parcel.readString(),
            login_name = parcel.readString(),
            student_fname = parcel.readString(),
            student_lname = parcel.readString(),
            avatar_url = parcel.readString(),
            student_email = parcel.readString(),
            gender = parcel.readString(),
            student_mobile = parcel.readString(),
            stars = parcel.readString(),
            level = if (parcel.readInt() == 0) null else LevelResp.CREATOR.createFromParcel(parcel),
            sublevel = if (parcel.readInt() == 0) null else parcelableCreator<SubLevelResp>().createFromParcel(
                parcel
            ),
            placement_test_url = parcel.readString(),
            school_placment_test = parcel.readString(),
            student_finish_placement_test = parcel.readString(),
            notificationsCount = parcel.readString(),
            student_last_login_ts = parcel.readString(),
            student_level_exam = parcel.readString(),
            level_exam_url = parcel.readString(),
            grade_id = parcel.readString(),
            grade_name = parcel.readString(),
            school = if (parcel.readInt() != 0) parcelableCreator<School>().createFromParcel(parcel) else null,
            level_exam_id = parcel.readString(),
            engagement_officer = parcel.readString(),
            account_manager = parcel.readString(),
            is_assessment = parcel.readString()
        )

        // Missing strings become "", except student_id, which falls back to "1". For example, null
        // token and student_id give "" and "1". Level and sublevel values stay null when those
        // objects are absent. The final six fields pass through as they are, nulls included. The
        // stored login name comes from username, not from login_name. Because this is never null,
        // the this?. calls act like plain member access.
        fun toStudentInfoEntity(
            username: String,
            password: String,
            autoLogin: Boolean
        ): StudentInfoEntity {
            return StudentInfoEntity(
                token = this.token ?: "",
                student_id = this?.student_id ?: "1",
                student_fname = this?.student_fname ?: "",
                student_lname = this?.student_lname ?: "",
                avatar_url = this?.avatar_url ?: "",
                student_email = this?.student_email ?: "",
                gender = this?.gender ?: "",
                stars = this?.stars ?: "",
                level_id = this?.level?.id,
                sublevel_id = this?.sublevel?.id,
                student_login_name = username,
                password = password,
                student_mobile = this?.student_mobile ?: "",
                complete_task_count =this?.level?.complete_task_count,
                remaining_progress = this?.level?.remaining_progress,
                task_count = this?.level?.task_count,
                progress = this?.level?.progress,
                level_label = this?.level?.label,
                sublevel_label = this?.sublevel?.label,
                autoLogin = autoLogin,
                notificationsCount = notificationsCount,
                student_last_login_ts = student_last_login_ts,
                student_level_exam = student_level_exam,
                level_exam_url = level_exam_url,
                level_exam_id = level_exam_id,
                is_assessment =is_assessment
            )

        }

        // Order here is the parcel format and must match the Parcel constructor. Each nested
        // object gets its 0/1 marker immediately before its own data, so a null object writes only
        // the marker.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(token)
            parcel.writeString(student_id)
            parcel.writeString(login_name)
            parcel.writeString(student_fname)
            parcel.writeString(student_lname)
            parcel.writeString(avatar_url)
            parcel.writeString(student_email)
            parcel.writeString(gender)
            parcel.writeString(student_mobile)
            parcel.writeString(stars)
            parcel.writeInt(if (level == null) 0 else 1)
            level?.writeToParcel(parcel, flags)
            parcel.writeInt(if (sublevel == null) 0 else 1)
            sublevel?.writeToParcel(parcel, flags)
            parcel.writeString(placement_test_url)
            parcel.writeString(school_placment_test)
            parcel.writeString(student_finish_placement_test)
            parcel.writeString(notificationsCount)
            parcel.writeString(student_last_login_ts)
            parcel.writeString(student_level_exam)
            parcel.writeString(level_exam_url)
            parcel.writeString(grade_id)
            parcel.writeString(grade_name)
            parcel.writeInt(if (school == null) 0 else 1)
            school?.writeToParcel(parcel, flags)
            parcel.writeString(level_exam_id)
            parcel.writeString(engagement_officer)
            parcel.writeString(account_manager)
            parcel.writeString(is_assessment)

        }

        // Returns 0 because no contents need special handling, such as file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Named CREATOR so Android and the outer Parcel constructor can rebuild StudentInfo.
        // newArray returns an array of the requested size filled with nulls.
        companion object CREATOR : Parcelable.Creator<StudentInfo> {
            override fun createFromParcel(parcel: Parcel): StudentInfo {
                return StudentInfo(parcel)
            }

            override fun newArray(size: Int): Array<StudentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes the payload marker and payload first, then flag as 1 or 0, matching what the outer
     * Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(parcel, flags)
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeString(domain)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator for the whole response; createFromParcel delegates to the Parcel constructor, and
     * newArray gives a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<StudentInfoModel> {
        override fun createFromParcel(parcel: Parcel): StudentInfoModel {
            return StudentInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<StudentInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
