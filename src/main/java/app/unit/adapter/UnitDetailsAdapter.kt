/*
 * Feeds a RecyclerView with a unit's task list, choosing one of six card layouts for each row from
 * the item's origin_task text and filling it with texts, a Glide-loaded cover image, completion
 * icons and click listeners. The state field gates everything: while it is RUNNING or FAILED every
 * row is reported as the unknown type, and with no items seven such placeholder rows are shown.
 * The token goes to each holder when it is created, while the serving URLs are read only when a
 * row is bound. populate and setState each trigger a full refresh. Vocabulary, video, book and
 * worksheet rows are bound here through their holders' view bindings, while listening and speaking
 * rows are handed to the holder's own bind.
 */
package app.unit.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.base.BaseAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem
import app.databinding.BookItemBinding
import app.databinding.ArticleRowBinding
import app.databinding.SettingsRowBinding
import app.databinding.LevelCardBinding
import com.ralvovio.kgarabic.R
import ui.holder.UnitViewHolder
import java.util.Locale
import unitdetails.BookClickListener
import unitdetails.ExerciseCardAdapter
import unitdetails.SpeakingListeningViewHolder
import unitdetails.UnitMediaAdapter
import unitdetails.VideoCardAdapter
import unitdetails.VideoClickListener
import unitdetails.VocabularyCardAdapter
import unitdetails.VocabularyClickListener
import util.HashHelper
import widget.adapter.ClickHandler

/**
 * Adapter for a unit's task cards; readOnly is forwarded to the video, book, listening and
 * speaking holders but not to the vocabulary and worksheet ones, and module is forwarded to all
 * six holder kinds.
 */
class UnitDetailsAdapter(
    val context: FragmentActivity,
    val glide: RequestManager,
    val listener: UnitActions,
    val readOnly: Boolean,
    val module: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until populate is called; null and empty are not the same here, since getItemCount
     * shows placeholders only when this is null.
     */
    var items: ArrayList<UnitDetailsItem>? = null
    /**
     * View type codes compared in onCreateViewHolder and onBindViewHolder; they must stay
     * distinct, and TYPE_UNKNOWN is shared by placeholder rows and unrecognised origin_task
     * values.
     */
    val TYPE_VOCABULARY = 1
    val TYPE_VIDEO = 2
    val TYPE_BOOK = 3
    val TYPE_WORKSHEET = 4
    val TYPE_LISTENING = 5
    val TYPE_SPEAKING = 6
    val TYPE_UNKNOWN = 100
    @JvmField
    var state: RequestStatus
    /**
     * Base URLs for each content kind, filled by setServingUrls and read each time a row is bound.
     */
    var vocabServingUrl = ""
    var bookServingUrl = ""
    var videoServingUrl = ""
    var worksheetServingUrl = ""
    var listeningUrl = ""
    var speakingUrl = ""
    /**
     * Passed to every holder at creation; image requests send the holder's token as a "token"
     * header.
     */
    var token = ""

    // View type of the row, taken from the item's origin_task
    override fun getItemViewType(i: Int): Int {
        // While loading or failed, every row is reported as unknown even if items are present, so
        // those rows get the empty holder and onBindViewHolder's fallback branch.
        return if (state == RequestStatus.RUNNING || state == RequestStatus.FAILED) {
            this.TYPE_UNKNOWN
        } else {
            val unitDetailsItems = this.items
            if (unitDetailsItems != null && unitDetailsItems.isNotEmpty()) {
                // origin_task is lowercased with Locale.ROOT so the match ignores case without
                // depending on the device locale; for example, "Video" maps to TYPE_VIDEO, and
                // null or any unlisted text maps to TYPE_UNKNOWN.
                val originTask = (unitDetailsItems[i] as UnitDetailsItem).origin_task
                val lowerCase =
                    if (originTask != null) originTask.lowercase(Locale.ROOT) else null as String?
                return if (lowerCase == null) {
                    this.TYPE_UNKNOWN
                } else {
                    when (lowerCase) {
                        "speaking" -> this.TYPE_SPEAKING
                        "listening" -> this.TYPE_LISTENING
                        "vocabulary" -> this.TYPE_VOCABULARY
                        "book" -> this.TYPE_BOOK
                        "video" -> this.TYPE_VIDEO
                        "worksheet" -> this.TYPE_WORKSHEET
                        else -> this.TYPE_UNKNOWN
                    }
                }
            } else {
                // Reached when items is null or empty.
                return this.TYPE_UNKNOWN
            }
        }
    }

    // Creates the view holder for the given view type
    override fun onCreateViewHolder(
        recyclerView: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val module = this.module
        val listener: UnitActions = this.listener
        // Listening and speaking use the same holder class with the same arguments; they differ
        // only in the URL passed at bind time.
        return if (i == this.TYPE_VOCABULARY) {
            VocabularyCardAdapter.create(
                recyclerView,
                glide,
                context,
                this.token,
                listener,
                module
            )
        } else if (i == this.TYPE_VIDEO) {
            VideoCardAdapter.create(
                recyclerView,
                glide,
                context,
                this.token,
                listener,
                this.readOnly,
                module
            )
        } else if (i == this.TYPE_BOOK) {
            UnitMediaAdapter.create(
                recyclerView,
                glide,
                context,
                this.token,
                listener,
                this.readOnly,
                module
            )
        } else if (i == this.TYPE_WORKSHEET) {
            ExerciseCardAdapter.create(
                recyclerView,
                glide,
                context,
                this.token,
                listener,
                module
            )
        } else if (i == this.TYPE_LISTENING) {
            SpeakingListeningViewHolder.create(
                recyclerView,
                glide,
                context,
                this.token,
                listener,
                this.readOnly,
                module
            )
        } else if (i == this.TYPE_SPEAKING) {
            SpeakingListeningViewHolder.create(
                recyclerView,
                glide,
                context,
                this.token,
                listener,
                this.readOnly,
                module
            )
        } else {
            // Placeholder and unknown rows get an empty holder.
            app.common.EmptyViewHolderFactory.createViewHolder(recyclerView)
        }
    }

    /**
     * state has no initializer, so it is set here; starting as RUNNING means a new adapter shows
     * placeholder rows before any data arrives.
     */
    init {
        this.state = RequestStatus.RUNNING
    }

    // Item count; seven placeholder rows while there are no items and the state is RUNNING or FAILED
    override fun getItemCount(): Int {
        val size = this.items?.size
        // Worked cases: items null and RUNNING gives 7; items null with any other state gives 0;
        // three items give 3 even while RUNNING, and those three rows are then all typed as
        // unknown.
        return size ?: if (state == RequestStatus.RUNNING || state == RequestStatus.FAILED) 7 else 0
    }

    // Binds the item at the given position to its view holder
    override fun onBindViewHolder(
        recyclerViewHolder: RecyclerView.ViewHolder,
        i: Int
    ) {
        // Null while no list is set, which is why each typed branch below checks for null before
        // binding.
        val unitDetailsItem = this.items?.get(i)
        // For example, with 5 items only position 4 counts as last; with items null the right side
        // is -1, so no row counts as last.
        val isLast = i == (this.items?.size ?: 0) - 1
        val itemViewType = getItemViewType(i)
        if (itemViewType == this.TYPE_VOCABULARY) {
            if (unitDetailsItem != null) {
                val vocabularyCardAdapter =
                    recyclerViewHolder as VocabularyCardAdapter
                val binding = (recyclerViewHolder as BaseAdapter<*>).binding as SettingsRowBinding
                // The task number is one-based, so position 0 shows the task label followed by 1.
                binding.titleText.text =
                    "${vocabularyCardAdapter.context.resources.getString(R.string.task)} ${i + 1} "
                binding.valueText.text = unitDetailsItem.vocabulary_title
                binding.subtitleText.text = unitDetailsItem.discription
                val vocabImage = binding.arrowIcon
                // Comparing with false is true only when the image name is non-null and non-empty;
                // null gives null, which is not false, so the placeholder branch runs.
                if (unitDetailsItem.vocabulary_image?.isEmpty() == false as Boolean) {
                    vocabImage.let {
                        // While the image loads, a spinning circular progress drawable is shown,
                        // with a 5px stroke and a 30px radius.
                        val requestOptions = RequestOptions()
                            .placeholder(
                                CircularProgressDrawable(vocabularyCardAdapter.context!!)
                                    .apply {
                                        strokeWidth = 5f
                                        centerRadius = 30f
                                        start()
                                    })
                            .centerCrop()

                        // The URL is built from the vocabulary base URL, the image name and an
                        // "&type=student" suffix. The token goes in a header. thumbnail(0.4f)
                        // first shows a copy at 40% size, and DiskCacheStrategy.DATA caches the
                        // fetched bytes.
                        vocabularyCardAdapter.glide
                            .load(
                                GlideUrl(
                                    HashHelper.buildUrl(
                                        vocabServingUrl,
                                        unitDetailsItem.vocabulary_image,
                                        "&type=student"
                                    ), LazyHeaders.Builder().apply {
                                        addHeader("token", vocabularyCardAdapter.token)
                                    }.build()
                                )
                            )
                            .thumbnail(0.4f)
                            .apply(requestOptions)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transition(
                                DrawableTransitionOptions.withCrossFade()
                            )
                            .into(it)
                    }
                } else {
                    // Clearing cancels any request still pending from the item this recycled view
                    // showed before, so an old image cannot land here later.
                    vocabularyCardAdapter.glide.clear(vocabImage)
                    vocabImage.setImageResource(R.drawable.ic_menu_bg)
                }
                // The divider is hidden above the first row, and the end icon shows only on the
                // last row.
                binding.divider.visibility = if (i == 0) View.GONE else View.VISIBLE
                val endPointImage = binding.iconEnd
                endPointImage.visibility = if (isLast) View.VISIBLE else View.GONE
                val isComplete = BaseAdapter.isComplete(unitDetailsItem)
                // A complete task hides the start button and shows the row container, and the two
                // are swapped for an incomplete one.
                binding.actionButton.visibility = if (isComplete) View.GONE else View.VISIBLE
                binding.rowContainer.visibility = if (isComplete) View.VISIBLE else View.GONE
                binding.iconStart.setImageDrawable(
                    ContextCompat.getDrawable(
                        vocabularyCardAdapter.context,
                        if (isComplete) R.drawable.ic_task_complete else R.drawable.ic_task_incomplete
                    )
                )
                // The last argument tells the listener which control was tapped: 0 for the action
                // button and 1 for the row container.
                binding.actionButton.setOnClickListener(
                    VocabularyClickListener(
                        unitDetailsItem,
                        vocabularyCardAdapter,
                        0
                    )
                )
                binding.rowContainer.setOnClickListener(
                    VocabularyClickListener(
                        unitDetailsItem,
                        vocabularyCardAdapter,
                        1
                    )
                )
            }
        } else if (itemViewType == this.TYPE_VIDEO) {
            if (unitDetailsItem != null) {
                val videoCardAdapter = recyclerViewHolder as VideoCardAdapter
                val binding =
                    (recyclerViewHolder as BaseAdapter<*>).binding as ArticleRowBinding
                binding.titleText.text =
                    "${videoCardAdapter.context.resources.getString(R.string.task)} ${i + 1}"
                binding.captionText.text = unitDetailsItem.video_title
                binding.subtitleText.text = unitDetailsItem.discription
                val videoImage = binding.arrowIcon
                // Same non-null, non-empty test as for vocabulary images, this time on
                // video_cover_image.
                if (unitDetailsItem.video_cover_image?.isEmpty() == false as Boolean) {
                    videoImage.let {
                        val requestOptions = RequestOptions()
                            .placeholder(
                                CircularProgressDrawable(videoCardAdapter.context!!)
                                    .apply {
                                        strokeWidth = 5f
                                        centerRadius = 30f
                                        start()
                                    })

                        videoCardAdapter.glide
                            .load(
                                GlideUrl(
                                    HashHelper.buildUrl(
                                        videoServingUrl,
                                        unitDetailsItem.video_cover_image,
                                        "&type=student"
                                    ),
                                    LazyHeaders.Builder().apply {
                                        addHeader("token", videoCardAdapter.token)
                                    }.build()
                                )
                            )
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .thumbnail(0.4f)
                            .apply(requestOptions)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(it)
                    }
                } else {
                    videoCardAdapter.glide.clear(videoImage)
                    videoImage.setImageResource(R.drawable.ic_menu_bg)
                }
                binding.divider.visibility = if (i == 0) View.GONE else View.VISIBLE
                binding.iconEnd.visibility = if (isLast) View.VISIBLE else View.GONE
                val isComplete = BaseAdapter.isComplete(unitDetailsItem)
                // The quiz section shows only when video_has_quiz is exactly "1"; null is treated
                // as "0".
                binding.contentLayout.visibility =
                    if ((unitDetailsItem.video_has_quiz
                            ?: "0") == "1"
                    ) View.VISIBLE else View.GONE
                binding.actionButton.visibility = if (isComplete) View.GONE else View.VISIBLE
                binding.actionsLayout.visibility = if (isComplete) View.VISIBLE else View.GONE
                binding.badgeIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        videoCardAdapter.context,
                        if (isComplete) R.drawable.ic_quiz else R.drawable.ic_disable_quiz
                    )
                )
                // The quiz section is tappable only after the video task is complete; otherwise
                // the listener is removed so a recycled view does not keep one from an earlier
                // item.
                if (isComplete) {
                    binding.contentLayout.setOnClickListener(
                        ClickHandler(
                            unitDetailsItem,
                            5,
                            videoCardAdapter
                        )
                    )
                } else {
                    binding.contentLayout.setOnClickListener(null)
                }
                binding.iconStart.setImageDrawable(ContextCompat.getDrawable(
                    videoCardAdapter.context,
                    if (isComplete) R.drawable.ic_task_complete else R.drawable.ic_task_incomplete
                ))
                // One listener class for three controls, told apart by the last argument: 0 for
                // the action button, 1 for the actions layout and 2 for the middle icon. The video
                // base URL is passed along.
                binding.actionButton.setOnClickListener(
                    VideoClickListener(
                        unitDetailsItem,
                        videoCardAdapter,
                        this.videoServingUrl,
                        0
                    )
                )
                binding.actionsLayout.setOnClickListener(
                    VideoClickListener(
                        unitDetailsItem,
                        videoCardAdapter,
                        this.videoServingUrl,
                        1
                    )
                )
                binding.iconMiddle.setOnClickListener(
                    VideoClickListener(
                        unitDetailsItem,
                        videoCardAdapter,
                        this.videoServingUrl,
                        2
                    )
                )
            }
        } else if (itemViewType == this.TYPE_BOOK) {
            if (unitDetailsItem != null) {
                val unitMediaAdapter = recyclerViewHolder as UnitMediaAdapter
                val binding =
                    (recyclerViewHolder as BaseAdapter<*>).binding as BookItemBinding
                binding.taskNumberTV?.text =
                    "${unitMediaAdapter.context.resources.getString(R.string.task)} ${i + 1}"
                binding.bookTitleTV?.text = unitDetailsItem.book_title
                binding.bookDescriptionTV?.text = unitDetailsItem.discription
                // True only when quiz_locked is "1" and card_type is "book_quiz" or "quiz"; for
                // example, quiz_locked "1" with card_type "read" gives false, and a null
                // quiz_locked counts as "0".
                val isQuiz =
                    (unitDetailsItem.quiz_locked ?: "0") == "1" && (unitDetailsItem.card_type == "book_quiz" || unitDetailsItem.card_type == "quiz") && unitDetailsItem.card_type != "book_listen" && unitDetailsItem.card_type != "listen" && unitDetailsItem.card_type != "book_read" && unitDetailsItem.card_type != "read"
                val bookImage = binding.bookImageView
                if (unitDetailsItem.book_image?.isEmpty() == false as Boolean) {
                    // Views from this binding are nullable, so every access to them is null-safe
                    // and is skipped when the view is absent.
                    bookImage?.let {
                        val requestOptions = RequestOptions()
                            .placeholder(
                                CircularProgressDrawable(unitMediaAdapter.context)
                                    .apply {
                                        strokeWidth = 5f
                                        centerRadius = 30f
                                        start()
                                    })

                        unitMediaAdapter.glide
                            .load(
                                GlideUrl(
                                    HashHelper.buildUrl(
                                        bookServingUrl,
                                        unitDetailsItem.book_image,
                                        "&type=student"
                                    ),
                                    LazyHeaders.Builder().apply {
                                        addHeader("token", unitMediaAdapter.token)
                                    }.build()
                                )
                            )
                            .centerCrop()
                            .thumbnail(0.4f)
                            .apply(requestOptions)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(it)
                        // For locked quiz cards: apply grayscale filter to the cover image
                        if (isQuiz) {
                            val colorMatrix = ColorMatrix()
                            colorMatrix.setSaturation(0f)
                            it.colorFilter = ColorMatrixColorFilter(colorMatrix)
                        } else {
                            // Resetting is needed because a recycled ImageView would otherwise
                            // keep the grayscale filter from an earlier locked card.
                            it.colorFilter = null
                        }
                    }
                } else {
                    bookImage?.let {
                        unitMediaAdapter.glide.clear(it)
                        // The filter is cleared here too, so the fallback image is never shown
                        // gray from a recycled locked card.
                        it.colorFilter = null
                        it.setImageResource(R.drawable.ic_menu_bg)
                    }
                }
                binding.devider1?.visibility = if (i == 0) View.GONE else View.VISIBLE
                binding.endPointImageView?.visibility = if (isLast) View.VISIBLE else View.GONE
                // A null card_type is passed as an empty string to the holder's title and icon
                // lookups.
                binding.taskTextTV?.text = unitMediaAdapter.getCardTitle(unitDetailsItem.card_type ?: "")
                binding.taskImage?.setImageDrawable(unitMediaAdapter.getCardIcon(unitDetailsItem.card_type ?: ""))
                val isComplete = BaseAdapter.isComplete(unitDetailsItem)
                binding.startTask?.visibility = if (isComplete) View.GONE else View.VISIBLE
                binding.retakeLayout?.visibility = if (isComplete) View.VISIBLE else View.GONE
                binding.completeBadgeImageView?.setImageDrawable(
                    ContextCompat.getDrawable(
                        unitMediaAdapter.context,
                        if (isComplete) R.drawable.ic_task_complete else R.drawable.ic_task_incomplete
                    )
                )
                // Always disable click for locked quiz cards, regardless of completion
                if (isQuiz) {
                    binding.startTask?.setOnClickListener(null)
                    binding.retakeLayout?.setOnClickListener(null)
                } else {
                    // Orientation is compared ignoring case, and null counts as not landscape. The
                    // listener's last argument is 0 for start and 1 for retake.
                    val isLandscape = (unitDetailsItem.book_orientation?.lowercase(Locale.ROOT) ?: "") == "landscape"
                    binding.startTask?.setOnClickListener(
                        BookClickListener(unitDetailsItem, unitMediaAdapter, isLandscape, 0)
                    )
                    binding.retakeLayout?.setOnClickListener(
                        BookClickListener(unitDetailsItem, unitMediaAdapter, isLandscape, 1)
                    )
                }
            }
        } else if (itemViewType == this.TYPE_LISTENING) {
            // Listening and speaking rows use the same bind and differ only in which base URL is
            // passed.
            if (unitDetailsItem != null) {
                (recyclerViewHolder as SpeakingListeningViewHolder).bind(
                    recyclerViewHolder as BaseAdapter<*>, i, unitDetailsItem, listeningUrl, isLast
                )
            }
        } else if (itemViewType == this.TYPE_SPEAKING) {
            if (unitDetailsItem != null) {
                (recyclerViewHolder as SpeakingListeningViewHolder).bind(
                    recyclerViewHolder as BaseAdapter<*>, i, unitDetailsItem, speakingUrl, isLast
                )
            }
        } else if (itemViewType == this.TYPE_WORKSHEET) {
            if (unitDetailsItem != null) {
                val exerciseCardAdapter =
                    recyclerViewHolder as ExerciseCardAdapter
                val binding = (recyclerViewHolder as BaseAdapter<*>).binding as LevelCardBinding
                // level_id selects the card colour: "1" is beginner, "2" is intermediate, "3" is
                // advanced, and anything else, including null, falls back to beginner.
                val checkLevel = unitDetailsItem.level_id

                binding.subtitle.text = unitDetailsItem.workSheet_name
                binding.title.text = unitDetailsItem.discription
                binding.divider.visibility = if (i == 0) View.GONE else View.VISIBLE
                binding.badge.visibility = if (isLast) View.VISIBLE else View.GONE
                val isComplete = BaseAdapter.isComplete(unitDetailsItem)
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        exerciseCardAdapter.context,
                        if (isComplete) R.drawable.ic_task_complete else R.drawable.ic_task_incomplete
                    )
                )
                val isLandscape = (unitDetailsItem.book_orientation?.lowercase(Locale.ROOT) ?: "") == "landscape"
                // The whole card is tappable whether or not the worksheet is complete; 6 is the
                // action code passed to ClickHandler.
                binding.card.setOnClickListener(
                    ClickHandler(unitDetailsItem, 6, exerciseCardAdapter)
                )
                binding.card.setCardBackgroundColor(
                    when (checkLevel) {
                        "1" -> ContextCompat.getColor(
                            exerciseCardAdapter.context,
                            R.color.beginner
                        )
                        "2" -> ContextCompat.getColor(
                            exerciseCardAdapter.context,
                            R.color.intermediate
                        )
                        "3" -> ContextCompat.getColor(
                            exerciseCardAdapter.context,
                            R.color.advanced
                        )
                        else -> ContextCompat.getColor(
                            exerciseCardAdapter.context,
                            R.color.beginner
                        )
                    }
                )
            }
        } else {
            val unitViewHolder = recyclerViewHolder as UnitViewHolder
        }
    }

    /** The unit's task list. */
    fun populate(list: ArrayList<UnitDetailsItem>) {
        // The given list is stored as is rather than copied, and the whole list is redrawn; once
        // items is non-null, the placeholder rows end even while state is still RUNNING.
        this.items = list
        notifyDataSetChanged()
    }

    /** Base URLs of the cards' images and media, per content kind. */
    fun setServingUrls(
        vocabServingUrl: String,
        bookServingUrl: String,
        videoServingUrl: String,
        worksheetServingUrl: String,
        speakingUrl: String,
        listeningUrl: String
    ) {
        // The new URLs are only stored and no refresh follows, so rows that are already bound keep
        // the images they loaded until they are bound again.
        this.vocabServingUrl = vocabServingUrl
        this.bookServingUrl = bookServingUrl
        this.videoServingUrl = videoServingUrl
        this.worksheetServingUrl = worksheetServingUrl
        this.speakingUrl = speakingUrl
        this.listeningUrl = listeningUrl
    }

    /**
     * Both getItemViewType and getItemCount depend on state, so every row is redrawn; for example,
     * moving from RUNNING to any other state turns placeholder rows into typed cards, or into an
     * empty list when items is still null.
     */
    fun setState(status: RequestStatus) {
        this.state = status
        if (itemCount <= itemCount) {
            notifyDataSetChanged()
        }
    }


}
