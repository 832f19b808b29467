/*
 * Fills a RecyclerView with dashboard rows of five kinds: a student level card and unit cards for
 * books, videos, vocabulary and worksheets. getItemViewType maps each item to a type number,
 * onCreateViewHolder inflates the matching layout and holder class, and onBindViewHolder casts the
 * holder back to that class to fill texts, colours, star hints, images and click listeners. Unit
 * images load through the holder's Glide manager from a serving URL plus an image name, with the
 * adapter's token sent as a header. The rows come from items, which rebuildItems refills from
 * baseItems and then extraItems, so callers set those lists before calling it.
 */
package app.dashboard.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DashboardSimpleFragment
import app.dashboard.LessonTabFragment
import app.dashboard.PracticeFragment
import app.dashboard.DashboardTabFragment
import app.dashboard.ReviewTabFragment
import app.databinding.CardItemBinding
import app.databinding.CardPairBinding2
import app.databinding.CardPairBinding
import app.databinding.CardPairItemBinding
import app.databinding.DualCardItemBinding
import app.base.BaseAdapter
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem
import com.ralvovio.istartarabic.vvm.dashboard.StudentLevelItem
import com.ralvovio.kgarabic.R
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import dashboard.DashboardItem
import widget.adapter.ClickHandler
import app.dashboard.UnitClickListener
import app.dashboard.DashboardClickListener
import androidx.navigation.fragment.findNavController

/**
 * The activity, Glide manager and listener are not used directly here; each is handed to every
 * holder that onCreateViewHolder builds.
 */
class UnitItemsAdapter(
    val context: FragmentActivity,
    val glide: RequestManager,
    val listener: NavigationTarget
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Source for the first rows; assigning it changes nothing on screen until rebuildItems runs.
     */
    var baseItems: ArrayList<DashboardItem>? = null
    /**
     * Appended after baseItems by rebuildItems; a null list adds no rows.
     */
    var extraItems: ArrayList<DashboardItem>? = null

    /**
     * The list that is actually shown, and a null list gives zero rows. Each element must be a
     * StudentLevelItem or a UnitDetailsItem, because getItemViewType casts every other item to
     * UnitDetailsItem.
     */
    var items: ArrayList<DashboardItem>? = null
    /**
     * Holders receive the token value current when i creates them, so reassigning it afterwards
     * does not reach holders already built.
     * Images take the adapter's current token on each bind, though, so a later token reaches them
     * once the list is redrawn.
     */
    var token = ""

    /**
     * These type numbers are shared by getItemViewType and onCreateViewHolder, so they must stay
     * distinct. onCreateViewHolder sends any number other than 2 to 5 to the level layout.
     */
    val levelViewType = 1;
    val bookViewType = 2;
    val videoViewType = 3;
    val vocabViewType = 4;
    val worksheetViewType = 5

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val currentItem = items?.get(position)

        // Level items are checked first because they are not UnitDetailsItem and would fail the
        // cast below.
        if (currentItem is StudentLevelItem) return levelViewType

        val unitDetails = currentItem as UnitDetailsItem
        // The match ignores case: "Video" becomes "video" and gives 3. A null or unknown type,
        // such as "audio", falls to the book layout and gives 2.
        return when (unitDetails.content_type?.lowercase()) {
            "book" -> bookViewType
            "video" -> videoViewType
            "vocabulary" -> vocabViewType
            "worksheet" -> worksheetViewType
            else -> bookViewType
        };
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = items?.get(position)
        // The type is recomputed from the same position, so the holder is the class
        // onCreateViewHolder built for this type and the casts in each branch match it.
        val itemType = getItemViewType(position)
        if (itemType == vocabViewType) {

            // The same holder is used both as its own class, for its context and glideManager, and
            // as a BaseAdapter, for its binding.
            val fragment = holder as ReviewTabFragment
            val fragmentHolder = holder as BaseAdapter<CardPairItemBinding>
            val currentItem = currentItem as UnitDetailsItem
            val itemBinding = fragmentHolder.binding
            val binding = itemBinding.challenge
            (binding.actionText as AppCompatTextView).text = currentItem.text
            // The star hint is set only when vocabulary_stars is present. If the context or
            // resources are null, the format string is "", which gives empty text.
            currentItem.vocabulary_stars?.let {
                binding.titleText.text =
                    String.format(
                        fragment.context?.resources?.getString(R.string.book_coins_hint) ?: "",
                        it
                    )
            }
            // A missing serving URL becomes "", so the request URL is then just the image name
            // followed by "&type=student".
            val fullPath = currentItem.vocabulary_serving_url ?: ""
            if (!currentItem.vocabulary_image.isNullOrEmpty()) {

                // The spinner is started here so that it animates as the placeholder while the
                // image downloads.
                val circularProgressDrawable = CircularProgressDrawable(fragment.context!!)
                circularProgressDrawable.strokeWidth = 5f
                circularProgressDrawable.centerRadius = 30f
                circularProgressDrawable.start()
                val options = RequestOptions().placeholder(
                    circularProgressDrawable
                ).centerCrop()
                // For a serving URL "U" and image "v.png" the request goes to
                // "Uv.png&type=student". The token header is read from the adapter at bind time.
                // thumbnail(0.4f) shows a 40%-size version first, and the full image then
                // cross-fades in.
                fragment.glideManager.load(
                    GlideUrl(
                        fullPath + currentItem.vocabulary_image + "&type=student",
                        LazyHeaders.Builder().apply {
                            addHeader("token", 
                                token
                            )
                        }.build()
                    )
                ).thumbnail(0.4f).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).transition(
                    DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.footer as AppCompatImageView)

            } else {
                // Clearing cancels any load still pending on this recycled view, so an image from
                // an earlier row cannot land after the fallback drawable is set.
                fragment.glideManager.clear(binding.footer)
                (binding.footer as AppCompatImageView).setImageResource(R.drawable.ic_menu_bg)
            }

            // A tap anywhere on the card goes to ClickHandler with this item and the holder.
            itemBinding.cardView.setOnClickListener(
                ClickHandler(
                    currentItem,
                    3,
                    fragment
                )
            )

        } else if (itemType == videoViewType) {

            // Video rows follow the same image rule as vocabulary, using video_serving_url and
            // video_cover_image.
            val fragment = holder as LessonTabFragment
            val fragmentHolder = holder as BaseAdapter<DualCardItemBinding>
            val currentItem = currentItem as UnitDetailsItem
            val itemBinding = fragmentHolder.binding
            val innerBinding = itemBinding.session
            innerBinding.subtitleText.text = currentItem.text
            currentItem.video_stars?.let {
                innerBinding.titleText.text = String.format(
                    fragment.context?.resources?.getString(R.string.book_coins_hint) ?: "",
                    it
                )
            }
            // As with vocabulary, a null serving URL becomes "" before the cover image name is
            // appended.
            var fullPath = currentItem.video_serving_url ?: ""
            if (!currentItem.video_cover_image.isNullOrEmpty()) {
                val placeHolderCircularProgress = CircularProgressDrawable(fragment.context!!)
                placeHolderCircularProgress.strokeWidth = 5f
                placeHolderCircularProgress.centerRadius = 30f
                placeHolderCircularProgress.start()
                val options = RequestOptions().placeholder(
                    placeHolderCircularProgress
                )
                fragment.glideManager.load(
                    GlideUrl(
                        fullPath + currentItem.video_cover_image + "&type=student",
                        LazyHeaders.Builder().apply {
                            addHeader("token", 
                                token
                            )
                        }.build()
                    )
                )
                    .centerCrop()
                    .thumbnail(0.4f)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).diskCacheStrategy(DiskCacheStrategy.ALL).transition(
                        DrawableTransitionOptions.withCrossFade())
                    .into(innerBinding.iconThree)

            } else {
                fragment.glideManager.clear(innerBinding.iconThree)
                innerBinding.iconThree.setImageResource(R.drawable.ic_menu_bg)
            }

            // A watched value of "1" shows ic_quiz. Any other value, including a missing one
            // (defaulted to "0"), shows ic_disable_quiz.
            val watched = currentItem.watched ?: "0"
            innerBinding.iconTwo.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.context,
                    (if (watched == "1") R.drawable.ic_quiz else R.drawable.ic_disable_quiz)
                )
            )

            // Both listeners get the same item and fullPath and differ only in their first
            // argument: 0 for the whole card and 1 for iconOne.
            itemBinding.firstCard.setOnClickListener(
                DashboardClickListener(0, currentItem, fragment, fullPath)
            )
            innerBinding.iconOne.setOnClickListener(
                DashboardClickListener(1, currentItem, fragment, fullPath)
            )

        } else if (itemType == bookViewType) {

            // Book rows use the singular book_coin_hint string and add a task badge and an
            // orientation flag to the click listener.
            val fragment = holder as DashboardTabFragment
            val fragmentHolder = holder as BaseAdapter<CardItemBinding>
            var currentItem = currentItem as UnitDetailsItem
            val itemBinding = fragmentHolder.binding
            val innerBinding = itemBinding.stats
            innerBinding.titleText.text = currentItem.text
            currentItem.book_stars?.let {
                innerBinding.subtitle.text = String.format(
                    fragment.context?.resources?.getString(R.string.book_coin_hint) ?: "",
                    it
                )
            }
            var fullPath = currentItem.book_serving_url ?: ""
            if (!currentItem.book_image.isNullOrEmpty()) {

                val placeHolderCircularProgress = CircularProgressDrawable(fragment.context)
                placeHolderCircularProgress.strokeWidth = 5f
                placeHolderCircularProgress.centerRadius = 30f
                placeHolderCircularProgress.start()
                val options = RequestOptions().placeholder(
                    placeHolderCircularProgress
                )
                fragment.glideManager.load(
                    GlideUrl(
                        fullPath + currentItem.book_image + "&type=student",
                        LazyHeaders.Builder().apply {
                            addHeader("token", 
                                token
                            )
                        }.build()
                    )
                )
                    .centerCrop()
                    .thumbnail(0.4f)
                    .apply(options)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).transition(
                        DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(innerBinding.image)

            } else {
                fragment.glideManager.clear(innerBinding.image)
                innerBinding.image.setImageResource(R.drawable.ic_menu_bg)
            }
            // A null task_type is passed as "", and the holder maps that same string to both the
            // badge label and the icon.
            innerBinding.badge.text = fragment.taskTypeLabel(
                currentItem.task_type ?: ""
            )
            innerBinding.icon.setImageDrawable(
                fragment.taskTypeIcon(
                    currentItem.task_type ?: ""
                )
            )
            // The comparison ignores case, so "Landscape" gives true, while a null or "portrait"
            // orientation gives false.
            var isLandscape =
                ((currentItem.book_orientation ?: "").lowercase() == "landscape")
            innerBinding.card.setOnClickListener(
                UnitClickListener(
                    currentItem,
                    fragment, isLandscape
                )
            )

        } else if (itemType == worksheetViewType) {

            // Worksheet rows show only text, a colour by level and a click handler; they load no
            // image.
            val fragment = holder as PracticeFragment
            val fragmentHolder = holder as BaseAdapter<CardPairBinding>
            val currentItem = currentItem as UnitDetailsItem
            val itemBinding = fragmentHolder.binding
            val cardInnerBinding = itemBinding.includedCard
            (cardInnerBinding.actionButton as AppCompatTextView).text = currentItem.text
            // Level "1", "2" and "3" map to the beginner, intermediate and advanced colours. Any
            // other id, including null, falls back to beginner.
            cardInnerBinding.card.setCardBackgroundColor(
                when (currentItem.level_id) {
                    "1" -> {
                        ContextCompat.getColor(
                            fragment.context,
                            R.color.beginner
                        )
                    }

                    "2" -> {
                        ContextCompat.getColor(
                            fragment.context,
                            R.color.intermediate
                        )
                    }

                    "3" -> {
                        ContextCompat.getColor(
                            fragment.context,
                            R.color.advanced
                        )
                    }

                    else -> {
                        ContextCompat.getColor(
                            fragment.context,
                            R.color.beginner
                        )
                    }
                }
            )
            // Only cardRight receives a click handler here; the handler gets 4 as its second
            // argument, where vocabulary rows pass 3.
            itemBinding.cardRight.setOnClickListener(
                ClickHandler(
                    currentItem,
                    4,
                    fragment
                )
            )

        } else {

            // Reached for levelViewType, which is the only type getItemViewType returns outside 2
            // to 5.
            val fragment = holder as DashboardSimpleFragment
            val fragmentHolder = holder as BaseAdapter<CardPairBinding2>
            val currentItem = currentItem as StudentLevelItem
            val itemBinding = fragmentHolder.binding

            // Unlike worksheet cards, an unknown level here gives app_black instead of the
            // beginner colour.
            val bgColor2 = when (currentItem.student.level_id) {
                "1" -> {
                    ContextCompat.getColor(
                        fragment.context,
                        R.color.beginner
                    )
                }

                "2" -> {
                    ContextCompat.getColor(
                        fragment.context,
                        R.color.intermediate
                    )
                }

                "3" -> {
                    ContextCompat.getColor(
                        fragment.context,
                        R.color.advanced
                    )
                }

                else -> {
                    ContextCompat.getColor(
                        fragment.context,
                        R.color.app_black
                    )
                }
            }

            itemBinding.secondCard.setCardBackgroundColor(bgColor2);
            // An unknown level sets the text to null, which clears any label left over from a
            // recycled row.
            itemBinding.secondTextView.text = when (currentItem.student.level_id) {
                "1" -> fragment.context.resources.getString(R.string.beginner)
                "2" -> fragment.context.resources.getString(R.string.intermediate)
                "3" -> fragment.context.resources.getString(R.string.advanced)
                else -> null
            }
            // With complete_task_count 3 and task_count "10", the in_progress string is formatted
            // with 3 and "10". A missing task_count becomes "0", and a missing complete count
            // leaves the text unchanged.
            currentItem.student.complete_task_count?.let {
                itemBinding.firstTextView?.text =
                    String.format(
                        fragment.context.resources?.getString(R.string.in_progress) ?: "",
                        it, currentItem.student.task_count ?: "0"
                    )
            }
            // The level card opens the units of the student's level.
            itemBinding.secondCard.setOnClickListener {
                (fragment.dashboard as androidx.fragment.app.Fragment).findNavController()
                    .navigate(app.unit.adapter.ActionToUnits(analytics.TrackingScreen.UNIT.value))
            }
        }

    }

    /**
     * Each view type maps to its own layout, binding class and holder class, and these must match
     * the casts in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        if (viewType == vocabViewType) {

            // The view is inflated with attachToRoot false because the RecyclerView attaches row
            // views itself.
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.next_vocab_lesson_item, parent, false)
            val binding = app.databinding.CardPairItemBinding.bind(itemView)
            // The token is passed by value when the holder is created, together with the shared
            // activity, Glide manager and listener.
            return ReviewTabFragment(context, binding, glide, token, listener)

        } else if (viewType == videoViewType) {

            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.next_video_lesson_item, parent, false)
            val binding = DualCardItemBinding.bind(itemView)
            return LessonTabFragment(context, binding, glide, token, listener)

        } else if (viewType == bookViewType) {

            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.next_book_lesson_item, parent, false)
            val binding = CardItemBinding.bind(itemView)
            return DashboardTabFragment(context, binding, glide, token, listener)

        } else if (viewType == worksheetViewType) {

            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.next_worksheet_lesson_item, parent, false)
            val binding = CardPairBinding.bind(itemView)
            return PracticeFragment(context, binding, glide, token, listener)

        } else {
            // This is the fallback for every type not matched above, which in practice is
            // levelViewType.
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.student_dashboard_level_item, parent, false)
            val binding = CardPairBinding2.bind(itemView)
            return DashboardSimpleFragment(context, binding, glide, token, listener)
        }

    }

    // Shows the base items followed by the extra items.
    fun rebuildItems() {
        // A fresh list is built on each call, so later edits to baseItems or extraItems do not
        // reach the screen until the next rebuild. For example, 3 base items and 2 extra items
        // give 5 rows, with the base items first.
        items = ArrayList<DashboardItem>()

        baseItems?.let { items?.addAll(it) }
        extraItems?.let { items?.addAll(it) }

        // Every visible row is rebound, so each image is requested again with whatever token the
        // adapter holds at that moment.
        notifyDataSetChanged()
    }

}
