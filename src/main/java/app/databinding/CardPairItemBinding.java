/*
 * View binding for a card item rooted at a CardView. bind resolves seven child views by id into a
 * CardRowBinding. It also looks up the vocabCardView child a second time for the cardView field,
 * so the same view instance is passed to both the nested binding and this class.
 */
package app.databinding;

import android.view.View;
import com.ralvovio.kgarabic.R;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardPairItemBinding implements ViewBinding {

    public final CardView root;
    public final CardView cardView;
    public final CardRowBinding challenge;

    public CardPairItemBinding(CardView root, CardView cardView, CardRowBinding challenge) {
        this.root = root;
        this.cardView = cardView;
        this.challenge = challenge;
    }

    @Override
    public final View getRoot() {
        return root;
    }


    /** The next-vocabulary card (next_vocab_lesson_item): image, title, description and stars. */
    public static CardPairItemBinding bind(View rootView) {
        CardRowBinding challenge = new CardRowBinding((LinearLayout) rootView.findViewById(R.id.vocabLayout),
                (AppCompatTextView) rootView.findViewById(R.id.vocabStarsTV), (LinearLayout) rootView.findViewById(R.id.vocabItemLayout),
                (CardView) rootView.findViewById(R.id.vocabCardView), (AppCompatTextView) rootView.findViewById(R.id.vocabDescriptionTV),
                (AppCompatImageView) rootView.findViewById(R.id.vocabImageView), (AppCompatTextView) rootView.findViewById(R.id.vocabTitleTV));
        // The root is cast to CardView, so bind must receive the card's own root view. The second
        // lookup of vocabCardView fills cardView, and if that child is not a CardView a
        // ClassCastException is thrown.
        return new CardPairItemBinding((CardView) rootView, (CardView) rootView.findViewById(R.id.vocabCardView), challenge);
    }
}
