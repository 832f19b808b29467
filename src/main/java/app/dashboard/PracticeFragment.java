package app.dashboard;

import androidx.fragment.app.f0_2;

import com.bumptech.glide.p_2;

import app.base.BaseAdapter;
import app.databinding.CardPairBinding;
import app.dashboard.ui.NavigationTarget;

/**
 * Binding and view go to BaseAdapter; of the other arguments only the navigation target is kept.
 */
public final class PracticeFragment extends BaseAdapter<CardPairBinding>
{
    public final NavigationTarget dashboard;
    public final static int DEFAULT_TYPE = 0;
    
    public PracticeFragment(final f0_2 view, final CardPairBinding cardPairBinding, final p_2 glideRequestManager, final String s, final NavigationTarget dashboard) {
        super(view, cardPairBinding);
        this.dashboard = dashboard;
    }
}
