/*
 * Adapter over a StatsGridBinding. Its constructor passes the host activity and binding to
 * BaseAdapter and keeps the title and click listener in final fields.
 */
package app.adapter;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;

import app.base.BaseAdapter;
import app.databinding.StatsGridBinding;

public final class ContentTabFragment extends BaseAdapter<StatsGridBinding> {
    public static final int INITIAL_POSITION = 0;
    public final String title;
    public final AssignmentClickListener clickListener;

    public ContentTabFragment(FragmentActivity host, String title, StatsGridBinding binding, RequestManager glide, String extra, AssignmentClickListener clickListener) {
        super(host, binding);
        this.title = title;
        this.clickListener = clickListener;
    }
}
