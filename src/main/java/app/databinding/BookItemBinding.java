/*
 * Inflates the book_item layout under a RecyclerView parent and collects its child views into
 * final fields, so an adapter can use the views through this binding instead of looking each one
 * up. inflate is the only path shown that builds an instance. It looks up each required id in turn
 * and either returns a fully populated binding or throws. The object holds nothing but the view
 * references, and getRoot hands back the inflated LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.kgarabic.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the {@code book_item} layout.
 */
public final class BookItemBinding implements ViewBinding {
    /**
     * Top-level view of the row. inflate casts the inflated view to LinearLayout, so the layout's
     * root must be one or a ClassCastException follows.
     */
    public final LinearLayout root;
    public final AppCompatTextView bookDescriptionTV;
    public final AppCompatImageView bookImageView;
    public final AppCompatTextView bookTitleTV;
    public final AppCompatImageView completeBadgeImageView;
    public final View devider1;
    public final AppCompatImageView endPointImageView;
    public final LinearLayout retakeLayout;
    public final AppCompatButton startTask;
    public final AppCompatImageView taskImage;
    public final AppCompatTextView taskNumberTV;
    public final AppCompatTextView taskTextTV;

    /**
     * Stores the views as given, with no null checks. inflate calls it only after every lookup has
     * succeeded. Four parameters are image views and four are text views, so swapped arguments of
     * the same type still compile and bind the wrong view.
     */
    public BookItemBinding(LinearLayout root, AppCompatTextView bookDescriptionTV,
                            AppCompatImageView bookImageView, AppCompatTextView bookTitleTV,
                            AppCompatImageView completeBadgeImageView, View devider1,
                            AppCompatImageView endPointImageView, LinearLayout retakeLayout,
                            AppCompatButton startTask, AppCompatImageView taskImage,
                            AppCompatTextView taskNumberTV, AppCompatTextView taskTextTV){
        this.root = root;
        this.bookDescriptionTV = bookDescriptionTV;
        this.bookImageView = bookImageView;
        this.bookTitleTV = bookTitleTV;
        this.completeBadgeImageView = completeBadgeImageView;
        this.devider1 = devider1;
        this.endPointImageView = endPointImageView;
        this.retakeLayout = retakeLayout;
        this.startTask = startTask;
        this.taskImage = taskImage;
        this.taskNumberTV = taskNumberTV;
        this.taskTextTV = taskTextTV;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static BookItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the
        // RecyclerView attaches the row itself when it lays it out.
        View root = inflater.inflate(R.layout.book_item, parent, false);
        // id always holds the id currently being looked up, so when a lookup fails the exception
        // at the end can name exactly that view.
        int id = R.id.bookDescriptionTV;
        // findChildViewById searches under the inflated root. The cast assumes the layout declares
        // this id on an AppCompatTextView.
        AppCompatTextView bookDescriptionTV = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
        if (bookDescriptionTV != null) {
            id = R.id.bookImageView;
            AppCompatImageView bookImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (bookImageView != null) {
                id = R.id.bookTitleTV;
                AppCompatTextView bookTitleTV = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                if (bookTitleTV != null) {
                    id = R.id.completeBadgeImageView;
                    AppCompatImageView completeBadgeImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                    if (completeBadgeImageView != null) {
                        id = R.id.devider1;
                        View devider1 = ViewBindings.findChildViewById(root, id);
                        if (devider1 != null) {
                            id = R.id.devider2;
                            // devider2 and, further down, unitCardView must also be present. A
                            // missing one stops inflation here like any other lookup, even though
                            // neither is passed to the constructor.
                            View devider2 = ViewBindings.findChildViewById(root, id);
                            if (devider2 != null) {
                                id = R.id.endPointImageView;
                                AppCompatImageView endPointImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                if (endPointImageView != null) {
                                    id = R.id.retakeLayout;
                                    LinearLayout retakeLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                                    if (retakeLayout != null) {
                                        id = R.id.startTask;
                                        AppCompatButton startTask = (AppCompatButton) ViewBindings.findChildViewById(root, id);
                                        if (startTask != null) {
                                            id = R.id.taskImage;
                                            AppCompatImageView taskImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                            if (taskImage != null) {
                                                id = R.id.taskNumberTV;
                                                AppCompatTextView taskNumberTV = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                if (taskNumberTV != null) {
                                                    id = R.id.taskTextTV;
                                                    AppCompatTextView taskTextTV = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                    if (taskTextTV != null) {
                                                        id = R.id.unitCardView;
                                                        CardView unitCardView = (CardView) ViewBindings.findChildViewById(root, id);
                                                        if (unitCardView != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null.
                                                            return new BookItemBinding((LinearLayout) root, bookDescriptionTV, bookImageView, bookTitleTV, completeBadgeImageView, devider1, endPointImageView, retakeLayout, startTask, taskImage, taskNumberTV, taskTextTV);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls through to here with id still set to the missing view. For
        // example, if retakeLayout is absent, id is R.id.retakeLayout and the message ends with
        // that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
