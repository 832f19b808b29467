/*
 * Adapter over a CardPairBinding2 card: the activity and binding go to BaseAdapter, and the
 * navigation target is kept in a public final field set once in the constructor.
 */
package app.dashboard;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;

import app.base.BaseAdapter;
import app.databinding.CardPairBinding2;
import app.dashboard.ui.NavigationTarget;

public final class DashboardSimpleFragment extends BaseAdapter<CardPairBinding2>
{
    public final NavigationTarget dashboard;
    public final static int DEFAULT_TYPE = 0;
    
    public DashboardSimpleFragment(final FragmentActivity view, final CardPairBinding2 cardPairBinding, final RequestManager glideRequestManager, final String s, final NavigationTarget dashboard) {
        super(view, cardPairBinding);
        this.dashboard = dashboard;
    }
}
