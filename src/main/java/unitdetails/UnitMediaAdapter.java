/*
 * Book card row for a unit. create inflates a BookItemBinding against the parent, and the adapter
 * stores the Glide manager, token, action handler, preview flag and source tag. getCardTitle and
 * getCardIcon turn an item's card type string into the card's label and icon, using the context
 * held by the base adapter.
 */
package unitdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;
import com.ralvovio.kgarabic.R;

import app.databinding.BookItemBinding;
import app.unit.adapter.UnitActions;
import app.base.BaseAdapter;

public final class UnitMediaAdapter extends BaseAdapter<BookItemBinding> {

    public static final int VIEW_TYPE_UNIT = 0;
    public final RequestManager glide;
    public final String token;
    public final UnitActions actionHandler;
    public final boolean showPreview;
    public final String sourceTag;

    public UnitMediaAdapter(FragmentActivity fragment, BookItemBinding binding,
                      RequestManager glide, String serving_url,
                      UnitActions actionHandler, boolean show_preview, String sourceTag) {
        super(fragment, binding);
        this.glide = glide;
        this.token = serving_url;
        this.actionHandler = actionHandler;
        // create fills this from its readOnly argument.
        this.showPreview = show_preview;
        this.sourceTag = sourceTag;
    }

    /**
     * Inflates the row and builds its holder; the token goes with every image request of the row.
     */
    public static UnitMediaAdapter create(ViewGroup parent, RequestManager glide, FragmentActivity context, String token, UnitActions listener, boolean readOnly, String module) {
        // The parent is cast to RecyclerView, so calling create with any other ViewGroup throws
        // ClassCastException.
        BookItemBinding binding = BookItemBinding.inflate(LayoutInflater.from(parent.getContext()), (androidx.recyclerview.widget.RecyclerView) parent);
        return new UnitMediaAdapter(context, binding, glide, token, listener, readOnly, module);
    }

    /** The label of a book card: read, listen or quiz. */
    public final String getCardTitle(String cardType) {
        // The book_ and plain names both match, so book_listen and listen both give the listen
        // label. Any other value, including an empty string, gives read, and a null cardType
        // throws NullPointerException.
        switch (cardType) {
            case "book_listen":
            case "listen":
                return context.getString(R.string.listen);
            case "book_quiz":
            case "quiz":
                return context.getString(R.string.quiz);
            default:
                return context.getString(R.string.read);
        }
    }

    /** The icon of a book card; quizzes have their own. */
    public final android.graphics.drawable.Drawable getCardIcon(String cardType) {
        // Only the two quiz names pick ic_quiz; every other type gets ic_worksheet, and a null
        // cardType throws NullPointerException on equals.
        boolean quiz = cardType.equals("book_quiz") || cardType.equals("quiz");
        return androidx.core.content.ContextCompat.getDrawable(context, quiz ? R.drawable.ic_quiz : R.drawable.ic_worksheet);
    }
}
