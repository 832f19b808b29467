/*
 * Binds the paged list of saved units to unit cards in a RecyclerView and loads each card's image
 * through Glide, sending the student's token as a request header. The owner sets token and
 * searchQuery before rows bind, because each bind reads both when it builds the image request. The
 * paging library supplies the items, and a position it has not loaded yet gives a null item, which
 * leaves that row as it is. Each card's two click targets hand the bound entity to the owner's
 * callbacks.
 */
package ui.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.databinding.UnitItemBinding
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.entities.UnitSavedEntity
import com.ralvovio.kgarabic.R

/**
 * The saved units, page by page: title, coins, image; the saved mark removes the unit, a tap opens
 * it ([onRemove], [onOpen]).
 */
class SaveForLaterAdapter(
    private val context: FragmentActivity,
    private val glide: RequestManager,
    private val onOpen: (UnitSavedEntity) -> Unit,
    private val onRemove: (UnitSavedEntity) -> Unit
) : PagedListAdapter<UnitSavedEntity, RecyclerView.ViewHolder>(MenuIdArgs<UnitSavedEntity>(0)) {

    /**
     * Goes into the "token" header of each image request built in onBindViewHolder; rows already
     * bound keep the request made with the earlier value until they bind again.
     */
    @JvmField var token = ""
    /** The images' base URL (the list's serving URL). */
    @JvmField var searchQuery = ""
    private var status: RequestStatus = RequestStatus.RUNNING

    class SavedUnitHolder(context: FragmentActivity, binding: UnitItemBinding) : BaseAdapter<UnitItemBinding>(context, binding)

    fun getCount(): Int = itemCount

    fun refresh() = notifyDataSetChanged()

    fun setStatus(status: RequestStatus) {
        this.status = status
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SavedUnitHolder(context, UnitItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val binding = (holder as SavedUnitHolder).binding
        binding.unitTitleTextView.text = item.category_name
        binding.coinsTextView.text = item.coins ?: "0"
        binding.lockLayout.visibility = View.GONE
        // Only a null mobile image falls back to image_file; an empty mobile image leads straight
        // to the placeholder branch below.
        val image = item.mobile_image_file ?: item.image_file
        if (!image.isNullOrEmpty()) {
            // The parts are joined with no separator: if searchQuery ends in "file=" and the image
            // is "a.png", the URL ends in "file=a.png&type=student".
            glide.load(GlideUrl(searchQuery + image + "&type=student", LazyHeaders.Builder().addHeader("token", token).build()))
                .centerCrop().into(binding.unitImageView)
        } else {
            // Clearing first cancels any request still running for this recycled view, so an
            // earlier row's image cannot land on this card after the placeholder is set.
            glide.clear(binding.unitImageView)
            binding.unitImageView.setImageResource(R.drawable.placeholder_units)
        }
        binding.unfavoritesImageView.visibility = View.VISIBLE
        // Every row in this list is already saved, so the mark is always selected; a tap on it
        // calls only onRemove with the bound item.
        binding.unfavoritesImageView.isSelected = true
        binding.unfavoritesImageView.setOnClickListener { onRemove(item) }
        binding.unitCard.setOnClickListener { onOpen(item) }
    }
}
