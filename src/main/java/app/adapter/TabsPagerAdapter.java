/*
 * Supplies ViewPager2 with one AssignmentTabFragment per entry in tabs, each created from its page
 * position. The list's size fixes the page count, and this class reads nothing else from the list.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralvovio.istartarabic.vvm.homeworks.AssignmentTabFragment;
import com.ralvovio.istartarabic.vvm.homeworks.HomeWorksFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TabsPagerAdapter extends FragmentStateAdapter {
    public final ArrayList tabs;

    public TabsPagerAdapter(FragmentManager fragmentManager, HomeWorksFragment fragment, ArrayList tabs, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        // The list is kept by reference, not copied, so later changes to it change getItemCount.
        this.tabs = tabs;
    }

    /**
     * Page n is the assignments tab of the n-th status.
     */
    @Override
    public final Fragment createFragment(int position) {
        return AssignmentTabFragment.newInstance(position);
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }
}
