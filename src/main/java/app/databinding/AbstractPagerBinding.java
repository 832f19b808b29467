/*
 * Keeps final references to a three-tab header and the ViewPager2 below it, where each tab is a
 * LinearLayout with its own text label; subclasses supply the views already found in the inflated
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class AbstractPagerBinding extends ViewDataBinding
{
    public final LinearLayout firstTab;
    public final LinearLayout secondTab;
    public final LinearLayout thirdTab;
    public final AppCompatTextView firstTabText;
    public final AppCompatTextView secondTabText;
    public final AppCompatTextView thirdTabText;
    public final ViewPager2 viewPager;
    
    public AbstractPagerBinding(final Object o, final View view, final LinearLayout firstTab, final LinearLayout secondTab, final LinearLayout thirdTab, final AppCompatTextView firstTabText, final AppCompatTextView secondTabText, final AppCompatTextView thirdTabText, final ViewPager2 pager) {
        // No local fields are declared, so the base binding registers no observers for this
        // layout.
        super(o, view, 0);
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.firstTabText = firstTabText;
        this.secondTabText = secondTabText;
        this.thirdTabText = thirdTabText;
        // The pager parameter is stored under the name viewPager.
        this.viewPager = pager;
    }
}
