package com.ralvovio.istartarabic.data.entities

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * One row of the "students" table keyed by student_id. The properties follow the table's column
 * order, which the DAO code reads and binds by position; autoLogin is the only INTEGER column.
 */
@Entity(tableName = "students")
@Parcelize
data class StudentInfoEntity(
        val token: String? = null, @NonNull @PrimaryKey val student_id: String,
        val student_fname: String? = null, val student_lname: String? = null,
        val avatar_url: String? = null, val student_email: String? = null,
        val gender: String? = null, val stars: String? = null,
        val level_id: String? = null, val sublevel_id: String? = null,
        val student_original_level: String? = null, val class_id: String? = null,
        val school_id: String? = null, val student_school_id: String? = null,
        val student_login_name: String? = null, val password: String? = null,
        val student_dob: String? = null, val student_status: String? = null,
        val student_country_of_residence: String? = null, val student_nationality: String? = null,
        val student_address: String? = null, val student_mobile: String? = null,
        val student_is_old: String? = null, val student_preferred_lang: String? = null,
        val student_mother_lang: String? = null, val student_progress: String? = null,
        val student_video_progress: String? = null, val student_vocabulary_progress: String? = null,
        val student_avatar: String? = null, val student_expiry_account_ts: String? = null,
        val student_notice_period: String? = null, val platform: String? = null,
        val is_self_register: String? = null, val teacher_id: String? = null,
        val grade_id: String? = null, val teacher_name: String? = null,
        val school_name: String? = null, val school_status: String? = null,
        val complete_task_count: String? = null, val remaining_progress: String? = null,
        val task_count: String? = null, val progress: String? = null,
        val level_label: String? = null, val sublevel_label: String? = null,
        val autoLogin: Boolean? = null, val notificationsCount: String? = null,
        val student_last_login_ts: String? = null, val total_assignment_completed: String? = null,
        val total_assignment_uncompleted: String? = null, val total_tasks: String? = null,
        val total_quizzes: String? = null, val total_uints_and_open_library: String? = null,
        val student_level_exam: String? = null, val level_exam_url: String? = null,
        val level_exam_id: String? = null, val is_assessment: String? = null,
        val test_attr: String? = null
) : Parcelable
