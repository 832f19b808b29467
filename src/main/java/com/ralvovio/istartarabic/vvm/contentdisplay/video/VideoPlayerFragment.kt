package com.ralvovio.istartarabic.vvm.contentdisplay.video

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ui.PlayerView
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import java.util.Collections
import analytics.AnalyticsEvents
import core.BindingAdapters
import app.databinding.VideoPlayerBinding
import utils.newInstance
import app.viewmodel.StudentViewModel
import app.viewmodel.VideoPlayerListener

class VideoPlayerFragment :
    BindingAdapters<VideoPlayerBinding, StudentViewModel>(R.layout.fragment_video_player),
    View.OnClickListener {

    private val viewModel: StudentViewModel by lazy { ViewModelProvider(this)[StudentViewModel::class.java] }
    override fun getViewModel() = viewModel
    private var player: p4.l1_2? = null
    private var url: String? = null
    private var videoTitle: String? = null
    private val playWhenReady: Boolean = true
    private var token: String = ""
    private var videoId: String = ""

    private var isOpenLibrary: Boolean = true
    private var sectionKey = ""
    override fun onClick(view: View?) {
        when (view) {
            // The view is logged before navigating back, while sectionKey and videoId are still
            // held here.
            binding.backLayout -> {
                logging.DebugLog.log(sectionKey)
                viewModel.logVideoView(videoId, isOpenLibrary, sectionKey)
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logging.DebugLog.log()
        arguments?.let {
            url = it.getString("url")
            videoTitle = it.getString("videoTitle")
            // A missing token or video id becomes "" rather than null.
            token = it.getString("token") ?: ""
            videoId = it.getString("video_id") ?: ""
            // The condition always holds, so the flag always comes from the arguments, and a
            // missing "is_open_library" key turns the default true into false.
            if ("kg_live".contains("kg"))
                isOpenLibrary = it.getBoolean("is_open_library")
            unitDetailsItem = it.getParcelable("unit")
            module = it.getString("module") ?: ""
        }
        // Runs after the arguments are read, because the event needs the unit item and module
        // taken from them.
        trackVideoEvent(START_EVENT)
    }

    /**
     * START_EVENT logs "Video_started"; any other value, COMPLETED_EVENT included, logs
     * "Video_Completed".
     */
    private fun trackVideoEvent(eventStatus: Int) {
        unitDetailsItem?.let { item ->
            module?.let { module ->
                sectionKey = newInstance(module)

                when (eventStatus) {
                    START_EVENT -> {
                        val attributes = AnalyticsEvents.unitEventParams(item)
                        attributes.put("Video ID", item.video_id)
                        attributes.put("Video Name", item.video_title)
                        attributes.put("Module", module)
                        AnalyticsEvents.logEventWithParams(
                            "Video_started",
                            attributes
                        )
                    }

                    else -> {
                        val attributes = AnalyticsEvents.unitEventParams(item)
                        attributes.put("Video ID", item.video_id)
                        attributes.put("Video Name", item.video_title)
                        attributes.put("Module", module)
                        AnalyticsEvents.logEventWithParams(
                            "Video_Completed",
                            attributes
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        player?.O()
        super.onDestroy()
    }

    override fun onPause() {
        player?.O()
        super.onPause()
    }

    override fun onResume() {
        setupToolbar(
            false,
            ContextCompat.getDrawable(activity as AppActivity, R.drawable.ic_back),
            8,
            true,
            0,
        )
        super.onResume()
        val playerView = binding.player.root as PlayerView
        // Reapplied on every resume, because the system can clear these flags while the screen is
        // away. The sticky flag lets a swipe show the bars briefly and then hide them again.
        playerView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onStop() {
        player?.O()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retainInstance = true
        // Added to the activity window, not the fragment, and nothing in this class clears it.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.videoFullTitle.text = videoTitle
        binding.videoFullTitle.visibility = View.GONE
        (binding.player.root as PlayerView).requestFocus()
        binding.backLayout.setOnClickListener(this)


        val trackSelectionFactory = z5.j_2(requireActivity())
        n5.f_2(c6.s_2(requireActivity()), v4.j_2())
        player = p4.l1_2(
            requireActivity(), i.a_2(requireActivity()),
            trackSelectionFactory, p4.l_2(), c6.q_2.c(
                requireActivity()
            ),
            q4.s_2(), Looper.myLooper() ?: Looper.getMainLooper()
        )
            .apply {
                f(true)
            }

        (binding.player.root as PlayerView).apply {
            player = this@VideoPlayerFragment.player
        }

        val uri = Uri.parse(url)
        prepare(uri, token)

        player?.let {
            it.c.i(VideoPlayerListener(this))
        }
    }

    private fun prepare(uri: Uri, token: String) {
        val context = requireActivity()
        val packageName = context.packageName
        var versionName: String?
        try {
            versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            versionName = "?"
        }

        val userAgent =
            "exoplayer-ISA_S" + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/" + "2.13.3"

        val mediaDataSourceFactory = c6.v_2(
            userAgent
        )
        // Send the token as a default request header.
        val requestProperties = mediaDataSourceFactory.a
        // Writes to the shared request properties under their own lock. The "token" entry is
        // overwritten on every prepare, and an empty token is still sent as an empty value.
        synchronized(requestProperties) {
            requestProperties.e = null
            @Suppress("UNCHECKED_CAST")
            (requestProperties.d as MutableMap<String, String>)["token"] = token
        }

        val mediaSource =
            n5.f0_2(
                mediaDataSourceFactory,
                v4.j_2()
            )
                .a(uri)

        player?.f(playWhenReady)
        player?.l(0, INITIAL_VALUE.toLong())

        // Replace the playlist with the single media source, then prepare playback.
        player?.let { exoPlayer ->
            exoPlayer.Q()
            // A one-element list, so the loop below runs once with index 0.
            val mediaSources = Collections.singletonList(mediaSource)
            exoPlayer.Q()
            val playerImpl = exoPlayer.c
            val currentWindowIndex = playerImpl.a()
            val currentPositionMs = playerImpl.G()
            playerImpl.p++
            val holderSnapshots = playerImpl.j
            if (!holderSnapshots.isEmpty()) {
                playerImpl.K(holderSnapshots.size)
            }
            val holders = ArrayList<p4.u0_2>()
            for (index in mediaSources.indices) {
                val holder = p4.u0_2(mediaSources[index] as n5.a_2, playerImpl.k)
                holders.add(holder)
                // Snapshots are inserted at the same index as their holder, so both lists keep the
                // same order.
                holderSnapshots.add(index, p4.v_2(holder.a.n, holder.b))
            }
            val shuffleOrder = playerImpl.t.a(holders.size)
            playerImpl.t = shuffleOrder
            val timeline = p4.g1_2(playerImpl.j, shuffleOrder)
            if (!timeline.q() && -1 >= timeline.d) {
                throw p4.g0_2()
            }
            val playbackInfo = playerImpl.J(
                playerImpl.u,
                timeline,
                playerImpl.b(timeline, currentWindowIndex, currentPositionMs)
            )
            var playbackState = playbackInfo.d
            if (currentWindowIndex != -1 && playbackState != 1) {
                // Only runs when a window index exists and the state is not 1. With index 0 and a
                // timeline whose d is 1 the state becomes 2; an empty timeline, or an index at or
                // past d, gives 4.
                playbackState = if (!timeline.q() && currentWindowIndex < timeline.d) 2 else 4
            }
            val maskedPlaybackInfo = playbackInfo.f(playbackState)
            val startPositionUs = p4.h_2.a(currentPositionMs)
            val internalPlayer = playerImpl.g
            internalPlayer.p.r(
                17,
                p4.y_2(holders, playerImpl.t, currentWindowIndex, startPositionUs)
            ).sendToTarget()
            playerImpl.N(maskedPlaybackInfo, false, 4, 0, 1, false)
            exoPlayer.d()
        }
    }

    // This screen observes nothing on its view model.
    override fun observeViewModel(viewModel: StudentViewModel): Unit = with(viewModel) {
    }

    companion object {
        /**
         * Only START_EVENT is matched exactly; every other value is treated as completion.
         */
        const val COMPLETED_EVENT = 0
        const val START_EVENT = 1
        private const val INITIAL_VALUE = 0
    }

}
