/*
 * Adapter for a single-card binding that keeps the Glide manager, section title and navigation
 * target, and turns a book task's type string into a display label and an optional icon.
 * UnitClickListener reads this adapter's navigation target when a unit is tapped.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;

import app.base.BaseAdapter;
import app.databinding.CardItemBinding;
import app.dashboard.ui.NavigationTarget;

import com.ralvovio.kgarabic.R;

public final class DashboardTabFragment extends BaseAdapter
{
    public final NavigationTarget dashboard;
    public final RequestManager glideManager;
    public final String sectionTitle;
    public final static int DEFAULT_TYPE = 0;
    
    public DashboardTabFragment(final FragmentActivity view, final CardItemBinding cardItemBinding, final RequestManager glideManager, final String sectionTitle, final NavigationTarget dashboard) {
        super(view, cardItemBinding);
        this.glideManager = glideManager;
        this.sectionTitle = sectionTitle;
        this.dashboard = dashboard;
    }

    /** The book task's type as a label: "book_quiz" reads "Book quiz". */
    public final String taskTypeLabel(String taskType) {
        // Underscores become spaces before trimming, so "_quiz_" yields "quiz" and then "Quiz"; an
        // all-blank type returns empty, and a null type throws NullPointerException.
        String words = taskType.replace('_', ' ').trim();
        return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    /** The quiz icon for a quiz task, none for the others. */
    public final Drawable taskTypeIcon(String taskType) {
        // A case-sensitive suffix test, so both "quiz" and "book_quiz" get the icon but "QUIZ"
        // does not.
        return taskType.endsWith("quiz") ? ContextCompat.getDrawable(context, R.drawable.ic_quiz) : null;
    }
}
