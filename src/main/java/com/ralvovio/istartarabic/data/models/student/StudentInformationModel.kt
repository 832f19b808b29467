/*
 * Holds one student's record as nullable strings, turns it into a StudentInfoEntity row for local
 * storage, and lets it travel between Android components as a Parcel. Counts, ids, flags and
 * timestamps all stay strings, and nothing here parses or checks them. writeToParcel and
 * CREATOR.createFromParcel move the 55 fields purely by position. The constructor order, the write
 * order and the read order must therefore match exactly. Adding, removing or moving a field means
 * changing all three places together, or every later field is read into the wrong property.
 */
package com.ralvovio.istartarabic.data.models.student

import android.os.Parcel
import android.os.Parcelable
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity

/**
 * The student block of the user-information and statistics responses, with the same names as the
 * students table.
 */
data class StudentInformationModel(
    val token: String? = null,
    val student_id: String? = null,
    val student_fname: String? = null,
    val student_lname: String? = null,
    val student_email: String? = null,
    val gender: String? = null,
    val stars: String? = null,
    val level_id: String? = null,
    val sublevel_id: String? = null,
    val student_original_level: String? = null,
    val class_id: String? = null,
    val school_id: String? = null,
    val student_school_id: String? = null,
    val student_login_name: String? = null,
    val password: String? = null,
    val student_dob: String? = null,
    val student_status: String? = null,
    val student_country_of_residence: String? = null,
    val student_nationality: String? = null,
    val student_address: String? = null,
    val student_mobile: String? = null,
    val student_is_old: String? = null,
    val student_preferred_lang: String? = null,
    val student_mother_lang: String? = null,
    val student_progress: String? = null,
    val student_video_progress: String? = null,
    val student_vocabulary_progress: String? = null,
    val student_avatar: String? = null,
    val student_expiry_account_ts: String? = null,
    val student_notice_period: String? = null,
    val platform: String? = null,
    val is_self_register: String? = null,
    val teacher_id: String? = null,
    val grade_id: String? = null,
    val teacher_name: String? = null,
    val school_name: String? = null,
    val school_status: String? = null,
    val complete_task_count: String? = null,
    val remaining_progress: String? = null,
    val task_count: String? = null,
    val progress: String? = null,
    val level_label: String? = null,
    val sublevel_label: String? = null,
    val notificationsCount: String? = null,
    val student_last_login_ts: String? = null,
    val total_assignment_completed: String? = null,
    val total_assignment_uncompleted: String? = null,
    val total_tasks: String? = null,
    val total_quizzes: String? = null,
    val total_uints_and_open_library: String? = null,
    val student_level_exam: String? = null,
    val level_exam_url: String? = null,
    val level_exam_id: String? = null,
    val is_assessment: String? = null,
    val test_attr: String? = null
) : Parcelable {

    /**
     * The row saved for the student who is signed in, so it keeps signing in on the next start. The
     * avatar is a file under servingUrl; with none, avatar_url stays null. A missing student_id
     * becomes an empty string, the row's key.
     */
    fun toStudentInfoEntity(servingUrl: String): StudentInfoEntity {
        // The entity's autoLogin is always set to true here. No field of this model decides it.
        // The avatar URL is plain string concatenation with no separator added, so servingUrl must
        // end with whatever divider the path needs. For example, "base/" with "a.png" gives
        // "base/a.png". An empty student_avatar is treated like null. The raw student_avatar is
        // still copied into its own column beside avatar_url. Every other property passes through
        // unchanged, including token and password.
        return StudentInfoEntity(
            token = token,
            student_id = student_id ?: "",
            student_fname = student_fname,
            student_lname = student_lname,
            avatar_url = if (student_avatar.isNullOrEmpty()) null else servingUrl + student_avatar,
            student_email = student_email,
            gender = gender,
            stars = stars,
            level_id = level_id,
            sublevel_id = sublevel_id,
            student_original_level = student_original_level,
            class_id = class_id,
            school_id = school_id,
            student_school_id = student_school_id,
            student_login_name = student_login_name,
            password = password,
            student_dob = student_dob,
            student_status = student_status,
            student_country_of_residence = student_country_of_residence,
            student_nationality = student_nationality,
            student_address = student_address,
            student_mobile = student_mobile,
            student_is_old = student_is_old,
            student_preferred_lang = student_preferred_lang,
            student_mother_lang = student_mother_lang,
            student_progress = student_progress,
            student_video_progress = student_video_progress,
            student_vocabulary_progress = student_vocabulary_progress,
            student_avatar = student_avatar,
            student_expiry_account_ts = student_expiry_account_ts,
            student_notice_period = student_notice_period,
            platform = platform,
            is_self_register = is_self_register,
            teacher_id = teacher_id,
            grade_id = grade_id,
            teacher_name = teacher_name,
            school_name = school_name,
            school_status = school_status,
            complete_task_count = complete_task_count,
            remaining_progress = remaining_progress,
            task_count = task_count,
            progress = progress,
            level_label = level_label,
            sublevel_label = sublevel_label,
            autoLogin = true,
            notificationsCount = notificationsCount,
            student_last_login_ts = student_last_login_ts,
            total_assignment_completed = total_assignment_completed,
            total_assignment_uncompleted = total_assignment_uncompleted,
            total_tasks = total_tasks,
            total_quizzes = total_quizzes,
            total_uints_and_open_library = total_uints_and_open_library,
            student_level_exam = student_level_exam,
            level_exam_url = level_exam_url,
            level_exam_id = level_exam_id,
            is_assessment = is_assessment,
            test_attr = test_attr
        )
    }

    /**
     * Every field is one string, in constructor order; createFromParcel reads them back in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Position 0 of the parcel. Each writeString here pairs with the readString at the same
        // index in createFromParcel. A field's index is its distance from this line, so password
        // is 14 and test_attr is 54.
        parcel.writeString(token)
        // Written as it is. A null student_id stays null through the parcel, unlike
        // toStudentInfoEntity, which turns it into an empty string.
        parcel.writeString(student_id)
        parcel.writeString(student_fname)
        parcel.writeString(student_lname)
        parcel.writeString(student_email)
        parcel.writeString(gender)
        parcel.writeString(stars)
        parcel.writeString(level_id)
        parcel.writeString(sublevel_id)
        parcel.writeString(student_original_level)
        parcel.writeString(class_id)
        parcel.writeString(school_id)
        parcel.writeString(student_school_id)
        parcel.writeString(student_login_name)
        // Index 14. The fifteenth readString in createFromParcel lands on the fifteenth
        // constructor parameter, which is password.
        parcel.writeString(password)
        parcel.writeString(student_dob)
        parcel.writeString(student_status)
        parcel.writeString(student_country_of_residence)
        parcel.writeString(student_nationality)
        parcel.writeString(student_address)
        parcel.writeString(student_mobile)
        parcel.writeString(student_is_old)
        parcel.writeString(student_preferred_lang)
        parcel.writeString(student_mother_lang)
        parcel.writeString(student_progress)
        parcel.writeString(student_video_progress)
        parcel.writeString(student_vocabulary_progress)
        // Index 27. Only the raw avatar name travels in the parcel; the servingUrl prefix from
        // toStudentInfoEntity is not applied here.
        parcel.writeString(student_avatar)
        parcel.writeString(student_expiry_account_ts)
        parcel.writeString(student_notice_period)
        parcel.writeString(platform)
        parcel.writeString(is_self_register)
        parcel.writeString(teacher_id)
        parcel.writeString(grade_id)
        parcel.writeString(teacher_name)
        parcel.writeString(school_name)
        parcel.writeString(school_status)
        parcel.writeString(complete_task_count)
        parcel.writeString(remaining_progress)
        parcel.writeString(task_count)
        parcel.writeString(progress)
        parcel.writeString(level_label)
        parcel.writeString(sublevel_label)
        // Index 43. This is the only camel-case name in the list, and its place in the sequence,
        // not its name, decides where it is read back.
        parcel.writeString(notificationsCount)
        parcel.writeString(student_last_login_ts)
        parcel.writeString(total_assignment_completed)
        parcel.writeString(total_assignment_uncompleted)
        parcel.writeString(total_tasks)
        parcel.writeString(total_quizzes)
        parcel.writeString(total_uints_and_open_library)
        parcel.writeString(student_level_exam)
        parcel.writeString(level_exam_url)
        parcel.writeString(level_exam_id)
        parcel.writeString(is_assessment)
        // Index 54, the 55th and last write. A new field added after test_attr needs its
        // writeString here, a readString at the end of createFromParcel, and a constructor
        // parameter at the end, all in the same order.
        parcel.writeString(test_attr)
    }

    // Returns 0 because the parcel holds only strings and no file descriptors, so no content flags
    // apply.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the outer class a static CREATOR field, which the
    // platform's parcel reading looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<StudentInformationModel> {
        /**
         * Rebuilds the model from a parcel written by writeToParcel, reading strings back in the
         * same sequence.
         */
        override fun createFromParcel(parcel: Parcel): StudentInformationModel {
            // The 55 readString calls are positional constructor arguments, matched to parameters
            // by order alone. Defaults in the constructor do not help if a read is missing,
            // because every later value shifts one place. A null written by writeString reads back
            // as null.
            return StudentInformationModel(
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
                parcel.readString()
            )
        }

        /**
         * Gives Parcel a typed array of the requested size, filled with nulls; a size of 0 gives
         * an empty array.
         */
        override fun newArray(size: Int): Array<StudentInformationModel?> {
            return arrayOfNulls(size)
        }
    }
}
