/*
 * Shows a side menu of eight items: dashboard, units, homeworks, reports, games, library,
 * save-to-later and settings. It highlights the item whose number came in the arguments and
 * navigates to the matching destination when another item is tapped. onCreate stores that number
 * in selectedMenuItem, and onResume reads it to restyle every row. onClick compares it with the
 * tapped row so that the open item only closes the menu. Each tap logs an analytics event first,
 * and the navigation controller runs only when a destination was chosen. The toolbar's home button
 * and a repeat tap both go through the activity's back dispatcher.
 */
package com.ralvovio.istartarabic.vvm.menu

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEvents
import analytics.TrackingScreen
import androidx.navigation.fragment.NavHostFragment
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import app.databinding.MainMenuBinding
import logging.DebugLog
import mainmenu.ActionToUnitDetail
import mainmenu.MainMenuViewModel
import mainmenu.MenuConfig
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import core.BindingAdapters
import app.unit.adapter.ActionToUnits

/**
 * The menu numbers its items 1 dashboard, 2 units, 3 homeworks, 4 reports, 5 games, 6 library, 7
 * save-to-later and 8 settings. onClick and onResume both rely on this mapping, so any renumbering
 * must change both together.
 */
class MenuFragment : BindingAdapters<MainMenuBinding, MainMenuViewModel>(R.layout.fragment_menu), View.OnClickListener {

    /**
     * The view model is scoped to this fragment and is created on first access. The base class
     * reaches it through getViewModel.
     */
    private val menuViewModel: MainMenuViewModel by lazy { ViewModelProvider(this)[MainMenuViewModel::class.java] }
    override fun getViewModel() = menuViewModel
    /**
     * Holds the number of the open item, defaulting to 1 (dashboard) when the fragment has no
     * arguments. It can only be set from outside through this public property or the "menuItemId"
     * argument.
     */
    var selectedMenuItem = 1

    /**
     * Gives a row its highlighted look: a background of colorRes, with a white title and a white
     * icon. It resolves colours through the host activity cast to AppActivity, so it must only run
     * while the fragment is attached to one.
     */
    fun applySelectedStyle(layout: LinearLayout, title: AppCompatTextView, image: AppCompatImageView, colorRes: Int) {
        layout.setBackgroundColor(
            ContextCompat.getColor(activity as AppActivity, colorRes)
        )
        title.setTextColor(
            ContextCompat.getColor(activity as AppActivity, android.R.color.white)
        )
        image.setColorFilter(
            ContextCompat.getColor(activity as AppActivity, android.R.color.white)
        )
    }

    /**
     * Gives a row its resting look: a transparent background, text in menu_text_default, and the
     * icon tinted with iconTint. onResume passes the same colour resource here as it passes to
     * applySelectedStyle for that row. For example, units gets a yellow icon when resting and a
     * yellow background when selected.
     */
    fun applyDefaultStyle(layout: LinearLayout, title: AppCompatTextView, image: AppCompatImageView, iconTint: Int) {
        layout.setBackgroundColor(
            ContextCompat.getColor(activity as AppActivity, android.R.color.transparent)
        )

        title.setTextColor(ContextCompat.getColor(activity as AppActivity, R.color.menu_text_default))
        image.setColorFilter(ContextCompat.getColor(activity as AppActivity, iconTint))
    }

    /**
     * Maps each tapped row to a destination, after first checking whether that row is already the
     * open one. For the open row, it triggers back handling and returns before anything is logged
     * or navigated.
     */
    override fun onClick(v: View) {
        // This stays null if the view matches none of the eight rows, and then nothing is
        // navigated.
        var actions: NavDirections? = null
        when (v) {
            binding.dashboardItem -> {
                // Tapping the item that is already open just closes the menu
                if (selectedMenuItem == 1) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    return
                }
                AnalyticsEvents.logEvent("Dashboard_Page_Clicked")
                actions = ActionOnlyNavDirections(R.id.action_to_dashboard)
            }
            binding.unitsItem -> {
                if (selectedMenuItem == 2) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    return
                }
                AnalyticsEvents.logEvent("Units_Page_Clicked")

                // The unit key is read at tap time, so the destination gets whatever value
                // TrackingScreen.UNIT holds at that moment rather than one cached when the menu
                // opened.
                val currentUnitKey = TrackingScreen.UNIT.value
                // When MenuConfig.entry.mode equals 7, the key goes to ActionToUnitDetail. Any
                // other mode sends it to ActionToUnits.
                actions = when (MenuConfig.entry.mode) {
                    7 -> ActionToUnitDetail(currentUnitKey)
                    else -> ActionToUnits(currentUnitKey)
                }
            }
            binding.homeworksItem -> {
                if (selectedMenuItem == 3) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    return
                }
                // A homeworks tap logs two separate events in a row.
                AnalyticsEvents.logEvent("HomeWork_Clicked")
                AnalyticsEvents.logEvent("Homework_Done_Viewed")


                actions = ActionOnlyNavDirections(R.id.action_to_homeworks)
            }
            binding.reportsItem -> {
                if (selectedMenuItem == 4) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    return
                }
                AnalyticsEvents.logEvent("Reports_Clicked")


                actions = ActionOnlyNavDirections(R.id.action_to_reports)
            }
            binding.gamesItem -> {
                if (selectedMenuItem == 5) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    return
                }
                AnalyticsEvents.logEvent("Games_Clicked")


                actions = ActionOnlyNavDirections(R.id.action_to_games)
            }

            binding.libraryItem -> {
                if (selectedMenuItem == 6) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    return
                }
                AnalyticsEvents.logEvent("Library_Clicked")
                actions = when (MenuConfig.entry.mode) {
                    7 -> ActionOnlyNavDirections(R.id.action_to_openLibrary)
                    else -> ActionOnlyNavDirections(R.id.action_to_openLibrary)
                }
            }
            binding.saveToLaterItem -> {
                if (selectedMenuItem == 7) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    return
                }
                AnalyticsEvents.logEvent("Favorites_Clicked")


                actions = ActionOnlyNavDirections(R.id.action_to_saveForLater)
            }

            binding.settingsItem -> {
                if (selectedMenuItem == 8) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    return
                }

                AnalyticsEvents.logEvent("Settings_Clicked")
                actions = ActionOnlyNavDirections(R.id.action_to_settings)
            }
        }
        // Navigation runs only when one of the eight branches both matched the view and did not
        // return early.
        if (actions != null) {
            // The controller is looked up from this fragment in the navigation hierarchy, so the
            // action ids used above must be defined for the menu's place in the graph.
            NavHostFragment.findNavController(this)
                .navigate(actions)
        }
    }

    /**
     * Reads the open-item number before any view exists, so it is already in place when onResume
     * styles the rows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.log()
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent. Arguments without "menuItemId"
            // therefore give 0, which matches no branch in onResume, so no row is restyled. It
            // also matches no repeat-tap check in onClick, so every row navigates.
            selectedMenuItem = it.getInt("menuItemId")
        }
    }

    /**
     * setHasOptionsMenu and onOptionsItemSelected are deprecated in AndroidX fragments, and the
     * annotation silences that warning for this override.
     */
    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home button, shown here as a close icon, leaves the menu the same way
            // a repeat tap does. Every other item falls through to the default handling.
            android.R.id.home -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Applies the toolbar setup and row styling each time the fragment resumes, not just once. The
     * highlight therefore matches selectedMenuItem whenever the menu comes back into view.
     */
    override fun onResume() {
        super.onResume()
        // This is needed so that onOptionsItemSelected receives the home button tap.
        setHasOptionsMenu(true)
        // The event is logged on every resume, including each return to the menu from the back
        // stack. It is not tied only to the first opening.
        AnalyticsEvents.logEvent("Side_Menu_Clicked")
        // The close drawable is resolved through the host cast to AppActivity, so the same
        // attachment precondition as the styling helpers applies.
        setupToolbar(
            true,
            ContextCompat.getDrawable(activity as AppActivity, R.drawable.ic_close),
            8,
            true,
            0
        )

        // Each branch styles all eight rows: the selected one gets the highlight and the other
        // seven get the resting look. This clears any highlight left over from a previous resume.
        // There is no else branch, so a value outside 1 to 8 leaves every row as it already was.
        when (selectedMenuItem) {
            1 -> {
                // With selectedMenuItem 1, the dashboard row gets a menu_green background with a
                // white title and icon. Units then shows a menu_yellow icon on a transparent
                // background, and so on down the list.
                applySelectedStyle(binding.dashboardItem, binding.dashboardTV, binding.dashboardImageView, R.color.menu_green)
                applyDefaultStyle(binding.unitsItem, binding.unitsTV, binding.unitsImageView, R.color.menu_yellow)
                applyDefaultStyle(binding.homeworksItem, binding.homeworksTV, binding.homeworksImageView, R.color.menu_red)
                applyDefaultStyle(binding.gamesItem, binding.gamesTV, binding.gamesImageView, R.color.menu_blue)
                applyDefaultStyle(binding.libraryItem, binding.libraryTV, binding.libraryImageView, R.color.menu_dark_blue)
                applyDefaultStyle(binding.saveToLaterItem, binding.saveToLaterTV, binding.saveToLaterImageView, R.color.menu_red)
                applyDefaultStyle(binding.settingsItem, binding.settingsTV, binding.settingsImageView, R.color.menu_dark_blue)
                // Reports is number 4 but is styled last in every branch. Its selected case is the
                // 4 branch below, not the fourth line of each block.
                applyDefaultStyle(binding.reportsItem, binding.reportsTV, binding.reportsImageView, R.color.reports_color)
            }
            2 -> {
                applyDefaultStyle(binding.dashboardItem, binding.dashboardTV, binding.dashboardImageView, R.color.menu_green)
                applySelectedStyle(binding.unitsItem, binding.unitsTV, binding.unitsImageView, R.color.menu_yellow)
                applyDefaultStyle(binding.homeworksItem, binding.homeworksTV, binding.homeworksImageView, R.color.menu_red)
                applyDefaultStyle(binding.gamesItem, binding.gamesTV, binding.gamesImageView, R.color.menu_blue)
                applyDefaultStyle(binding.libraryItem, binding.libraryTV, binding.libraryImageView, R.color.menu_dark_blue)
                applyDefaultStyle(binding.saveToLaterItem, binding.saveToLaterTV, binding.saveToLaterImageView, R.color.menu_red)
                applyDefaultStyle(binding.settingsItem, binding.settingsTV, binding.settingsImageView, R.color.menu_dark_blue)
                applyDefaultStyle(binding.reportsItem, binding.reportsTV, binding.reportsImageView, R.color.reports_color)
            }
            3 -> {
                applyDefaultStyle(binding.dashboardItem, binding.dashboardTV, binding.dashboardImageView, R.color.menu_green)
                applyDefaultStyle(binding.unitsItem, binding.unitsTV, binding.unitsImageView, R.color.menu_yellow)
                applySelectedStyle(binding.homeworksItem, binding.homeworksTV, binding.homeworksImageView, R.color.menu_red)
                applyDefaultStyle(binding.gamesItem, binding.gamesTV, binding.gamesImageView, R.color.menu_blue)
                applyDefaultStyle(binding.libraryItem, binding.libraryTV, binding.libraryImageView, R.color.menu_dark_blue)
                applyDefaultStyle(binding.saveToLaterItem, binding.saveToLaterTV, binding.saveToLaterImageView, R.color.menu_red)
                applyDefaultStyle(binding.settingsItem, binding.settingsTV, binding.settingsImageView, R.color.menu_dark_blue)
                applyDefaultStyle(binding.reportsItem, binding.reportsTV, binding.reportsImageView, R.color.reports_color)
            }
            4 -> {
                applyDefaultStyle(binding.dashboardItem, binding.dashboardTV, binding.dashboardImageView, R.color.menu_green)
                applyDefaultStyle(binding.unitsItem, binding.unitsTV, binding.unitsImageView, R.color.menu_yellow)
                applyDefaultStyle(binding.homeworksItem, binding.homeworksTV, binding.homeworksImageView, R.color.menu_red)
                applyDefaultStyle(binding.gamesItem, binding.gamesTV, binding.gamesImageView, R.color.menu_blue)
                applyDefaultStyle(binding.libraryItem, binding.libraryTV, binding.libraryImageView, R.color.menu_dark_blue)
                applyDefaultStyle(binding.saveToLaterItem, binding.saveToLaterTV, binding.saveToLaterImageView, R.color.menu_red)
                applyDefaultStyle(binding.settingsItem, binding.settingsTV, binding.settingsImageView, R.color.menu_dark_blue)
                applySelectedStyle(binding.reportsItem, binding.reportsTV, binding.reportsImageView, R.color.reports_color)
            }
            5 -> {
                applyDefaultStyle(binding.dashboardItem, binding.dashboardTV, binding.dashboardImageView, R.color.menu_green)
                applyDefaultStyle(binding.unitsItem, binding.unitsTV, binding.unitsImageView, R.color.menu_yellow)
                applyDefaultStyle(binding.homeworksItem, binding.homeworksTV, binding.homeworksImageView, R.color.menu_red)
                applySelectedStyle(binding.gamesItem, binding.gamesTV, binding.gamesImageView, R.color.menu_blue)
                applyDefaultStyle(binding.libraryItem, binding.libraryTV, binding.libraryImageView, R.color.menu_dark_blue)
                applyDefaultStyle(binding.saveToLaterItem, binding.saveToLaterTV, binding.saveToLaterImageView, R.color.menu_red)
                applyDefaultStyle(binding.settingsItem, binding.settingsTV, binding.settingsImageView, R.color.menu_dark_blue)
                applyDefaultStyle(binding.reportsItem, binding.reportsTV, binding.reportsImageView, R.color.reports_color)
            }
            6 -> {
                applyDefaultStyle(binding.dashboardItem, binding.dashboardTV, binding.dashboardImageView, R.color.menu_green)
                applyDefaultStyle(binding.unitsItem, binding.unitsTV, binding.unitsImageView, R.color.menu_yellow)
                applyDefaultStyle(binding.homeworksItem, binding.homeworksTV, binding.homeworksImageView, R.color.menu_red)
                applyDefaultStyle(binding.gamesItem, binding.gamesTV, binding.gamesImageView, R.color.menu_blue)
                applySelectedStyle(binding.libraryItem, binding.libraryTV, binding.libraryImageView, R.color.menu_dark_blue)
                applyDefaultStyle(binding.saveToLaterItem, binding.saveToLaterTV, binding.saveToLaterImageView, R.color.menu_red)
                applyDefaultStyle(binding.settingsItem, binding.settingsTV, binding.settingsImageView, R.color.menu_dark_blue)
                applyDefaultStyle(binding.reportsItem, binding.reportsTV, binding.reportsImageView, R.color.reports_color)
            }
            7 -> {
                applyDefaultStyle(binding.dashboardItem, binding.dashboardTV, binding.dashboardImageView, R.color.menu_green)
                applyDefaultStyle(binding.unitsItem, binding.unitsTV, binding.unitsImageView, R.color.menu_yellow)
                applyDefaultStyle(binding.homeworksItem, binding.homeworksTV, binding.homeworksImageView, R.color.menu_red)
                applyDefaultStyle(binding.gamesItem, binding.gamesTV, binding.gamesImageView, R.color.menu_blue)
                applyDefaultStyle(binding.libraryItem, binding.libraryTV, binding.libraryImageView, R.color.menu_dark_blue)
                applySelectedStyle(binding.saveToLaterItem, binding.saveToLaterTV, binding.saveToLaterImageView, R.color.menu_red)
                applyDefaultStyle(binding.settingsItem, binding.settingsTV, binding.settingsImageView, R.color.menu_dark_blue)
                applyDefaultStyle(binding.reportsItem, binding.reportsTV, binding.reportsImageView, R.color.reports_color)
            }
            8 -> {
                applyDefaultStyle(binding.dashboardItem, binding.dashboardTV, binding.dashboardImageView, R.color.menu_green)
                applyDefaultStyle(binding.unitsItem, binding.unitsTV, binding.unitsImageView, R.color.menu_yellow)
                applyDefaultStyle(binding.homeworksItem, binding.homeworksTV, binding.homeworksImageView, R.color.menu_red)
                applyDefaultStyle(binding.gamesItem, binding.gamesTV, binding.gamesImageView, R.color.menu_blue)
                applyDefaultStyle(binding.libraryItem, binding.libraryTV, binding.libraryImageView, R.color.menu_dark_blue)
                applyDefaultStyle(binding.saveToLaterItem, binding.saveToLaterTV, binding.saveToLaterImageView, R.color.menu_red)
                applySelectedStyle(binding.settingsItem, binding.settingsTV, binding.settingsImageView, R.color.menu_dark_blue)
                applyDefaultStyle(binding.reportsItem, binding.reportsTV, binding.reportsImageView, R.color.reports_color)
            }
        }
    }

    /**
     * Registers this fragment as the single click listener for all eight rows, so onClick tells
     * them apart by comparing the view with the binding's fields. Any new row needs a listener
     * here as well as branches in onClick and onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dashboardItem.setOnClickListener(this)
        binding.unitsItem.setOnClickListener(this)
        binding.homeworksItem.setOnClickListener(this)
        binding.gamesItem.setOnClickListener(this)
        binding.libraryItem.setOnClickListener(this)
        binding.saveToLaterItem.setOnClickListener(this)
        binding.settingsItem.setOnClickListener(this)
        binding.reportsItem.setOnClickListener(this)
    }

    override fun observeViewModel(viewModel: MainMenuViewModel): Unit = with(viewModel) {
    }

}
