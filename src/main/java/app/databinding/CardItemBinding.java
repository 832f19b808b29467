/*
 * View binding for a card item whose root is a CardView. bind looks up seven child views by id
 * under the given root and wraps them in a TaskCardBinding. It then pairs that nested binding with
 * the root cast to CardView.
 */
package app.databinding;

import android.view.View;
import com.ralvovio.kgarabic.R;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {

    public final CardView root;
    public final TaskCardBinding stats;

    public CardItemBinding(CardView root, TaskCardBinding stats) {
        this.root = root;
        this.stats = stats;
    }

    @Override
    public final View getRoot() {
        return root;
    }


    /** The next-book card (next_book_lesson_item): image, title, stars and the task type. */
    public static CardItemBinding bind(View rootView) {
        // findViewById returns null for an id the layout lacks. These results go into
        // TaskCardBinding unchecked, so a missing id yields a nested binding holding null.
        TaskCardBinding stats = new TaskCardBinding((LinearLayout) rootView.findViewById(R.id.bookLayout),
                (AppCompatImageView) rootView.findViewById(R.id.bookImageView), (AppCompatTextView) rootView.findViewById(R.id.bookTitleTV),
                (CardView) rootView.findViewById(R.id.bookCardView), (AppCompatTextView) rootView.findViewById(R.id.bookStarsTV),
                (AppCompatImageView) rootView.findViewById(R.id.bookTaskIcon), (AppCompatTextView) rootView.findViewById(R.id.bookTaskTypeTV));
        // The root must itself be a CardView; any other view type throws ClassCastException here.
        return new CardItemBinding((CardView) rootView, stats);
    }
}
