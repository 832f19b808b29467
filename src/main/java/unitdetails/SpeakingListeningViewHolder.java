/*
 * Shows one listening or speaking task of a unit as a card and sends its start and retake taps to
 * the unit's action handler. create inflates the card and builds the holder, and bind fills it for
 * each position. bind also installs a UnitItemClickListener on each of the two buttons. The token,
 * handler and source tag are set once at construction and are reused by every bind of the holder.
 * Speaking is detected by a case-insensitive match on the origin task, and any other value, null
 * included, counts as listening.
 */
package unitdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.kgarabic.R;

import java.util.Locale;

import app.base.BaseAdapter;
import app.databinding.BookItemBinding;
import app.unit.adapter.UnitActions;
import util.HashHelper;

/**
 * Listening or speaking card of a unit: title, question, image, completion; start and retake open
 * the listening or speaking screen for the content.
 */
public final class SpeakingListeningViewHolder extends BaseAdapter<BookItemBinding> {
    public final RequestManager glide;
    public final String token;
    public final UnitActions actionHandler;
    public final boolean readOnly;
    public final String sourceTag;

    public SpeakingListeningViewHolder(FragmentActivity context, BookItemBinding binding, RequestManager glide, String token,
                                       UnitActions actionHandler, boolean readOnly, String sourceTag) {
        super(context, binding);
        this.glide = glide;
        this.token = token;
        this.actionHandler = actionHandler;
        this.readOnly = readOnly;
        this.sourceTag = sourceTag;
    }

    public static SpeakingListeningViewHolder create(ViewGroup parent, RequestManager glide, FragmentActivity context, String token,
                                                     UnitActions listener, boolean readOnly, String module) {
        // The parent is cast to RecyclerView, so calling create with any other ViewGroup throws
        // ClassCastException.
        BookItemBinding binding = BookItemBinding.inflate(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
        return new SpeakingListeningViewHolder(context, binding, glide, token, listener, readOnly, module);
    }

    public final void bind(BaseAdapter holder, int position, UnitDetailsItem item, String url, boolean isLast) {
        // Lower-casing with Locale.ROOT gives the same result in every device locale, so
        // "Speaking" and "SPEAKING" both match, and a null origin task gives false.
        boolean speaking = "speaking".equals(item.getOrigin_task() == null ? null : item.getOrigin_task().toLowerCase(Locale.ROOT));
        // Task numbers are one-based: the task string, a space, then position plus one, so
        // position 0 shows the number 1.
        binding.taskNumberTV.setText(context.getResources().getString(R.string.task) + " " + (position + 1));
        binding.bookTitleTV.setText(speaking ? item.getSpeaking_name() : item.getListening_name());
        binding.bookDescriptionTV.setText(item.getQuestion());
        binding.taskTextTV.setText(context.getResources().getString(speaking ? R.string.speaking : R.string.listening));
        String image = item.getLesson_image();
        if (image != null && !image.isEmpty()) {
            // buildUrl only joins its parts, so url must end where the file name belongs; the
            // token is sent as a header, not in the URL.
            glide.load(new GlideUrl(HashHelper.buildUrl(url, image, "&type=image"), new LazyHeaders.Builder().addHeader("token", token).build()))
                    .centerCrop().into(binding.bookImageView);
        } else {
            // Clearing before the placeholder stops a late request for this holder's previous item
            // from drawing over the new card.
            glide.clear(binding.bookImageView);
            binding.bookImageView.setImageResource(speaking ? R.drawable.ic_speaking_placeholder : R.drawable.ic_listening_placeholder);
        }
        // The divider is hidden on the first card and the end marker is shown only on the card
        // flagged as last.
        binding.devider1.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        binding.endPointImageView.setVisibility(isLast ? View.VISIBLE : View.GONE);
        // Completion picks the mode: an unfinished task shows only the start button, a finished
        // one only the retake layout, and the badge drawable matches.
        boolean isComplete = BaseAdapter.isComplete(item);
        binding.startTask.setVisibility(isComplete ? View.GONE : View.VISIBLE);
        binding.retakeLayout.setVisibility(isComplete ? View.VISIBLE : View.GONE);
        binding.completeBadgeImageView.setImageDrawable(ContextCompat.getDrawable(context,
                isComplete ? R.drawable.ic_task_complete : R.drawable.ic_task_incomplete));
        // Kind 0 marks a start tap and kind 1 a retake tap; both listeners get this holder and the
        // same item.
        binding.startTask.setOnClickListener(new UnitItemClickListener(this, item, 0));
        binding.retakeLayout.setOnClickListener(new UnitItemClickListener(this, item, 1));
    }

    /** Speaking content opens the speaking screen, listening content the listening screen. */
    public final void openItem(UnitDetailsItem item) {
        // A null content id becomes an empty string, which is still passed to the handler.
        String contentId = item.getContent_id() == null ? "" : item.getContent_id();
        if ("speaking".equals(item.getOrigin_task() == null ? null : item.getOrigin_task().toLowerCase(Locale.ROOT))) {
            actionHandler.openSpeaking(contentId, item, sourceTag);
        } else {
            // Every origin task other than speaking, null included, takes this branch.
            actionHandler.openVideoPlayer(contentId, item, sourceTag);
        }
    }
}
