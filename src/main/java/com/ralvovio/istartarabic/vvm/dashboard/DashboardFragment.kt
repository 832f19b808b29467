/*
 * Builds the dashboard screen from two lists: a horizontal row of unit items and a single-column
 * statistics grid. Both lists are fed by a ReportsViewModel that Koin supplies. The view model's
 * five streams are each observed through a DashboardObserver tagged with its own index, from 0 to
 * 4. The fragment passes itself to UnitItemsAdapter as the NavigationTarget, and its open methods
 * turn a unit item into a Safe Args navigation that carries the stored token. On each resume the
 * fragment requests its options menu, asks the view model for the version and sets up the activity
 * toolbar, whose avatar card leads to the menu screen.
 */
package com.ralvovio.istartarabic.vvm.dashboard

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsEvents
import analytics.TrackingScreen
import core.BindingAdapters
import com.bumptech.glide.Glide
import com.ralvovio.istartarabic.LoadingDialog
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import dashboard.DashboardFragmentDirections
import app.dashboard.ui.DashboardObserver
import app.dashboard.ui.NavigationTarget
import app.dashboard.ui.ReportsViewModel
import app.dashboard.ui.UnitItemsAdapter
import app.databinding.AbstractHomeBinding
import logging.DebugLog
import reportgrid.GridAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.yubikey.prompt.UiUtils

class DashboardFragment :
    BindingAdapters<AbstractHomeBinding, ReportsViewModel>(R.layout.fragment_dashboard),
    NavigationTarget {

    /**
     * Koin's viewModel delegate resolves this lazily. getViewModel hands the same instance to the
     * base class, so the base class and this fragment share one view model.
     */
    private val dashboardViewModel: ReportsViewModel by viewModel()
    /**
     * Passed unchanged into every navigation direction below. It starts empty and nothing in this
     * class assigns it.
     */
    var token: String = ""

    /**
     * The null checks in onViewCreated create each adapter at most once per fragment instance.
     */
    var mLinearAdapter: UnitItemsAdapter? = null
    var mGridAdapter: GridAdapter? = null
    var loadingDialog:LoadingDialog?=null
    override fun getViewModel(): ReportsViewModel = dashboardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DebugLog.log()
        // Set in onCreate, so the tracking screen name is in place before any view or resume
        // callback runs.
        screenName = TrackingScreen.Dashboard_UNIT.value
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.dashboard_menu_items, menu)
    }

    /**
     * Handles the notification badge and the home button. Every case then falls through to super,
     * so the super result is what the caller receives.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.item_notifications_badge -> {
                AnalyticsEvents.logEvent("Notification_Clicked")
                findNavController().navigate(R.id.action_to_notification, Bundle())
            }

            // Opens the menu screen with menuItemId 1. The avatar listener in onResume passes the
            // menu_student resource id under the same key instead.
            android.R.id.home-> {
                findNavController().navigate(R.id.action_to_menu, bundleOf("menuItemId" to 1))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume so that onCreateOptionsMenu inflates the dashboard menu for this
        // screen.
        setHasOptionsMenu(true)
        dashboardViewModel.fetchVersion()
        val activity = activity as AppActivity
        setupToolbar(
            true,
            ContextCompat.getDrawable(activity, R.drawable.ic_menu),
            8,
            true,
            0
        )

        // The avatar card is found inside the activity binding's levelProgress.valueText view. Its
        // click listener is set again on every resume, replacing the previous one.
        val toolbar = (activity as AppActivity).binding.levelProgress.valueText

        toolbar.findViewById<CardView>(R.id.avatarCardView).setOnClickListener {
            findNavController().navigate(R.id.action_to_menu, bundleOf("menuItemId" to R.id.menu_student))
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        if (mLinearAdapter == null) {

            binding.recyclerView.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            mLinearAdapter = UnitItemsAdapter(
                requireActivity(),
                Glide.with(this),
                this@DashboardFragment
            )
            binding.recyclerView.adapter = mLinearAdapter
        }
        if (mGridAdapter == null) {

            // A span count of 1 makes the grid lay out as one column.
            binding.statisticsRecycler.layoutManager =
                GridLayoutManager(requireActivity(), 1)
            mGridAdapter = GridAdapter(
                requireActivity(),
                Glide.with(this),
            )
            binding.statisticsRecycler.adapter = mGridAdapter
        }
    }


    /**
     * Indexes 0 to 4 tell each DashboardObserver which stream it serves: response, current
     * challenge, statistics, list and current lesson info. Binding to viewLifecycleOwner ties each
     * observer to the view's lifetime rather than the fragment's.
     */
    override fun observeViewModel(viewModel: ReportsViewModel): Unit = with(viewModel) {
        response.observe(viewLifecycleOwner, DashboardObserver(this@DashboardFragment, 0))
        getCurrentChallenge().observe(viewLifecycleOwner, DashboardObserver(this@DashboardFragment, 1))
        getStatistics().observe(viewLifecycleOwner, DashboardObserver(this@DashboardFragment, 2))
        list.observe(viewLifecycleOwner, DashboardObserver(this@DashboardFragment, 3))
        getCurrentLessonInfo().observe(viewLifecycleOwner, DashboardObserver(this@DashboardFragment, 4))
    }


    /**
     * Sends the item to the video player. The item's video_title and video_id are passed as
     * strings, along with the url, the token and the task type.
     */
    override fun openAssessment(
        url: String,
        item: UnitDetailsItem,
        isOpenLibrary: Boolean,
        taskType: String,
    ) {


        findNavController().navigate(
            DashboardFragmentDirections.actionToVideoPlayer(
                url,
                item.video_title.toString(),
                token,
                item.video_id.toString(),
                taskType,
            item
            )
        )
    }

    override fun openSpeaking(url: String?, item: UnitDetailsItem?, taskType: String) {
        TODO("Not yet implemented")
    }

    /**
     * Reading, listening and worksheet openers build the same player direction. They differ only
     * in the content type string they pass: "quiz", "vocabulary" or "worksheet".
     */
    override fun openReading(
        url: String?,
        item: UnitDetailsItem,
        taskType: String,
    ) {

        findNavController().navigate(
            DashboardFragmentDirections.actionToPlayerFragment(
                url,
                token,
                false,
                true,
                false,
                null,
                "quiz",
                taskType,
                item = item
            )
        )
    }
    override fun openListening(
        url: String?,
    item: UnitDetailsItem,
         taskType: String,
    ) {


        findNavController().navigate(
            DashboardFragmentDirections.actionToPlayerFragment(
                url,
                token,
                false,
                true,
                false,
                null,
                "vocabulary",
                taskType,
                item = item
            )
        )
    }

    override fun openMauther(
        url: String,
        item: UnitDetailsItem,
        taskType: String,
    ) {


        findNavController().navigate(
            DashboardFragmentDirections.actionToPlayerFragment(
                url,
                token,
                false,
                true,
                false,
                null,
                "worksheet",
                taskType,
                item = item
            )
        )
    }

    override fun openVideoPlayer(url: String?, item: UnitDetailsItem?, taskType: String) {
        TODO("Not yet implemented")
    }

    /**
     * Level exams also open the player fragment, but the address comes from preview_url plus two
     * screen-size segments. The original url goes in the slot that the other openers fill with
     * null. The local flag is true unless content_type is "book_quiz" or "quiz".
     */
    override fun openLevelExam(
        url: String?,
        preview_url: String?,
        content_type: String?,
        isOpenLibrary: Boolean,
        isLocked: Boolean,
        item: UnitDetailsItem,
        taskType: String,
    ) {


        // Quiz content is not local, so it gets the other screen size variant
        var screenSize = UiUtils.getScreenSizeStrings(
            requireActivity(), isOpenLibrary,
            content_type != "book_quiz" && content_type != "quiz"
        )
        // For example, preview_url "p" with sizes "a" and "b" gives "p/a/b".
        var  urlStr=preview_url + "/" + screenSize[0] + "/" + screenSize[1]
        findNavController().navigate(
            DashboardFragmentDirections.actionToPlayerFragment(
                urlStr, token,
                content_type != "book_quiz" && content_type != "quiz",
                isOpenLibrary,
                isLocked,
                url,
                content_type,
                taskType,
                item = item
            )
        )
    }

}
