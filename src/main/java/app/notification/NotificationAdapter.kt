/*
 * Renders a paged list of notifications as stat cards and adds locked placeholder rows while a
 * load is running or has failed. getItemCount and getItemViewType together decide which rows are
 * real items and which are placeholders. onCreateViewHolder builds a card holder or an empty
 * holder to match, and onBindViewHolder fills each card with text, a circular Glide-loaded icon
 * and a click listener. The public fields servingUrls, token and requestStatus are read when
 * holders are created and bound, and requestStatus also sets the row count.
 */
package app.notification

import app.ui.actions.ItemClickListener
import app.base.BaseAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.models.notification.NotificationItem
import app.databinding.StatsCardBinding
import com.ralvovio.kgarabic.R
import app.common.EmptyViewHolderFactory
import ui.holder.UnitViewHolder
import java.util.HashMap

class NotificationAdapter(
    val context: FragmentActivity,
    val glide: RequestManager,
    val listener: ItemProvider
) : PagedListAdapter<NotificationItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Two rows are the same notification when their ids match, and a card is redrawn only when
         * the two items differ by equals.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NotificationItem>() {
            override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem) = oldItem == newItem
        }
    }
    /**
     * Base URLs are looked up by keys such as listening_serving_url. A missing key adds nothing,
     * so the image path is used on its own.
     */
    @JvmField
    var servingUrls = HashMap<String, String>()
    val viewTypeItem = 1
    val viewTypeLocked = 2
    @JvmField
    var token = ""
    @JvmField
    var requestStatus : RequestStatus? = RequestStatus.RUNNING
    val updatedItems = HashMap<String,Any>()
    override fun getItemCount(): Int {
        // Seven extra rows are added while the status is RUNNING or FAILED. With 20 loaded items
        // and a failed load the count is 27, and rows 20 to 26 are locked. A null or any other
        // status adds no rows.
        return super.getItemCount() + ((if (requestStatus!= null && (requestStatus == RequestStatus.RUNNING ||
                    requestStatus== RequestStatus.FAILED)) 7 else 0))
    }

    override fun getItemViewType(position: Int): Int {
        // Rows that already hold items keep their type; while loading or failed the rows after
        // them are locked.
        if (position < super.getItemCount()) return viewTypeItem
        return if(requestStatus != null && (requestStatus == RequestStatus.RUNNING
                    || requestStatus == RequestStatus.FAILED)) {
            viewTypeLocked
        }else {
            viewTypeItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Locked rows go to the else branch, which binds nothing.
        if (getItemViewType(position) == viewTypeItem) {
            // A null item, such as a paged slot that is not loaded yet, leaves the holder as it
            // was.
            val item = getItem(position) ?: return
            // The type is lowercased here, so VIDEO and video both pick the video base. Every case
            // reads only the first detail entry, and a missing entry adds an empty path. For
            // listening with cover a.jpg the URL is the listening base followed by a.jpg, while
            // vocabulary, video and book-like types also get &type=student appended. Unknown types
            // give an empty URL, which picks a fixed drawable below.
            var pUrl: String = when (item.notification_type?.lowercase()) {
                "speaking" ->
                    (servingUrls["speaking_serving_url"] ?: "") + (item.details?.getOrNull(0)?.cover_image ?: "")

                "listening" ->
                    (servingUrls["listening_serving_url"] ?: "") + (item.details?.getOrNull(0)?.cover_image ?: "")

                "vocabulary" ->
                    (servingUrls["vocabulary_serving_url"] ?: "") + (item.details?.getOrNull(0)?.vocabulary_image ?: "") + "&type=student"

                "video" ->
                    (servingUrls["video_serving_url"] ?: "") + (item.details?.getOrNull(0)?.video_cover_image ?: "") + "&type=student"

                "read", "record", "listen", "quiz",
                "book_read", "book_listen", "book", "book_quiz" ->
                    (servingUrls["book_serving_url"] ?: "") + (item.details?.getOrNull(0)?.book_image ?: "") + "&type=student"

                else ->
                    ""
            }
            val notificationHolder = holder as GlideFragmentHolder
            val vHolder = holder as BaseAdapter<*>
            // Unlike the URL choice, this match is case-sensitive. A recording_rate message gets
            // its rating appended, so a title with rating 4 reads as the title, two spaces and
            // (4/5).
            val message = when(item.notification_type ?: ""){
                "message" ->{
                    item.run {
                        if(notification_subtype == "recording_rate") {
                            (notification_title_student ?: "") + "  (" + item.rating + "/5)"
                        }else {
                            item.message ?: ""
                        }
                    }

                }
                else ->{
                    item.notification_title_student ?: ""
                }
            }

            val itemView = vHolder.binding as StatsCardBinding
            with(itemView) {
                labelText.text = message
                // A null subtype is translated as the text null. When that translation comes back
                // empty or 0, the translation of the notification type is shown instead.
                detailText.text = notificationHolder.translate(item.notification_subtype.toString()).let {
                    if(it.isEmpty() || it == "0") notificationHolder.translate(item.notification_type.toString()) else it
                }
                titleText.text = notificationHolder.context.resources.getString(R.string.due_in)
                // A null expiration_days is put into the days string as the text null.
                footerText.text = String.format(
                    notificationHolder.context.resources.getString(R.string.days),
                    item.expiration_days.toString()
                )
                val type = item.notification_type ?: ""
                if (pUrl.isNotEmpty()) {
                    // loading spinner shown as placeholder while the image loads
                    val progressDrawable = CircularProgressDrawable(notificationHolder.context)
                    progressDrawable.strokeWidth = 5.0f
                    progressDrawable.centerRadius = 30f
                    progressDrawable.start()
                    val requestOptions = RequestOptions().placeholder(progressDrawable)
                    // Each occurrence of newstg in the URL is replaced by stgapi before loading,
                    // and the holder's authToken is sent as the token header.
                    val url = pUrl.replace("newstg","stgapi")
                    val headersBuilder = LazyHeaders.Builder()
                    headersBuilder.addHeader("token", notificationHolder.authToken)
                    // The image is center-cropped and loaded at 0.3 of the target view size, with
                    // the spinner shown until it arrives.
                    val request = notificationHolder.glide.load(
                        GlideUrl(url, headersBuilder.build())
                    ).centerCrop().sizeMultiplier(0.3f).apply(requestOptions)
                    // shared transform options, created once and locked
                    // Every image is cropped to a circle with Glide's shared circle-crop options.
                    request.apply(RequestOptions.circleCropTransform()).into(icon)
                }
                else {
                    // video, quiz and book all share the quiz drawable, and types not listed here
                    // do not set the icon.
                    when (type) {
                        "video" -> {
                            icon.setImageDrawable(ContextCompat.getDrawable(notificationHolder.context, R.drawable.ic_quiz))
                        }
                        "quiz" -> {
                            icon.setImageDrawable(ContextCompat.getDrawable(notificationHolder.context, R.drawable.ic_quiz))
                        }
                        "book" -> {
                            icon.setImageDrawable(ContextCompat.getDrawable(notificationHolder.context, R.drawable.ic_quiz))
                        }
                        "worksheet" -> {
                            icon.setImageDrawable(ContextCompat.getDrawable(notificationHolder.context, R.drawable.ic_worksheet))
                        }
                        "message" -> {
                            icon.setImageDrawable(ContextCompat.getDrawable(notificationHolder.context, R.drawable.ic_message))
                        }
                    }
                }
                // The check compares the type's text exactly, so a null type, which becomes the
                // text null, hides the value text.
                if (item.notification_type.toString() != "message") {
                    valueText.visibility = View.GONE
                } else {
                    valueText.visibility = View.VISIBLE
                }
                // The listener is given the position at bind time together with the bound item.
                cardAccent.setOnClickListener(
                    ItemClickListener(
                        notificationHolder,
                        position,
                        item,
                        2
                    )
                )

            }


            itemView.container.visibility =
                if (!item.notification_subtype.isNullOrEmpty() && item.notification_subtype == "speaking_recording") View.INVISIBLE else View.VISIBLE
            // Hidden for either subtype: the second check runs only when the first left it shown.
            if (itemView.container.visibility == View.VISIBLE) itemView.container.visibility =
                if (!item.notification_subtype.isNullOrEmpty() && item.notification_subtype == "recording_rate") View.INVISIBLE else View.VISIBLE
        } else {
            val vHolder = holder as UnitViewHolder
        }

    }

    /**
     * Each card holder gets the adapter's token as it stands when the holder is created, so set
     * the token before rows are first laid out. Every other view type, which here is only the
     * locked type, gets an empty holder from the factory.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeItem) {
            GlideFragmentHolder(
                context, StatsCardBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), glide, token, listener
            )
        } else {
            EmptyViewHolderFactory.createViewHolder(parent)
        }
    }

}
