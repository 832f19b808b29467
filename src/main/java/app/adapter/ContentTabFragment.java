package app.adapter;

import androidx.fragment.app.f0_2;

import com.bumptech.glide.p_2;

import adapters.BaseAdapter;
import app.databinding.StatsGridBinding;

public final class ContentTabFragment extends BaseAdapter {
    public static final int INITIAL_POSITION = 0;
    public final String title;
    public final AssignmentClickListener clickListener;

    /**
     * Only title and clickListener are kept; host and binding go to the base class, and glide and
     * extra are not stored.
     */
    public ContentTabFragment(f0_2 host, String title, StatsGridBinding binding, p_2 glide, String extra, AssignmentClickListener clickListener) {
        super(host, binding);
        this.title = title;
        this.clickListener = clickListener;
    }
}
