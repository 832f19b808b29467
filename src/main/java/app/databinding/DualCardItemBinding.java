/*
 * View binding for a card item rooted at a CardView. bind looks up six child views by id into an
 * ItemRowBinding. It separately finds videoFirstCard for the firstCard field, and both the root
 * and firstCard are cast to CardView.
 */
package app.databinding;

import android.view.View;
import com.ralvovio.kgarabic.R;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class DualCardItemBinding implements ViewBinding {

    public final CardView root;
    public final CardView firstCard;
    public final ItemRowBinding session;

    public DualCardItemBinding(CardView root, CardView firstCard, ItemRowBinding session) {
        this.root = root;
        this.firstCard = firstCard;
        this.session = session;
    }

    @Override
    public final View getRoot() {
        return root;
    }


    /** The next-video card (next_video_lesson_item): cover, title, stars and the quiz icons. */
    public static DualCardItemBinding bind(View rootView) {
        // Any id absent from the inflated layout produces a null argument, and no null check
        // happens before the ItemRowBinding is built.
        ItemRowBinding session = new ItemRowBinding((LinearLayout) rootView.findViewById(R.id.videoSessionLayout),
                (AppCompatTextView) rootView.findViewById(R.id.videoStarsTV), (AppCompatImageView) rootView.findViewById(R.id.videoQuizImageView),
                (AppCompatImageView) rootView.findViewById(R.id.videoQuizStateImageView), (AppCompatImageView) rootView.findViewById(R.id.videoImageView),
                (AppCompatTextView) rootView.findViewById(R.id.videoTitleTV));
        // A ClassCastException results if rootView or the videoFirstCard child is not a CardView.
        return new DualCardItemBinding((CardView) rootView, (CardView) rootView.findViewById(R.id.videoFirstCard), session);
    }
}
