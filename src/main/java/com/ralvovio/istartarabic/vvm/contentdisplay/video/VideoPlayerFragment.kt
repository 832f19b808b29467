/*
 * Plays one video in an ExoPlayer shown in a PlayerView, reading the URL, title, token, video id,
 * unit and module from the fragment arguments in onCreate. Each new view builds its own player in
 * onViewCreated, and prepare() gives it a progressive media source whose HTTP requests carry the
 * token as a header; onDestroyView releases that player. Playback pauses in onPause and onStop,
 * resumes in onResume, and the window keeps the screen on while the view exists. trackVideoEvent
 * logs start and completion analytics and fills sectionKey, which the back button passes to the
 * view model before navigating back.
 */
package com.ralvovio.istartarabic.vvm.contentdisplay.video

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Clock
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import java.util.Collections
import analytics.AnalyticsEvents
import core.BindingAdapters
import app.databinding.VideoPlayerBinding
import app.yubikey.prompt.UiUtils
import app.viewmodel.StudentViewModel
import app.viewmodel.VideoPlayerListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoPlayerFragment :
    BindingAdapters<VideoPlayerBinding, StudentViewModel>(R.layout.fragment_video_player),
    View.OnClickListener {

    /**
     * Gives the property's getter a different JVM name, so it does not share one with the
     * getViewModel() override below.
     */
    @get:JvmName("studentViewModel")
    private val viewModel: StudentViewModel by viewModel()
    override fun getViewModel() = viewModel
    private var player: ExoPlayer? = null
    private var url: String? = null
    private var videoTitle: String? = null
    private val playWhenReady: Boolean = true
    private var token: String = ""
    private var videoId: String = ""

    private var isOpenLibrary: Boolean = true
    private var sectionKey = ""
    /**
     * Only backLayout is handled; the view is logged with the sectionKey worked out in onCreate,
     * which stays empty if no unit or module argument was given.
     */
    override fun onClick(view: View?) {
        when (view) {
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
        // If there are no arguments, isOpenLibrary keeps its default of true. If there are
        // arguments but no "is_open_library" key, Bundle.getBoolean returns false.
        arguments?.let {
            url = it.getString("url")
            videoTitle = it.getString("videoTitle")
            token = it.getString("token") ?: ""
            videoId = it.getString("video_id") ?: ""
            if ("kg_live".contains("kg"))
                isOpenLibrary = it.getBoolean("is_open_library")
            unitDetailsItem = it.getParcelable("unit")
            module = it.getString("module") ?: ""
        }
        // Runs once per fragment instance, because retainInstance keeps onCreate from running
        // again on configuration changes.
        trackVideoEvent(START_EVENT)
    }

    /**
     * Logs nothing and leaves sectionKey unchanged unless both unitDetailsItem and module are
     * non-null. Any status other than START_EVENT, such as COMPLETED_EVENT, logs
     * "Video_Completed".
     */
    private fun trackVideoEvent(eventStatus: Int) {
        unitDetailsItem?.let { item ->
            module?.let { module ->
                sectionKey = UiUtils.toSectionKey(module)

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
        // onDestroyView has normally already released the player and set it to null, so this call
        // usually does nothing.
        player?.release()
        super.onDestroy()
    }

    override fun onPause() {
        player?.pause()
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
        // Restarts a player that onPause or onStop paused; before onViewCreated has built one,
        // player is null and nothing happens.
        player?.play()
        val playerView = binding.player!!.root as PlayerView
        // Set on the player view each time the fragment resumes, so the immersive flags are
        // applied again after the fragment returns from the background.
        playerView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onStop() {
        player?.pause()
        super.onStop()
    }

    override fun onDestroyView() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A new view builds its own player, so this view's player goes with it.
        player?.release()
        player = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps this fragment instance across configuration changes. The view and its player are
        // still rebuilt, which is why onDestroyView releases the player.
        retainInstance = true
        // Added to the activity window, not the fragment, and cleared when the view is destroyed.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.videoFullTitle.text = videoTitle
        // The title is assigned but kept hidden.
        binding.videoFullTitle.visibility = View.GONE
        (binding.player!!.root as PlayerView).requestFocus()
        binding.backLayout.setOnClickListener(this)


        val trackSelectionFactory = DefaultTrackSelector(requireActivity())
        DefaultMediaSourceFactory(DefaultDataSource.Factory(requireActivity()), DefaultExtractorsFactory())
        player = ExoPlayer.Builder(
            requireActivity(), DefaultRenderersFactory(requireActivity())
        ).setTrackSelector(trackSelectionFactory).setLoadControl(DefaultLoadControl()).setBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(
                requireActivity()
            )
        ).setAnalyticsCollector(DefaultAnalyticsCollector(Clock.DEFAULT)).setLooper(Looper.myLooper() ?: Looper.getMainLooper()).build()
            .apply {
                // Inside apply this sets the player's own playWhenReady, not the fragment's val;
                // prepare sets it again from the field.
                playWhenReady = true
            }

        (binding.player!!.root as PlayerView).apply {
            // The qualified name is needed because the bare player here means PlayerView.player.
            player = this@VideoPlayerFragment.player
        }

        val uri = Uri.parse(url)
        prepare(uri, token)

        player?.let {
            it.addListener(VideoPlayerListener(this))
        }
    }

    private fun prepare(uri: Uri, token: String) {
        val context = requireActivity()
        val packageName = context.packageName
        var versionName: String?
        try {
            // If the package lookup fails, the version falls back to "?", giving a user agent such
            // as "exoplayer-ISA_S/? (Linux;Android <release>) ExoPlayerLib/2.13.3".
            versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            versionName = "?"
        }

        val userAgent =
            "exoplayer-ISA_S" + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/" + "2.13.3"

        val mediaDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(
            userAgent
        )
        // Send the token as a default request header.
        val requestProperties = HashMap<String, String>()
        // The "token" entry is set on every prepare, and an empty token is still sent as an empty
        // value.
        requestProperties["token"] = token
        // The header is set on the factory, so every request made by the data sources it creates
        // carries it.
        mediaDataSourceFactory.setDefaultRequestProperties(requestProperties)

        val mediaSource =
            ProgressiveMediaSource.Factory(
                mediaDataSourceFactory,
                DefaultExtractorsFactory()
            )
                .createMediaSource(MediaItem.fromUri(uri))

        player?.playWhenReady = playWhenReady
        // Sets the start to window 0 at INITIAL_VALUE milliseconds, which is the very beginning of
        // the video.
        player?.seekTo(0, INITIAL_VALUE.toLong())

        // Replace the playlist with the single media source, then prepare playback.
        player?.let { exoPlayer ->
            // A one-element list, so the player gets the one media source at index 0.
            val mediaSources = Collections.singletonList<MediaSource>(mediaSource)
            // The position set above (window 0, INITIAL_VALUE) is kept, not reset.
            exoPlayer.setMediaSources(mediaSources, false)
            // Loading starts here, and since playWhenReady is true, playback begins once enough
            // has been buffered.
            exoPlayer.prepare()
        }
    }

    // This screen observes nothing on its view model.
    override fun observeViewModel(viewModel: StudentViewModel): Unit = with(viewModel) {
    }

    /**
     * Called by the player's listener; state 2 is the end of playback, which logs the video's
     * completion.
     */
    fun setViewState(state: Int) {
        if (state == 2) {
            // Goes through trackVideoEvent, so nothing is logged unless the unit and module
            // arguments were present.
            trackVideoEvent(COMPLETED_EVENT)
        }
    }

    companion object {
        /**
         * trackVideoEvent compares only against START_EVENT (1), so COMPLETED_EVENT (0) takes its
         * else branch.
         */
        const val COMPLETED_EVENT = 0
        const val START_EVENT = 1
        /**
         * The start position in milliseconds that prepare passes to seekTo.
         */
        private const val INITIAL_VALUE = 0
    }

}
