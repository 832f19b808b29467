/*
 * Adapter over a CardPairBinding card: the activity and binding go to BaseAdapter, and the
 * navigation target is kept in a public final field set once in the constructor.
 */
package app.dashboard;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;

import app.base.BaseAdapter;
import app.databinding.CardPairBinding;
import app.dashboard.ui.NavigationTarget;

public final class PracticeFragment extends BaseAdapter<CardPairBinding>
{
    public final NavigationTarget dashboard;
    public final static int DEFAULT_TYPE = 0;
    
    public PracticeFragment(final FragmentActivity view, final CardPairBinding cardPairBinding, final RequestManager glideRequestManager, final String s, final NavigationTarget dashboard) {
        super(view, cardPairBinding);
        this.dashboard = dashboard;
    }
}
