package app.dashboard;

import androidx.fragment.app.f0_2;

import com.bumptech.glide.p_2;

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
    public final p_2 glideManager;
    public final String sectionTitle;
    public final static int DEFAULT_TYPE = 0;
    
    public DashboardTabFragment(final f0_2 view, final CardItemBinding cardItemBinding, final p_2 glideManager, final String sectionTitle, final NavigationTarget dashboard) {
        super(view, cardItemBinding);
        this.glideManager = glideManager;
        this.sectionTitle = sectionTitle;
        this.dashboard = dashboard;
    }
}
