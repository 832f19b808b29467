/*
 * Holds one unit content item as nullable strings, taken from several responses. Video, book,
 * vocabulary and worksheet properties live side by side on the same object. The id, type, sub_type
 * and the vocabulary, video, book and worksheet ids and titles, as well as task_type, are var, so
 * code holding an item can rewrite them after it is built. toLessonEntity copies the lesson
 * columns into a LessonEntity for storage. writeToParcel and CREATOR.createFromParcel carry every
 * field by position, so the constructor, write and read orders must match. The class also
 * implements DashboardItem, so an item can be passed where that type is expected.
 */
package com.ralvovio.istartarabic.data.models.unit

import android.os.Parcel
import android.os.Parcelable
import dashboard.DashboardItem
import com.ralvovio.istartarabic.data.entities.LessonEntity

/**
 * One content item of a unit (video, book, vocabulary, worksheet, listening, speaking, quiz), as the
 * unit, lesson, assignment and notification responses carry it. Its fields are the lessons table's
 * columns plus the content's id and type and the listening/speaking texts.
 */
data class UnitDetailsItem(
    var id: String? = null,
    val content_id: String? = null,
    var type: String? = null,
    var sub_type: String? = null,
    val title: String? = null,
    val listening_name: String? = null,
    val speaking_name: String? = null,
    val question: String? = null,
    val text_audio: String? = null,
    val audio: String? = null,
    val lesson_image: String? = null,
    val cover_image: String? = null,
    val max_time_upload: String? = null,
    val max_upload_size: String? = null,
    val quiz_locked: String? = null,
    var vocabulary_id: String? = null,
    val author_id: String? = null,
    val publisher_id: String? = null,
    val painter_id: String? = null,
    val level_id: String? = null,
    val vocabulary_type: String? = null,
    val category_id: String? = null,
    val mauthor_id: String? = null,
    val mauthor_status: String? = null,
    var vocabulary_title: String? = null,
    val discription: String? = null,
    val vocabulary_orientation: String? = null,
    val vocabulary_order: String? = null,
    val vocabulary_status: String? = null,
    val vocabulary_image: String? = null,
    val is_free_content: String? = null,
    val vocabulary_stars: String? = null,
    val publish_status: String? = null,
    val lang_vocabulary_title: String? = null,
    val painter_name: String? = null,
    val publisher_name: String? = null,
    val author_name: String? = null,
    val level_name: String? = null,
    val progress_status: String? = null,
    val listen: String? = null,
    val read: String? = null,
    val quiz: String? = null,
    val vocabulary_preview_url: String? = null,
    val card_type: String? = null,
    val origin_task: String? = null,
    val watched: String? = null,
    val first_watch: String? = null,
    val last_watch: String? = null,
    var video_id: String? = null,
    val video_type: String? = null,
    var video_title: String? = null,
    val video_file_name: String? = null,
    val video_cover_image: String? = null,
    val duration: String? = null,
    val video_stars: String? = null,
    val video_is_free: String? = null,
    val video_status: String? = null,
    val video_order: String? = null,
    val video_caption_file: String? = null,
    val lang_video_title: String? = null,
    val video_has_quiz: String? = null,
    val video_quiz_status: String? = null,
    val passed_quiz: String? = null,
    val total_quiz: String? = null,
    val preview_url: String? = null,
    var book_id: String? = null,
    var book_title: String? = null,
    val book_orientation: String? = null,
    val book_order: String? = null,
    val book_status: String? = null,
    val book_image: String? = null,
    val book_stars: String? = null,
    val book_difficulty: String? = null,
    val node_id: String? = null,
    val allow_read: String? = null,
    val allow_listen: String? = null,
    val slide_count: String? = null,
    val lang_book_title: String? = null,
    val category_name: String? = null,
    var workSheet_id: String? = null,
    var workSheet_name: String? = null,
    val workSheet_status: String? = null,
    val workSheet_file_name: String? = null,
    val workSheet_image: String? = null,
    val workSheet_order: String? = null,
    val worksheet_preview_url: String? = null,
    val book_serving_url: String? = null,
    val video_serving_url: String? = null,
    val worksheet_serving_url: String? = null,
    val vocabulary_serving_url: String? = null,
    val content_type: String? = null,
    var task_type: String? = null,
    val text: String? = null,
    val is_open_library: String? = null
) : Parcelable, DashboardItem {

    /**
     * The lessons row of this item: every column under its own name. The table keeps the one next
     * lesson, so the row's key is fixed and each save replaces the last one. The item's own id, type
     * and the listening/speaking texts are not stored.
     */
    fun toLessonEntity(): LessonEntity {
        // Values are read when this is called, so a var such as video_title or task_type that was
        // reassigned earlier goes into the row with its new value. Several other properties are
        // not passed either, so the row does not receive them: content_id, sub_type, title,
        // question, text_audio, audio, lesson_image, cover_image, max_time_upload, max_upload_size
        // and quiz_locked. The key 1 is an Int set here and has no link to the item's own String
        // id.
        return LessonEntity(
            id = 1,
            vocabulary_id = vocabulary_id,
            author_id = author_id,
            publisher_id = publisher_id,
            painter_id = painter_id,
            level_id = level_id,
            vocabulary_type = vocabulary_type,
            category_id = category_id,
            mauthor_id = mauthor_id,
            mauthor_status = mauthor_status,
            vocabulary_title = vocabulary_title,
            discription = discription,
            vocabulary_orientation = vocabulary_orientation,
            vocabulary_order = vocabulary_order,
            vocabulary_status = vocabulary_status,
            vocabulary_image = vocabulary_image,
            is_free_content = is_free_content,
            vocabulary_stars = vocabulary_stars,
            publish_status = publish_status,
            lang_vocabulary_title = lang_vocabulary_title,
            painter_name = painter_name,
            publisher_name = publisher_name,
            author_name = author_name,
            level_name = level_name,
            progress_status = progress_status,
            listen = listen,
            read = read,
            quiz = quiz,
            vocabulary_preview_url = vocabulary_preview_url,
            card_type = card_type,
            origin_task = origin_task,
            watched = watched,
            first_watch = first_watch,
            last_watch = last_watch,
            video_id = video_id,
            video_type = video_type,
            video_title = video_title,
            video_file_name = video_file_name,
            video_cover_image = video_cover_image,
            duration = duration,
            video_stars = video_stars,
            video_is_free = video_is_free,
            video_status = video_status,
            video_order = video_order,
            video_caption_file = video_caption_file,
            lang_video_title = lang_video_title,
            video_has_quiz = video_has_quiz,
            video_quiz_status = video_quiz_status,
            passed_quiz = passed_quiz,
            total_quiz = total_quiz,
            preview_url = preview_url,
            book_id = book_id,
            book_title = book_title,
            book_orientation = book_orientation,
            book_order = book_order,
            book_status = book_status,
            book_image = book_image,
            book_stars = book_stars,
            book_difficulty = book_difficulty,
            node_id = node_id,
            allow_read = allow_read,
            allow_listen = allow_listen,
            slide_count = slide_count,
            lang_book_title = lang_book_title,
            category_name = category_name,
            workSheet_id = workSheet_id,
            workSheet_name = workSheet_name,
            workSheet_status = workSheet_status,
            workSheet_file_name = workSheet_file_name,
            workSheet_image = workSheet_image,
            workSheet_order = workSheet_order,
            worksheet_preview_url = worksheet_preview_url,
            book_serving_url = book_serving_url,
            video_serving_url = video_serving_url,
            worksheet_serving_url = worksheet_serving_url,
            vocabulary_serving_url = vocabulary_serving_url,
            content_type = content_type,
            task_type = task_type,
            text = text,
            is_open_library = is_open_library
        )
    }

    /**
     * Every field is one string, in constructor order; createFromParcel reads them back in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Position 0 of the parcel. A field's index is its distance from this line, so
        // vocabulary_id is 15 and is_open_library is 93. Each write must stay at the same index as
        // its readString in createFromParcel. Because id is a var, the value at the time of
        // writing is what travels.
        parcel.writeString(id)
        parcel.writeString(content_id)
        // Index 2. type is a var, so a value set after construction is the one written and
        // restored.
        parcel.writeString(type)
        parcel.writeString(sub_type)
        parcel.writeString(title)
        parcel.writeString(listening_name)
        parcel.writeString(speaking_name)
        parcel.writeString(question)
        parcel.writeString(text_audio)
        parcel.writeString(audio)
        parcel.writeString(lesson_image)
        parcel.writeString(cover_image)
        parcel.writeString(max_time_upload)
        parcel.writeString(max_upload_size)
        parcel.writeString(quiz_locked)
        // Index 15. This is the first value that toLessonEntity also copies. Indexes 0 to 14
        // travel only in the parcel and never reach the lessons row.
        parcel.writeString(vocabulary_id)
        parcel.writeString(author_id)
        parcel.writeString(publisher_id)
        parcel.writeString(painter_id)
        parcel.writeString(level_id)
        parcel.writeString(vocabulary_type)
        parcel.writeString(category_id)
        parcel.writeString(mauthor_id)
        parcel.writeString(mauthor_status)
        parcel.writeString(vocabulary_title)
        parcel.writeString(discription)
        parcel.writeString(vocabulary_orientation)
        parcel.writeString(vocabulary_order)
        parcel.writeString(vocabulary_status)
        parcel.writeString(vocabulary_image)
        parcel.writeString(is_free_content)
        parcel.writeString(vocabulary_stars)
        parcel.writeString(publish_status)
        parcel.writeString(lang_vocabulary_title)
        parcel.writeString(painter_name)
        parcel.writeString(publisher_name)
        parcel.writeString(author_name)
        parcel.writeString(level_name)
        parcel.writeString(progress_status)
        parcel.writeString(listen)
        parcel.writeString(read)
        // Index 41. listen, read and quiz are three separate strings and are not combined anywhere
        // in this class.
        parcel.writeString(quiz)
        parcel.writeString(vocabulary_preview_url)
        parcel.writeString(card_type)
        parcel.writeString(origin_task)
        parcel.writeString(watched)
        parcel.writeString(first_watch)
        parcel.writeString(last_watch)
        // Index 48, where the video fields start; they run through preview_url at index 64.
        parcel.writeString(video_id)
        parcel.writeString(video_type)
        parcel.writeString(video_title)
        parcel.writeString(video_file_name)
        parcel.writeString(video_cover_image)
        parcel.writeString(duration)
        parcel.writeString(video_stars)
        parcel.writeString(video_is_free)
        parcel.writeString(video_status)
        parcel.writeString(video_order)
        parcel.writeString(video_caption_file)
        parcel.writeString(lang_video_title)
        parcel.writeString(video_has_quiz)
        parcel.writeString(video_quiz_status)
        parcel.writeString(passed_quiz)
        parcel.writeString(total_quiz)
        parcel.writeString(preview_url)
        // Index 65, where the book fields start; they run through category_name at index 78.
        parcel.writeString(book_id)
        parcel.writeString(book_title)
        parcel.writeString(book_orientation)
        parcel.writeString(book_order)
        parcel.writeString(book_status)
        parcel.writeString(book_image)
        parcel.writeString(book_stars)
        parcel.writeString(book_difficulty)
        parcel.writeString(node_id)
        parcel.writeString(allow_read)
        parcel.writeString(allow_listen)
        parcel.writeString(slide_count)
        parcel.writeString(lang_book_title)
        parcel.writeString(category_name)
        // Index 79, where the worksheet fields start; they run through worksheet_preview_url at
        // index 85.
        parcel.writeString(workSheet_id)
        parcel.writeString(workSheet_name)
        parcel.writeString(workSheet_status)
        parcel.writeString(workSheet_file_name)
        parcel.writeString(workSheet_image)
        parcel.writeString(workSheet_order)
        parcel.writeString(worksheet_preview_url)
        // Indexes 86 to 89 hold the serving URLs for books, videos, worksheets and vocabulary.
        // They are written as received, with nothing joined to them here.
        parcel.writeString(book_serving_url)
        parcel.writeString(video_serving_url)
        parcel.writeString(worksheet_serving_url)
        parcel.writeString(vocabulary_serving_url)
        parcel.writeString(content_type)
        // Index 91. task_type is a var, so a value assigned to the item after construction is what
        // the receiver gets.
        parcel.writeString(task_type)
        parcel.writeString(text)
        // Index 93, the 94th and last write. A field added after is_open_library needs a
        // writeString here, a final readString in createFromParcel and a last constructor
        // parameter, in matching order.
        parcel.writeString(is_open_library)
    }

    // Returns 0 because only strings are written, so the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives UnitDetailsItem a static CREATOR field, which the
    // platform needs in order to recreate the item from a Parcel.
    companion object CREATOR : Parcelable.Creator<UnitDetailsItem> {
        /**
         * Rebuilds an item from a parcel written by writeToParcel, taking the strings in the order
         * they were written.
         */
        override fun createFromParcel(parcel: Parcel): UnitDetailsItem {
            // The 94 readString calls are positional arguments, matched to constructor parameters
            // purely by order. A missing or extra read shifts every later value into the wrong
            // property, for example a video title landing in a video file name. Nulls written by
            // writeString come back as null.
            return UnitDetailsItem(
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
         * Gives Parcel a typed array of the requested size with every slot null; a size of 0 gives
         * an empty array.
         */
        override fun newArray(size: Int): Array<UnitDetailsItem?> {
            return arrayOfNulls(size)
        }
    }
}
