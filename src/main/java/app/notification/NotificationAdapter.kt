package app.notification

import app.ui.actions.ItemClickListener
import adapter.BaseAdapter
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.f0_2
import androidx.recyclerview.widget.RecyclerView
import app.base.GroupHolder
import com.bumptech.glide.p_2
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.models.notification.NotificationItem
import app.databinding.StatsCardBinding
import com.ralvovio.kgarabic.R
import drawable.DrawableStore
import factory.EmptyViewHolderFactory
import ui.favorites.MenuIdArgs
import ui.holder.UnitViewHolder
import java.util.HashMap
import widget.layout.RecyclerViewHolder
import text.replaceHost
import transform.DefaultTransformation

class NotificationAdapter(
    val context: f0_2,
    val glide: p_2,
    val listener: NotificationListener
) : GroupHolder<NotificationItem>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = MenuIdArgs(3)
    }
    var servingUrls = HashMap<String, String>()
    val viewTypeItem = 1
    val viewTypeLocked = 2
    var token = ""
    var requestStatus : RequestStatus? = RequestStatus.RUNNING
    val updatedItems = HashMap<String,Any>()
    override fun getItemCount(): Int {
        // While a load is RUNNING or FAILED, seven extra rows are counted for placeholders; for
        // example, 10 loaded items give 17 rows, and a null status adds none.
        return differ.getItemCount() + ((if (requestStatus!= null && (requestStatus == RequestStatus.RUNNING ||
                    requestStatus== RequestStatus.FAILED)) 7 else 0))
    }

    override fun getItemViewType(position: Int): Int {
        // The view type depends only on the status, never on the position, so every row is locked
        // while loading or failed, including rows that already hold items.
        return if(requestStatus != null && (requestStatus == RequestStatus.RUNNING
                    || requestStatus == RequestStatus.FAILED)) {
            viewTypeLocked
        }else {
            viewTypeItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        if (getItemViewType(position) == viewTypeItem) {
            // A null item leaves the row unbound.
            val item = getItem(position) ?: return
            // The image URL is the type's serving base plus the first detail's image name. For
            // speaking or listening with neither present, the result is empty and a static icon is
            // used instead. Types not listed always give an empty URL.
            var pUrl: String = when (item.notification_type?.lowercase()) {
                "speaking" ->
                    (servingUrls["speaking_serving_url"] ?: "") + (item.details?.get(0)?.cover_image ?: "")

                "listening" ->
                    (servingUrls["listening_serving_url"] ?: "") + (item.details?.get(0)?.cover_image ?: "")

                "vocabulary" ->
                    (servingUrls["vocabulary_serving_url"] ?: "") + (item.details?.get(0)?.vocabulary_image ?: "") + "&type=student"

                "video" ->
                    (servingUrls["video_serving_url"] ?: "") + (item.details?.get(0)?.video_cover_image ?: "") + "&type=student"

                "read", "record", "listen", "quiz",
                "book_read", "book_listen", "book", "book_quiz" ->
                    (servingUrls["book_serving_url"] ?: "") + (item.details?.get(0)?.book_image ?: "") + "&type=student"

                else ->
                    ""
            }
            val notificationHolder = holder as GlideFragmentHolder
            val vHolder = holder as BaseAdapter
            val message = when(item.notification_type ?: ""){
                "message" ->{
                    item.run {
                        // A rating is appended after the student title; for example, title "Great"
                        // with rating 4 shows "Great  (4/5)".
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
                notificationTitleTV.text = message
                notificationTypeTV.text = notificationHolder.translate(item.notification_subtype.toString()).let {
                    // If the subtype translates to empty or "0", the type's translation is shown
                    // instead. A null subtype is passed as the text "null".
                    if(it.isEmpty() || it == "0") notificationHolder.translate(item.notification_type.toString()) else it
                }
                dateNumberTV.text = notificationHolder.context.resources.getString(R.string.due_in)
                timeNumberTV.text = String.format(
                    notificationHolder.context.resources.getString(R.string.days),
                    item.expiration_days.toString()
                )
                val type = item.notification_type ?: ""
                if (pUrl.isNotEmpty()) {
                    // loading spinner shown as placeholder while the image loads
                    val progressDrawable = e2.e_2(notificationHolder.context)
                    progressDrawable.d(5.0f)
                    progressDrawable.b()
                    progressDrawable.start()
                    val requestOptions = t3.g_2().j(progressDrawable)
                    val url = pUrl.replaceHost("newstg","stgapi")
                    val headersBuilder = k3.p_2()
                    // The image request carries the holder's auth token as a header.
                    headersBuilder.a(notificationHolder.authToken)
                    val request = notificationHolder.glide.n(
                        k3.n_2(url, headersBuilder.b())
                    ).b().F(0.3f).w(requestOptions)
                    // shared transform options, created once and locked
                    if (t3.g_2.U == null) {
                        // The first bind builds the shared transform options and sets N and P so
                        // later binds reuse that one stored instance instead of building new
                        // options.
                        val transformOptions = t3.g_2().t(n3.p_2.b, DefaultTransformation())
                        // Reaching this with N set and P clear throws instead of overwriting
                        // options that are already locked.
                        if (transformOptions.N && !transformOptions.P) {
                            throw IllegalStateException("You cannot auto lock an already locked options object, try clone() first")
                        }
                        transformOptions.P = true
                        transformOptions.N = true
                        t3.g_2.U = transformOptions
                    }
                    request.w(t3.g_2.U).A(contentImageView)
                }
                else {
                    // These icons are set only when no image URL was built. Video, quiz and book
                    // share the quiz icon.
                    when (type) {
                        "video" -> {
                            contentImageView.setImageDrawable(DrawableStore.getDrawable(notificationHolder.context, R.drawable.ic_quiz))
                        }
                        "quiz" -> {
                            contentImageView.setImageDrawable(DrawableStore.getDrawable(notificationHolder.context, R.drawable.ic_quiz))
                        }
                        "book" -> {
                            contentImageView.setImageDrawable(DrawableStore.getDrawable(notificationHolder.context, R.drawable.ic_quiz))
                        }
                        "worksheet" -> {
                            contentImageView.setImageDrawable(DrawableStore.getDrawable(notificationHolder.context, R.drawable.ic_worksheet))
                        }
                        "message" -> {
                            contentImageView.setImageDrawable(DrawableStore.getDrawable(notificationHolder.context, R.drawable.ic_message))
                        }
                    }
                }
                if (item.notification_type.toString() != "message") {
                    notificationBodyTV.visibility = View.GONE
                }
                cardAccent.setOnClickListener(
                    ItemClickListener(
                        notificationHolder,
                        position,
                        item,
                        2
                    )
                )

            }


            itemView.lockedLayout.visibility =
                if (!item.notification_subtype.isNullOrEmpty() && item.notification_subtype == "speaking_recording") View.INVISIBLE else View.VISIBLE
            itemView.lockedLayout.visibility =
                if (!item.notification_subtype.isNullOrEmpty() && item.notification_subtype == "recording_rate") View.INVISIBLE else View.VISIBLE
        } else {
            val vHolder = holder as UnitViewHolder
        }

    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerViewHolder {
        // Locked rows get an empty holder, so only the item type inflates the notification layout.
        return if (viewType == viewTypeItem) {
            GlideFragmentHolder(
                context, StatsCardBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), glide, token, listener
            )
        } else {
            EmptyViewHolderFactory.create(parent)
        }
    }

}
