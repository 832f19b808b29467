/*
 * Shows paged GameItem cards in a RecyclerView and pads the list with placeholder rows while
 * loading is running or has failed. requestStatus, set from outside, drives both getItemCount and
 * getItemViewType, so the two agree on which positions are placeholders, while servingUrl and
 * token feed image loading. onCreateViewHolder builds a GameViewHolder for items and an empty
 * holder for placeholders, and onBindViewHolder fills item cards with title, price hint, lock
 * overlay and cover image. DIFF_CALLBACK lets the paged list diff updates by game id.
 */
package gamelist

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.GameViewHolder
import app.ui.actions.ItemClickListener
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.common.EmptyViewHolderFactory
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.models.games.GameItem
import app.databinding.GameCardBinding
import com.ralvovio.kgarabic.R
import imageload.ProgressRequestListener
import ui.holder.UnitViewHolder

class GamesAdapter(
    val activity: FragmentActivity,
    private val glide: RequestManager,
    private val listener: UnitStateProvider
) :
    PagedListAdapter<GameItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private val VIEW_TYPE_ITEM = 1
    private val VIEW_TYPE_LOCKED = 2

    @JvmField
    var servingUrl: String=""
    @JvmField
    var token: String = ""
    @JvmField
    var requestStatus: RequestStatus? = RequestStatus.RUNNING

   val updatedList = HashMap<String, Any>()

    override fun getItemCount(): Int {
        var count = super.getItemCount()
        // With 10 loaded games and status RUNNING the count is 17, and positions 10 to 16 become
        // placeholders.
        if (requestStatus != null && (requestStatus == RequestStatus.RUNNING || requestStatus == RequestStatus.FAILED)) count += 7
        return count
    }

    /**
     * Loaded games keep their item type; while RUNNING or FAILED the rows after them bind as
     * placeholders.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < super.getItemCount()) return VIEW_TYPE_ITEM
        return if (requestStatus != null && (requestStatus == RequestStatus.RUNNING || requestStatus == RequestStatus.FAILED)) {
            VIEW_TYPE_LOCKED
        } else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            // getItem may return null for a position not yet loaded; apply is then skipped and a
            // recycled card keeps what it showed before.
            val stage = getItem(position)
            val stageHolder = holder as GameViewHolder
            stage?.apply {

                val itemView = stageHolder.binding as GameCardBinding

                itemView.titleText.text = stage.game_name ?: ""

                // a missing flag counts as locked
                itemView.container.visibility =
                    if ((stage.is_unlocked_game ?: "0") == "0") View.VISIBLE else View.GONE

                // When the holder has no activity the format string is empty, so the subtitle ends
                // up blank.
                itemView.subtitleText.text =
                    String.format(
                        stageHolder.activity?.resources?.getString(R.string.lock_price_hint)
                            ?: "", stage.game_price ?: "")

                val ivImage = itemView.imageView

                // The check is on game_cover_image_url, but the request itself is built from
                // servingUrl plus game_cover_image, with the holder's token sent as a header.
                if (stage.game_cover_image_url?.startsWith("http") == true) {
                    ivImage.visibility = View.VISIBLE

                    val circularProgressDrawable =
                        CircularProgressDrawable(stageHolder.activity!!)
                    circularProgressDrawable.strokeWidth = 5f
                    circularProgressDrawable.centerRadius = 30f
                    circularProgressDrawable.start()

                    val requestOptions = RequestOptions()
                        .placeholder(circularProgressDrawable)
                        .centerCrop()

                    val glideUrl = GlideUrl(
                        servingUrl + game_cover_image,
                        LazyHeaders.Builder()
                            .addHeader("token", stageHolder.token)
                            .build()
                    )

                    // A 0.4-size thumbnail of the same URL shows first and the full image
                    // cross-fades in, while the spinning drawable fills the view until then.
                    stageHolder.glide.load(glideUrl).centerCrop()
                        .thumbnail(stageHolder.glide.load(glideUrl).centerCrop().sizeMultiplier(0.4f))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions)
                        .listener(ProgressRequestListener(circularProgressDrawable, 2))
                        .into(ivImage)

                    // Saturation 0 turns a locked game's cover grey; the else branch clears the
                    // filter because a recycled view would otherwise keep the grey from an earlier
                    // locked game.
                    if ((stage.is_unlocked_game ?: "0") == "0") {
                        val matrix = ColorMatrix()
                        matrix.setSaturation(0f)
                        ivImage.colorFilter = ColorMatrixColorFilter(matrix)
                    } else {
                        ivImage.colorFilter = null
                    }

                } else {
                    ivImage.visibility = View.GONE

                    // Clearing cancels any pending load, so a recycled view won't later receive an
                    // older game's image.
                    stageHolder.glide.clear(ivImage)
                }

                itemView.innerCard.setOnClickListener(
                    ItemClickListener(
                        stageHolder,
                        position,
                        stage,
                        0
                    )
                )
            }
        } else {
            // Placeholder rows get nothing bound.
            val lockedHolder = holder as UnitViewHolder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_ITEM) {
            return GameViewHolder(
                activity, GameCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                parent,
                false), glide, token, listener)
        } else return EmptyViewHolderFactory.createViewHolder(parent)
    }

    companion object {
        // The diff callback is used by the adapter to compute the minimum number of changes
        // needed to update a list that is presented by an adapter.
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<GameItem> =
            object : DiffUtil.ItemCallback<GameItem>() {
                // Games count as the same item when their game_id matches; equals then decides
                // whether the card must be rebound.
                override fun areItemsTheSame(oldItem: GameItem, newItem: GameItem): Boolean {
                    return oldItem.game_id == newItem.game_id
                }

                override fun areContentsTheSame(oldItem: GameItem, newItem: GameItem): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
