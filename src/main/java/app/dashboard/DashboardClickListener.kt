/*
 * Routes a tap on a dashboard row to the right content screen, based on holderType and the item's
 * task type. For holderType 0 and 1, value is cast to UnitDetailsItem, vm to the URL prefix String
 * and baseUrl to LessonTabFragment, whose dashboard opens the content. For any other holderType,
 * value is a ChallengeEntity, baseUrl is the UnitDetailsItem to fill in and vm is the
 * DashboardFragment. The constructor arguments must have the runtime types that holderType
 * expects, otherwise the casts throw ClassCastException on click. Challenge taps write ids and
 * titles into the passed UnitDetailsItem before opening, so that object is changed in place.
 */
package app.dashboard

import com.ralvovio.istartarabic.data.entities.ChallengeEntity
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem
import com.ralvovio.istartarabic.vvm.dashboard.DashboardFragment
import analytics.TrackingScreen
import kotlin.jvm.internal.Ref

class DashboardClickListener(
    val holderType: Int,
    val value: Any,
    val baseUrl: Any,
    val vm: Any

) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (holderType) {
            0 -> {
                val item = value as UnitDetailsItem
                val baseUrl = vm as String
                val fragment = this.baseUrl as LessonTabFragment

                // --- Special handling for video_quiz ---
                if (item.video_file_name != null) {
                    // In holderType 0 this branch sits inside the video_file_name check, so a
                    // video_quiz with a preview_url but no video file opens nothing here, unlike
                    // holderType 1.
                    if (item.task_type == "video_quiz") {
                        if (item.preview_url != null) {
                            fragment.dashboard.openReading(
                                item.preview_url,
                                item,
                                TrackingScreen.Dashboard_NEXT_LESSON.value
                            )
                        }
                    } else {
                        // Normal video flow
                        val url = baseUrl + item.video_file_name + "&type=video"
                        // The prefix from vm is joined directly to the file name, so prefix "P"
                        // and file "a.mp4" give "Pa.mp4&type=video"; the false flag is passed
                        // unchanged to openAssessment.
                        fragment.dashboard.openAssessment(url, item, false, TrackingScreen.Dashboard_NEXT_LESSON.value)
                    }
                }
            }

            1 -> {
                val item = value as UnitDetailsItem
                val baseUrl = vm as String
                val fragment = this.baseUrl as LessonTabFragment


                // Unlike holderType 0, the task type is tested first, so a video_quiz needs only
                // preview_url and other types need only video_file_name; if the needed field is
                // null, the tap does nothing.
                if (item.task_type == "video_quiz") {
                    if (item.preview_url != null) {
                        fragment.dashboard.openReading(
                            item.preview_url,
                            item,
                            TrackingScreen.Dashboard_NEXT_LESSON.value
                        )
                    }

                } else {
                    if (item.video_file_name != null) {
                        val url = baseUrl + item.video_file_name + "&type=video"
                        fragment.dashboard.openAssessment(url, item, false, TrackingScreen.Dashboard_NEXT_LESSON.value)
                    }
                }
            }

            else -> {
                val unit = value as ChallengeEntity
                @Suppress("UNCHECKED_CAST")
                val unitViewModel = Ref.ObjectRef<UnitDetailsItem>().also { it.element = baseUrl as UnitDetailsItem }
                val fragment = vm as DashboardFragment



                // Lowercasing makes the match ignore case, so "Video" and "video" take the same
                // path; a null task_type goes to the fallback branch.
                when (unit.task_type?.lowercase()) {

                    "worksheet" -> {
                        // A missing content_id or title is stored as an empty string rather than
                        // null, and a missing preview_url is passed as an empty string too.
                        unitViewModel.element.workSheet_id = unit.content_id ?: ""
                        unitViewModel.element.workSheet_name = unit.title ?: ""
                        fragment.openReading(
                            unit.preview_url ?: "",
                            unitViewModel.element,
                            TrackingScreen.Dashboard_DAILY_CHALLENGE.value
                        )
                    }

                    "video" -> {
                        val url = buildString {
                            // The serving URL comes first, followed by the file name, and
                            // "&type=video" is added at the call below.
                            append(unit.video_serving_url + unit.video_file_name)

                        }
                        unitViewModel.element.video_id = unit.content_id ?: ""
                        unitViewModel.element.video_title = unit.title ?: ""
                        fragment.openAssessment(
                            "$url&type=video",
                            unitViewModel.element,
                            false,
                            TrackingScreen.Dashboard_DAILY_CHALLENGE.value
                        )
                    }

                    "vocabulary" -> {
                        unitViewModel.element.vocabulary_id = unit.content_id ?: ""
                        unitViewModel.element.vocabulary_title = unit.title ?: ""
                        fragment.openMauther(
                            unit.preview_url ?: "",
                            unitViewModel.element,
                            TrackingScreen.Dashboard_DAILY_CHALLENGE.value
                        )
                    }

                    "video_quiz", "quiz", "book_quiz" -> {

                        // The task type is checked again here: video_quiz stores video fields,
                        // while quiz and book_quiz store book fields, and all three open through
                        // openListening.
                        if (unit.task_type?.lowercase() == "video_quiz") {
                            unitViewModel.element.video_id = unit.content_id ?: ""
                            unitViewModel.element.video_title = unit.title ?: ""
                        } else {
                            unitViewModel.element.book_id = unit.content_id ?: ""
                            unitViewModel.element.book_title = unit.title ?: ""
                        }
                        fragment.openListening(
                            unit.preview_url ?: "", unitViewModel.element,
                            TrackingScreen.Dashboard_DAILY_CHALLENGE.value
                        )
                    }

                    "listen", "book_listen", "read", "book_read" -> {
                        unitViewModel.element.book_id = unit.content_id ?: ""
                        unitViewModel.element.book_title = unit.title ?: ""
                        // content_id goes in as the url argument, and the !! cannot fail because
                        // task_type matched a literal to reach this branch. isLocked is true only
                        // when is_open_library is exactly "1".
                        fragment.openLevelExam(
                            url = unit.content_id ?: "",
                            preview_url = unit.preview_url ?: "",
                            content_type = unit.task_type?.lowercase()!!,
                            true,
                            isLocked = unit.is_open_library == "1",
                            unitViewModel.element,
                            TrackingScreen.Dashboard_DAILY_CHALLENGE.value
                        )
                    }

                    else -> {
                        // Unknown or missing task type: fall back to the content type.
                        unitViewModel.element.task_type = unit.content_type.toString()
                        // The task_type write just above runs before any match, so a null
                        // content_type is stored as "null". A content type other than the three
                        // below changes only that field and opens nothing.
                        when (unit.content_type?.lowercase()) {
                            "worksheet" -> {
                                unitViewModel.element.workSheet_id = unit.content_id ?: ""
                                unitViewModel.element.workSheet_name = unit.title ?: ""
                                fragment.openReading(
                                    unit.preview_url ?: "",
                                    unitViewModel.element,
                                    TrackingScreen.Dashboard_DAILY_CHALLENGE.value
                                )
                            }

                            "video" -> {
                                // Same URL construction as the video task branch above: serving
                                // URL followed by file name, with "&type=video" appended at the
                                // call.
                                val url = buildString {
                                    append(unit.video_serving_url + unit.video_file_name)
                                }
                                unitViewModel.element.video_id = unit.content_id ?: ""
                                unitViewModel.element.video_title = unit.title ?: ""
                                fragment.openAssessment(
                                    "$url&type=video",
                                    unitViewModel.element,
                                    false,
                                    TrackingScreen.Dashboard_DAILY_CHALLENGE.value
                                )
                            }

                            "vocabulary" -> {
                                unitViewModel.element.vocabulary_id = unit.content_id ?: ""
                                unitViewModel.element.vocabulary_title = unit.title ?: ""
                                fragment.openMauther(
                                    unit.preview_url ?: "",
                                    unitViewModel.element,
                                    TrackingScreen.Dashboard_DAILY_CHALLENGE.value
                                )
                            }
                        }
                    }
                }


            }
        }
    }
}
