/*
 * A list adapter built over an inflated stat card binding. create inflates the binding against the
 * parent without attaching it, and formatType turns an underscore-separated type into a
 * capitalized label.
 */
package app.activities;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseAdapter;
import app.databinding.StatCardBinding;

import androidx.viewbinding.ViewBinding;

public final class ReportsListAdapter extends BaseAdapter {
    public static final int ITEM_TYPE = 0;

    public ReportsListAdapter(FragmentActivity context, ViewBinding binding) {
        super(context, binding);
    }

    /** A history row (report_activity_item) inflated into the list. */
    public static ReportsListAdapter create(ViewGroup parent, String token, FragmentActivity context) {
        return new ReportsListAdapter(context, StatCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /** The activity's progress type as a label: "video_quiz" reads "Video quiz". */
    public String formatType(String type) {
        // Underscores become spaces before trimming, so leading or trailing underscores disappear,
        // as in "_quiz_" giving "quiz".
        String words = type.replace('_', ' ').trim();
        // Empty text, including input made only of underscores, is returned unchanged; the
        // charAt(0) call would fail on it.
        return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
