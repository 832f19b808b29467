/*
 * Adapter over a DualCardItemBinding that passes the activity and binding to BaseAdapter and keeps
 * the Glide request manager, section title and navigation target in public final fields, all set
 * once in the constructor.
 */
package app.dashboard;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;

import app.base.BaseAdapter;
import app.databinding.DualCardItemBinding;
import app.dashboard.ui.NavigationTarget;

public final class LessonTabFragment extends BaseAdapter
{
    public final NavigationTarget dashboard;
    public final RequestManager glideManager;
    public final String sectionTitle;
    public final static int DEFAULT_TYPE = 0;
    
    public LessonTabFragment(final FragmentActivity view, final DualCardItemBinding dualCardItemBinding, final RequestManager glideManager, final String sectionTitle, final NavigationTarget dashboard) {
        super(view, dualCardItemBinding);
        this.glideManager = glideManager;
        this.sectionTitle = sectionTitle;
        this.dashboard = dashboard;
    }
}
