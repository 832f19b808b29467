package app.dashboard;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;

import app.base.BaseAdapter;
import app.databinding.CardItemBinding;
import app.dashboard.ui.NavigationTarget;

public final class DashboardTabFragment extends BaseAdapter
{
    /**
     * UnitClickListener casts this target to DashboardFragment, so it must be one whenever a unit
     * here is clicked.
     */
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
}
