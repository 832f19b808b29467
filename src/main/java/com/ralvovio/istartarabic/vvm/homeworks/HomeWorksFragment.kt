/*
 * Shows a three-page pager of assignment lists and keeps a row of three custom tab views in step
 * with it. onViewCreated builds TabsPagerAdapter from the assignmentsArr string array, sets up the
 * pager, picks the tab corner backgrounds from the stored language, and styles the first tab as
 * selected. Tab clicks only set the pager's current item, and the pager's page callback then calls
 * updateTabStyles, so clicks and swipes restyle the tabs through one path. Showing the third page
 * also logs an analytics event, at most once every two seconds, using lastClickTime.
 */
package com.ralvovio.istartarabic.vvm.homeworks

import app.adapter.HomeWorksViewModel
import app.adapter.TabsPagerAdapter
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.navigation.fragment.NavHostFragment
import app.adapter.ActionToMenu
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import app.databinding.AbstractPagerBinding
import analytics.AnalyticsEvents
import core.BindingAdapters
import androidx.databinding.ViewDataBinding
import logging.DebugLog

/**
 * Binding is cast to AbstractPagerBinding at each use, so the layout passed here must inflate to
 * that binding type or every access throws ClassCastException.
 */
class HomeWorksFragment : BindingAdapters<ViewDataBinding, HomeWorksViewModel>(R.layout.fragment_homeworks), View.OnClickListener {

    private val homeWorksViewModel: HomeWorksViewModel by viewModel()
    override fun getViewModel() = homeWorksViewModel
    /**
     * Tab titles, one per page, filled from the resource array in onViewCreated; selectTab indexes
     * into it, so it must have an entry for each position passed in.
     */
    var items: ArrayList<String> = arrayListOf()
    private var adapter: TabsPagerAdapter? = null
    /**
     * Registered on the pager, so every page change, whether from a swipe or from onClick setting
     * currentItem, restyles the tabs.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateTabStyles(position)
        }
    }
    /**
     * Elapsed-realtime time of the last logged third-page view; it starts at 0 and is compared
     * against a two-second window in updateTabStyles.
     */
    private var lastClickTime: Long = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as AbstractPagerBinding).viewPager?.let {
            items = ArrayList()
            val typArr = resources.getStringArray(R.array.assignmentsArr)
            items.addAll(typArr)

            // childFragmentManager and this fragment's lifecycle tie the page fragments to this
            // fragment rather than to the activity.
            adapter = TabsPagerAdapter(childFragmentManager, this, items, lifecycle)

            (binding as AbstractPagerBinding).viewPager.let {
                it.adapter = adapter
                // With three pages and a limit of 3, every page is created and kept alive instead
                // of being rebuilt on each swipe.
                it.offscreenPageLimit = 3
                it.registerOnPageChangeCallback(pageChangeCallback)
                // The pager does not save or restore its own state when the view is recreated.
                it.isSaveEnabled = false
            }
            // Make swiping less sensitive by enlarging the touch slop of the pager's inner RecyclerView.
            try {
                // Reads a private ViewPager2 field by name and casts it to RecyclerView; if the
                // field is absent, the catches below leave the pager unchanged.
                val field = ViewPager2::class.java.getDeclaredField("t")
                field.isAccessible = true
                val recyclerView = field[(binding as AbstractPagerBinding).viewPager] as RecyclerView
                val touchSlopField = RecyclerView::class.java.getDeclaredField("r0")
                touchSlopField.isAccessible = true
                val touchSlop = touchSlopField[recyclerView] as Int
                // Example: a slop of 16 becomes 128, so a drag must travel eight times farther
                // before the pager starts to page.
                touchSlopField[recyclerView] = touchSlop * 8
            } catch (e: NoSuchFieldException) {
                DebugLog.logError()
            } catch (e: IllegalAccessException) {
                DebugLog.logError()
            }
            val preferences: SharedPreferences = requireActivity().getSharedPreferences("KG_PERFERENCES", Context.MODE_PRIVATE)
            DebugLog.log(preferences.getString("language", ""))
            // Any stored value other than "ar", including an empty one, takes the else branch.
            val languagePref: String = preferences.getString("language", "") ?: "en"
            // For "ar" the first and third tabs swap their rounded-start and rounded-end
            // backgrounds.
            if (languagePref == "ar") {
                (binding as AbstractPagerBinding).firstTab.background = ContextCompat.getDrawable(requireActivity(), R.drawable.round_start_bg)
                (binding as AbstractPagerBinding).thirdTab.background = ContextCompat.getDrawable(requireActivity(), R.drawable.round_end_bg)
            } else {
                (binding as AbstractPagerBinding).firstTab.background = ContextCompat.getDrawable(requireActivity(), R.drawable.round_end_bg)
                (binding as AbstractPagerBinding).thirdTab.background = ContextCompat.getDrawable(requireActivity(), R.drawable.round_start_bg)
            }

            (binding as AbstractPagerBinding).firstTab.setOnClickListener(this)
            (binding as AbstractPagerBinding).secondTab.setOnClickListener(this)
            (binding as AbstractPagerBinding).thirdTab.setOnClickListener(this)

            // Styles tab 0 as selected at start; later changes come through the page callback.
            selectTab(items, 0)
            selectTab(items, 0)
            selectTab(items, 0)
        }
    }

    /**
     * Only position affects styling; list[position] throws if position is past the end of the
     * list.
     */
    private fun selectTab(list: ArrayList<String>, position: Int) {
        val title: String = list[position]
        updateTabStyles(position)
    }

    /**
     * Makes the tab at position black and bold and the other two grey and normal; a position
     * outside 0..2 changes nothing.
     */
    private fun updateTabStyles(position: Int) {
        when (position) {
            0 -> {
                (binding as AbstractPagerBinding).firstTabText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.app_black))
                (binding as AbstractPagerBinding).firstTabText.setTypeface((binding as AbstractPagerBinding).firstTabText.getTypeface(), Typeface.BOLD)
                (binding as AbstractPagerBinding).secondTabText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_hint_color))
                (binding as AbstractPagerBinding).secondTabText.setTypeface(Typeface.create((binding as AbstractPagerBinding).firstTabText.getTypeface(), Typeface.NORMAL))
                (binding as AbstractPagerBinding).thirdTabText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_hint_color))
                (binding as AbstractPagerBinding).thirdTabText.setTypeface(Typeface.create((binding as AbstractPagerBinding).firstTabText.getTypeface(), Typeface.NORMAL))
            }

            1 -> {
                (binding as AbstractPagerBinding).firstTabText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_hint_color))
                (binding as AbstractPagerBinding).firstTabText.setTypeface(Typeface.create((binding as AbstractPagerBinding).firstTabText.getTypeface(), Typeface.NORMAL))
                (binding as AbstractPagerBinding).secondTabText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.app_black))
                (binding as AbstractPagerBinding).secondTabText.setTypeface((binding as AbstractPagerBinding).firstTabText.getTypeface(), Typeface.BOLD)
                (binding as AbstractPagerBinding).thirdTabText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_hint_color))
                (binding as AbstractPagerBinding).thirdTabText.setTypeface(Typeface.create((binding as AbstractPagerBinding).firstTabText.getTypeface(), Typeface.NORMAL))
            }

            2 -> {
                (binding as AbstractPagerBinding).firstTabText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_hint_color))
                (binding as AbstractPagerBinding).firstTabText.setTypeface(Typeface.create((binding as AbstractPagerBinding).firstTabText.getTypeface(), Typeface.NORMAL))
                (binding as AbstractPagerBinding).secondTabText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grey_hint_color))
                (binding as AbstractPagerBinding).secondTabText.setTypeface(Typeface.create((binding as AbstractPagerBinding).firstTabText.getTypeface(), Typeface.NORMAL))
                (binding as AbstractPagerBinding).thirdTabText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.app_black))
                (binding as AbstractPagerBinding).thirdTabText.setTypeface((binding as AbstractPagerBinding).firstTabText.getTypeface(), Typeface.BOLD)

                // Within two seconds of the last logged view, the method returns after styling and
                // logs nothing, so quick repeat visits to this page count once.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 2000) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                AnalyticsEvents.logEvent("Homewok_Incomplete_Viewed")
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Navigates with ActionToMenu(3), then still falls through to the default handling
                // below.
                NavHostFragment.findNavController(this).navigate(
                    ActionToMenu(3)
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Maps each tab view to its page index and ignores any other view; the restyling then comes
     * from the pager's callback.
     */
    override fun onClick(v: View?) {
        if (v == (binding as AbstractPagerBinding).firstTab) {
            (binding as AbstractPagerBinding).viewPager.currentItem = 0
        } else if (v == (binding as AbstractPagerBinding).secondTab) {
            (binding as AbstractPagerBinding).viewPager.currentItem = 1
        } else if (v == (binding as AbstractPagerBinding).thirdTab) {
            (binding as AbstractPagerBinding).viewPager.currentItem = 2
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the menu and toolbar are set up again whenever the screen comes
        // back to the foreground.
        setHasOptionsMenu(true)
        // The cast throws if the host activity is not an AppActivity.
        val apActivity = activity as AppActivity
        setupToolbar(
            true, ContextCompat.getDrawable(apActivity, R.drawable.ic_menu), 8, true, Gravity.NO_GRAVITY
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the titles and the adapter reference when the fragment is destroyed.
        items = ArrayList()
        adapter = null
    }

    override fun observeViewModel(viewModel: HomeWorksViewModel): Unit = with(viewModel) {
        // Nothing to observe on this screen.
    }
}
