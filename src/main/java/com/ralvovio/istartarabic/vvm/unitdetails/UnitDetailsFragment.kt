/*
 * Shows one unit's details page and starts its activities. onCreate reads the unit id, serving
 * url, library flag, origin and module from the arguments. onResume asks the view model for the
 * unit status, builds the list adapter on the first resume only, and sets up the toolbar.
 * observeViewModel routes four view-model streams to UnitDetailsObserver, which tells them apart
 * by index. bindUnit fills the header, progress bar and image and logs progress milestones. The
 * UnitActions callbacks navigate through Defaults.DEFAULT_CONFIG, and each one passes this
 * fragment's sessionToken along.
 */
package com.ralvovio.istartarabic.vvm.unitdetails

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem
import com.ralvovio.istartarabic.data.models.units.UnitItem
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import app.yubikey.prompt.UiUtils
import app.databinding.ListBindingBase
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import analytics.AnalyticsEvents
import analytics.TrackingScreen
import app.unit.adapter.Defaults
import app.unit.adapter.UnitActions
import app.unit.adapter.UnitDetailsAdapter
import app.unit.adapter.UnitDetailsObserver
import app.unit.adapter.UnitViewModel
import util.HashHelper
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import core.BindingAdapters
import util.isNumeric
import gamelist.FragmentTask
import logging.DebugLog

/**
 * Details page fragment.
 */



class UnitDetailsFragment : BindingAdapters<ListBindingBase,
        UnitViewModel>(R.layout.fragment_unit_details), UnitActions {


    /**
     * Origin of the navigation, read from the "from" argument; it becomes an empty string when
     * that argument is missing.
     */
    private var from: String? = null
    /**
     * Created on the first onResume and kept afterwards, so later resumes do not rebuild the list.
     */
    var adapter: UnitDetailsAdapter? = null

    /**
     * Public JVM field from the "unit_id" argument; when it is null, onResume skips the status
     * request.
     */
    @JvmField var unitId: String? = null
    /**
     * Progress seen on the previous bindUnit, with -1 meaning none yet. Because -1 fails both
     * analytics checks in bindUnit, the first bind only records the starting value.
     */
    private var progress: Int = -1
    var servingUrl: String? = ""
    /**
     * Sent as the "token" header on the header-image request and passed into every navigation
     * action.
     */
    var sessionToken = ""//token
    /**
     * From the "isOpenLibrary" argument, which defaults to false. It picks the fallback module and
     * is passed to the adapter and most navigation actions.
     */
    @JvmField var isOpenLibrary: Boolean = false

    /**
     * Resolved lazily by Koin and also returned from getViewModel.
     */
    internal val viewModel: UnitViewModel by viewModel()

    companion object {
        // Progress used when the unit's progress string does not parse as an integer.
        const val DEFAULT_VALUE = 0
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DebugLog.log()
        arguments?.let { arguments ->

            unitId = arguments.getString("unit_id")
            // A missing "servingUrl" argument becomes an empty string rather than null.
            servingUrl = arguments.getString("servingUrl") ?: ""
            isOpenLibrary = arguments.getBoolean("isOpenLibrary")
            from = arguments.getString("from") ?: ""
            module = arguments.getString("module")

        }

        // Without a module argument, the screen is tracked as Library when opened from the library
        // and as UNIT otherwise.
        if (module.isNullOrEmpty()) {
            if (isOpenLibrary) module = TrackingScreen.Library.value else
                module = TrackingScreen.UNIT.value
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created enabled, so every back press on this screen moves up the navigation graph
        // instead of taking the activity's default back action.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        }
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }


    /**
     * {@inheritDoc}
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // Sends the toolbar home button through the back dispatcher, so it reaches the
            // callback registered in onAttach.
            requireActivity().onBackPressedDispatcher.onBackPressed()


            true
        }
        else              -> {
            super.onOptionsItemSelected(item)
        }
    }


    /**
     * Binds the unit content
     */
    fun bindUnit(student_id: String, unitItem: UnitItem) {
        // The coin hint is only written when the unit carries a coin count; otherwise the header
        // keeps its previous text.
        var coin = unitItem.coins
        if (coin != null) {
            binding.headerText?.let {
                val value = requireActivity().resources?.getString(
                        R.string.book_coins_hint) ?: ""
                it.text = String.format(value, coin)
            }
        }

        binding.footerText?.let {

            it.text = levelLabel(unitItem.level_id)
        }

        unitItem.progress?.let {

            // Analytics compare this against the stored progress. For example, stored 0 and new 35
            // logs Unit_started, stored 80 and new 100 logs Unit_finished, and stored 100 and new
            // 100 logs nothing.
            val value = it.toIntOrNull() ?: DEFAULT_VALUE
            if (progress == 0 && value > 0) {
                //track unit started
                AnalyticsEvents.logEventWithParams("Unit_started", JSONObject().apply {

                    put("Unit ID", unitItem.category_id)
                    put("Unit Name", unitItem.category_name)
                })


            } else if (progress in 0 until 100 && value == 100) {

                AnalyticsEvents.logEventWithParams("Unit_finished", JSONObject().apply {

                    put("Unit ID", unitItem.category_id)
                    put("Unit Name", unitItem.category_name)
                })
            }
            binding.loadingIndicator?.let { indicator ->
                indicator.progress = value
            }
            // Stored so the next bind can detect the crossing from 0 or to 100 just once.
            progress = value

        }
        // The bar is tinted with the level's colour even when the unit has no progress value.
        binding.loadingIndicator.progressDrawable.applyTint(
                levelColor(unitItem.level_id))


        unitItem.complete_task_count?.let { complete_task_count ->


            binding.errorText?.let {
                // Fills the tasks string with the completed count and the total, using "0" when
                // the total is missing.
                it.text = String.format(requireActivity().resources?.getString(
                        R.string.tasks) ?: "", complete_task_count,
                                        unitItem.task_count ?: "0")
            }
        }


        //set background
        binding.container.setBackgroundColor(Color.parseColor("#" + (unitItem.unit_header_bg_color
                                                                      ?: "F0F0F0")))
        //set image

        val circularProgressDrawable = CircularProgressDrawable(requireContext())
        // A spinning circular drawable serves as the placeholder while the header image loads.
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()

        val options: RequestOptions = RequestOptions().placeholder(
                circularProgressDrawable).centerCrop()


        // The image URL is built from the student id and the header image, with a student type
        // query appended.
        val url = HashHelper.buildUrl(
                student_id
                      , unitItem.image_header, "&type=student"
        )

        // LazyHeaders attaches the session token to the image request as a "token" header.
        val mGlideUrl = GlideUrl(url, LazyHeaders.Builder().addHeader("token", sessionToken)
                .build())

        // DiskCacheStrategy.ALL caches both the downloaded and the transformed image, and the
        // result cross-fades into the icon view.
        Glide.with(requireActivity())
                .load(mGlideUrl)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.iconView)

    }

    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view,
                            savedInstanceState)

    }

    /**
     * {@inheritDoc}
     */
    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the status is requested again each time the user returns to the
        // screen.
        if (unitId != null) viewModel.submitUnitStatus(unitId!!, isOpenLibrary)

        if (adapter == null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(
                    activity)
            adapter = UnitDetailsAdapter(requireActivity(),
                                         Glide.with(requireActivity().applicationContext),
                                         this, isOpenLibrary, module.toString())
            binding.recyclerView.adapter = adapter
            // The pull-to-refresh listener is set only together with the first adapter.
            binding.swipeRefresh.setOnRefreshListener(
                    FragmentTask(4, this))

        }
        setHasOptionsMenu(true)
        (activity as AppActivity).apply {
            this@UnitDetailsFragment.setupToolbar(
                    true,
                    ContextCompat.getDrawable(this@apply,
                            R.drawable.ic_back),
                    8,
                    true,
                    Color.parseColor("#F0F0F0"), 0)
        }
    }


    /**
     * Navigates to the video player for the given module
     */
    override fun openVideoPlayer(sessionToken: String, item: UnitDetailsItem, module:String) {

        // Passes both the token received from the adapter and this fragment's own sessionToken.
        findNavController().navigate(Defaults.DEFAULT_CONFIG.actionToVideoPlayer(sessionToken, this@UnitDetailsFragment.sessionToken,
                false,
                true, isOpenLibrary, module,item))
    }


    /**
     * Navigates to the assessment for the given module
     */
    override fun openAssessment(url: String, item: UnitDetailsItem, isV2Version: Boolean,module:String) {

        findNavController().navigate(Defaults.DEFAULT_CONFIG.actionToAssessment( url,
                item.video_title.toString(), this@UnitDetailsFragment.sessionToken,
                item.video_id.toString(), isV2Version, module,item))
    }

    /**
     * Navigates to the web player for a level exam, appending the screen size to the url
     */
    override fun openLevelExam(moduleId:String,sessionToken: String, tag: String, isReadOnly: Boolean,
                               resumeLoad: Boolean, item: UnitDetailsItem, module:String) {


        val sizes = UiUtils.getScreenSizeStrings(requireActivity(), isReadOnly, true)
        // Builds the path as the received token followed by the first two screen-size strings,
        // each separated by a slash.
        val url = sessionToken + "/" + sizes[0] + "/" + sizes[1]

        findNavController().navigate(
                Defaults.DEFAULT_CONFIG.actionToWebPlayer(url, this@UnitDetailsFragment.sessionToken,
                        tag != "book_quiz" && tag != "quiz", isReadOnly, resumeLoad,moduleId, tag, module,item))
    }

    /**
     * Navigates to the web player for a worksheet
     */
    override fun openReading(url: String, item: UnitDetailsItem, module:String) {

        findNavController().navigate(Defaults.DEFAULT_CONFIG.actionToWebPlayer( url,
                this@UnitDetailsFragment.sessionToken, false,
                true, isOpenLibrary,tag = "worksheet", module = module, item = item))
    }

    /**
     * Navigates to the web player for vocabulary
     */
    override fun openMauther(sessionToken: String, item: UnitDetailsItem, module:String) {

        findNavController().navigate(Defaults.DEFAULT_CONFIG.actionToWebPlayer(sessionToken,
                this@UnitDetailsFragment.sessionToken,
                false, true, isOpenLibrary,tag = "vocabulary",module= module,item= item))
    }

    /**
     * Navigates to the speaking module
     */
    override fun openSpeaking(sessionToken: String, item: UnitDetailsItem, module: String) {

        findNavController().navigate(Defaults.DEFAULT_CONFIG.actionToSpeaking( sessionToken,
                this@UnitDetailsFragment.sessionToken,
                false, true, true, isOpenLibrary, module, item
        ))
    }

    /**
     * Navigates to the web player for a quiz
     */
    override fun openListening(sessionToken: String, item: UnitDetailsItem, module: String) {

        findNavController().navigate(Defaults.DEFAULT_CONFIG.actionToWebPlayer( sessionToken,
                this@UnitDetailsFragment.sessionToken,
                false, true, isOpenLibrary,tag = "quiz",module = module,item = item))
    }


    override fun getViewModel(): UnitViewModel = viewModel
    /**
     * {@inheritDoc}
     */
    override fun observeViewModel(viewModel: UnitViewModel): Unit = with(viewModel) {
        // Each stream is read through its current value; if that value is null at this moment,
        // nothing is observed for that stream. Indices 0 to 3 tell UnitDetailsObserver which
        // stream fired.
        unitsFlow.value?.observe(viewLifecycleOwner, UnitDetailsObserver(this@UnitDetailsFragment, 0))
        loadingFlow.value?.observe(viewLifecycleOwner, UnitDetailsObserver(this@UnitDetailsFragment, 1))
        stateLiveData().observe(viewLifecycleOwner, UnitDetailsObserver(this@UnitDetailsFragment, 2))
        errorFlow.value?.observe(viewLifecycleOwner, UnitDetailsObserver(this@UnitDetailsFragment, 3))

    }

    /**
     * {@inheritDoc}
     */
    override fun onPause() {
        super.onPause()


        // Only the units and loading observers are removed here; the state and error observers
        // stay until the view lifecycle ends.
        viewModel.unitsFlow.value?.removeObservers(viewLifecycleOwner)
        viewModel.loadingFlow.value?.removeObservers(viewLifecycleOwner)
    }


}
