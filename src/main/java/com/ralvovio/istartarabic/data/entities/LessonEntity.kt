package com.ralvovio.istartarabic.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The next lesson shown on the dashboard, one row of the "lessons" table keyed by the integer id.
 * The properties follow the table's column order, which the DAO code reads by position.
 */
@Entity(tableName = "lessons")
data class LessonEntity(
        @PrimaryKey val id: Int, val vocabulary_id: String? = null,
        val author_id: String? = null, val publisher_id: String? = null,
        val painter_id: String? = null, val level_id: String? = null,
        val vocabulary_type: String? = null, val category_id: String? = null,
        val mauthor_id: String? = null, val mauthor_status: String? = null,
        val vocabulary_title: String? = null, val discription: String? = null,
        val vocabulary_orientation: String? = null, val vocabulary_order: String? = null,
        val vocabulary_status: String? = null, val vocabulary_image: String? = null,
        val is_free_content: String? = null, val vocabulary_stars: String? = null,
        val publish_status: String? = null, val lang_vocabulary_title: String? = null,
        val painter_name: String? = null, val publisher_name: String? = null,
        val author_name: String? = null, val level_name: String? = null,
        val progress_status: String? = null, val listen: String? = null,
        val read: String? = null, val quiz: String? = null,
        val vocabulary_preview_url: String? = null, val card_type: String? = null,
        val origin_task: String? = null, val watched: String? = null,
        val first_watch: String? = null, val last_watch: String? = null,
        val video_id: String? = null, val video_type: String? = null,
        val video_title: String? = null, val video_file_name: String? = null,
        val video_cover_image: String? = null, val duration: String? = null,
        val video_stars: String? = null, val video_is_free: String? = null,
        val video_status: String? = null, val video_order: String? = null,
        val video_caption_file: String? = null, val lang_video_title: String? = null,
        val video_has_quiz: String? = null, val video_quiz_status: String? = null,
        val passed_quiz: String? = null, val total_quiz: String? = null,
        val preview_url: String? = null, val book_id: String? = null,
        val book_title: String? = null, val book_orientation: String? = null,
        val book_order: String? = null, val book_status: String? = null,
        val book_image: String? = null, val book_stars: String? = null,
        val book_difficulty: String? = null, val node_id: String? = null,
        val allow_read: String? = null, val allow_listen: String? = null,
        val slide_count: String? = null, val lang_book_title: String? = null,
        val category_name: String? = null, val workSheet_id: String? = null,
        val workSheet_name: String? = null, val workSheet_status: String? = null,
        val workSheet_file_name: String? = null, val workSheet_image: String? = null,
        val workSheet_order: String? = null, val worksheet_preview_url: String? = null,
        val book_serving_url: String? = null, val video_serving_url: String? = null,
        val worksheet_serving_url: String? = null, val vocabulary_serving_url: String? = null,
        val content_type: String? = null, val task_type: String? = null,
        val text: String? = null, val is_open_library: String? = null
)
