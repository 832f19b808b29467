package app.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralvovio.istartarabic.vvm.homeworks.HomeWorksFragment;

import java.util.ArrayList;

import checks.Intrinsics;

/**
 * The page count is tabs.size(). The list is kept, not copied, so changing it changes the count.
 */
public final class TabsPagerAdapter extends FragmentStateAdapter {
    public final ArrayList tabs;

    /**
     * fragment is only null-checked here, not stored.
     */
    public TabsPagerAdapter(FragmentManager fragmentManager, HomeWorksFragment fragment, ArrayList tabs, Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        super(fragmentManager, lifecycle);
        this.tabs = tabs;
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }
}
