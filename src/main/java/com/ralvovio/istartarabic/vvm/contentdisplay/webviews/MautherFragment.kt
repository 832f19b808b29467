/*
 * Shows a web page in a fragment and adds a bar for recording, replaying and submitting the user's
 * voice for that content. Arguments read in onCreate set the page address, the screen orientation
 * and which buttons the bar offers. onViewCreated then sets up the bar and calls loadContent,
 * which opens the page with a token header and a JavaScript bridge. One onClick handler moves the
 * recorder and player through recordingState and switches button visibility in each branch. A
 * finished recording is read back as Base64 and passed to the view model for upload, while the
 * lifecycle callbacks release the recorder and player and clear stored recordings.
 */
package com.ralvovio.istartarabic.vvm.contentdisplay.webviews

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R

import app.yubikey.prompt.UiUtils

import app.databinding.WebViewBinding

import analytics.AnalyticsEvents

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.HashMap

import app.messages.ExamWebViewClient

import core.BindingAdapters

import app.recording.ui.AudioRecordViewModel
import app.recording.ui.BackKeyListener
import app.recording.ui.DialogCancelListener
import app.recording.ui.FragmentClickListener
import app.recording.ui.FragmentObserver
import app.recording.ui.JsBridge
import app.recording.ui.RecorderErrorListener
import app.recording.ui.WebChromeClientImpl

import logging.DebugLog
import org.koin.androidx.viewmodel.ext.android.viewModel

class MautherFragment : BindingAdapters<WebViewBinding, AudioRecordViewModel>(R.layout.fragment_mauther), View.OnClickListener,
    MediaPlayer.OnCompletionListener {
    /**
     * Base page address from the "url" argument; loadContent adds "/1" or "/0" to it before
     * loading.
     */
    private var url: String? = null
    /**
     * When true, the controls bar stays hidden (see onViewCreated), and the flag is also passed to
     * setupToolbar in onResume.
     */
    private var showToolbar = false
    private var isLandscape = false
    private var token: String? = null
    /**
     * Content kind from the "type" argument; onViewCreated uses it to decide whether the bar
     * appears and whether it offers recording buttons.
     */
    private var contentType: String? = null
    /**
     * Chooses the "/1" page suffix in loadContent and the "open_library" submission type in the
     * submit branch; the "books" type is used otherwise.
     */
    var isOpenLibrary = false
    @JvmField
    var loadingDialog: DialogFragment? = null

    /**
     * Filled in by loadContent from module, then sent both as the "eventsource" header and with
     * each submitted recording.
     */
    private var eventSource: String? = null

    /**
     * Moves from STATE_IDLE to STATE_RECORDING on record, between recording and STATE_PAUSED on
     * pause, to STATE_STOPPED in stopRecording, and back to idle only in resetRecordingUi.
     */
    private var recordingState = STATE_IDLE

    private var recorder: MediaRecorder? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Seconds since the epoch, as text, taken when recording starts and sent with the submission.
     */
    private var recordingStartTime: String = ""
    /**
     * Stays empty until the record button is used, so a play tap before that finds no file and
     * does nothing.
     */
    private var recordingPath: String = ""
    /**
     * Taken from the "content_id" argument, with an empty string when it is absent, and sent as
     * the id of the submitted recording.
     */
    private var contentId = ""

    /**
     * Renames the JVM getter of this delegated property so it does not clash with the
     * getViewModel() override below.
     */
    @get:JvmName("audioRecordViewModel")
    private val viewModel: AudioRecordViewModel by viewModel()
    /**
     * Gives the base class the Koin-provided view model, which is created lazily on first access.
     */
    override fun getViewModel() = viewModel


    /**
     * Logs the analytics event matching the unit's card type; [eventState] 1 marks the start,
     * any other value the completion.
     */
    fun trackModuleEvent(eventState: Int) {
        DebugLog.log(module)
        // Nothing is logged unless both unitDetailsItem and module are set.
        unitDetailsItem?.let {
            module?.let { mod ->
                val cardType2 = it.card_type.takeUnless { s -> s.isNullOrEmpty() }
                    ?: it.task_type.takeUnless { s -> s.isNullOrEmpty() }
                    ?: it.sub_type.takeUnless { s -> s.isNullOrEmpty() }
                    ?: it.type

                DebugLog.log(cardType2)
                // Order matters because the checks are substring matches. "book_listening" stops
                // at the first branch and never reaches "listen", and "video_quiz" contains "quiz"
                // but is excluded there, so it lands in the video branch.
                when {
                    // If cardType2 is null, every condition is false and no event is logged.
                    cardType2?.toString()?.contains("listening") ?: false -> {
                        // Each branch rewrites id, type or sub_type on the shared unit item before
                        // logging. Those changes stay on the item for any later call.
                        it.id = it.book_id
                        if (eventState == 1) {
                            val params = AnalyticsEvents.unitEventParams(it)
                            params.put("Listening ID", it.id)
                            params.put("Listening Name", it.listening_name)
                            params.put("Module", mod)
                            AnalyticsEvents.logEventWithParams("Listening_started", params)
                        } else {
                            val params = AnalyticsEvents.unitEventParams(it)
                            params.put("Listening ID", it.id)
                            params.put("Listening Name", it.listening_name)
                            params.put("Module", mod)
                            AnalyticsEvents.logEventWithParams("Listening_Completed", params)
                        }
                    }

                    cardType2?.toString()?.contains("read") ?: false -> {
                        it.id = it.book_id
                        it.type = "book"
                        it.sub_type = "read"

                        if (eventState == 1) {
                            AnalyticsEvents.logEventWithParams("Book_Reading_Started", AnalyticsEvents.bookEventParams(it, mod))
                        } else {
                            AnalyticsEvents.logEventWithParams("Book_Reading_Done", AnalyticsEvents.bookEventParams(it, mod))
                        }
                    }

                    cardType2?.toString()?.contains("listen") ?: false -> {
                        it.type = "book"
                        it.sub_type = "listen"
                        it.id = it.book_id


                        if (eventState == 1) {
                            AnalyticsEvents.logEventWithParams("Book_Listening_Started", AnalyticsEvents.bookEventParams(it, mod))
                        } else {
                            AnalyticsEvents.logEventWithParams("Book_Listening_Done", AnalyticsEvents.bookEventParams(it, mod))
                        }
                    }

                    // Elvis binds more tightly than &&, so this reads as (contains "quiz", or
                    // false when null) and not contains "video".
                    cardType2?.toString()?.contains("quiz") ?: false && cardType2.toString().contains("video").not() -> {
                        it.type = "book"
                        it.sub_type = "quiz"
                        it.id = it.book_id

                        if (eventState == 1) {
                            AnalyticsEvents.logEventWithParams("Book_Exam_Started", AnalyticsEvents.bookEventParams(it, mod))
                        } else {
                            AnalyticsEvents.logEventWithParams("Book_Exam_Done", AnalyticsEvents.bookEventParams(it, mod))
                        }
                    }

                    cardType2?.toString()?.contains("vocab") ?: false -> {
                        it.type = "vocabulary"
                        it.sub_type = "vocabulary"
                        it.id = it.vocabulary_id

                        if (eventState == 1) {
                            val params = AnalyticsEvents.unitEventParams(it)
                            params.put("Vocabulary ID", it.vocabulary_id)
                            params.put("Vocabulary Name", it.vocabulary_title)
                            params.put("Module", mod)
                            AnalyticsEvents.logEventWithParams("Vocabulary_started", params)
                        } else {
                            val params = AnalyticsEvents.unitEventParams(it)
                            params.put("Vocabulary ID", it.vocabulary_id)
                            params.put("Vocabulary Name", it.vocabulary_title)
                            params.put("Module", mod)
                            AnalyticsEvents.logEventWithParams("Vocabulary_completed", params)
                        }
                    }

                    // Reached for any value containing "video" that did not match an earlier
                    // branch.
                    cardType2?.toString()?.contains("video_quiz") ?: false || cardType2?.toString()?.contains("video") ?: false -> {
                        it.type = "video"
                        it.sub_type = "video_quiz"
                        it.id = it.video_id

                        if (eventState == 1) {
                            val params = AnalyticsEvents.unitEventParams(it)
                            params.put("Video quiz ID", it.video_id)
                            params.put("Video quiz Name", it.video_title)
                            params.put("Module", mod)
                            AnalyticsEvents.logEventWithParams("Video_Quiz_started", params)
                        } else {
                            val params = AnalyticsEvents.unitEventParams(it)
                            params.put("Video quiz ID", it.video_id)
                            params.put("Video quiz Name", it.video_title)
                            params.put("Module", mod)
                            AnalyticsEvents.logEventWithParams("Video_Quiz_Completed", params)
                        }
                    }

                    cardType2?.toString()?.contains("worksheet") ?: false -> {
                        it.type = "worksheet"
                        it.sub_type = "worksheet"
                        it.id = it.workSheet_id

                        if (eventState == 1) {
                            val params = AnalyticsEvents.unitEventParams(it)
                            params.put("Worksheet ID", it.workSheet_id)
                            params.put("Worksheet Name", it.workSheet_name)
                            params.put("Module", mod)
                            AnalyticsEvents.logEventWithParams("Worksheet_opened", params)
                        } else {
                            val params = AnalyticsEvents.unitEventParams(it)
                            params.put("Worksheet ID", it.workSheet_id)
                            params.put("Worksheet Name", it.workSheet_name)
                            params.put("Module", mod)
                            AnalyticsEvents.logEventWithParams("Worksheet_Done", params)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only restores the idle button layout and state. Callers stop the player themselves, as the
     * delete and submit branches do.
     */
    fun resetRecordingUi() {
        DebugLog.log()
        recordingState = STATE_IDLE
        binding.recordingLayout.recordButton.visibility = View.VISIBLE
        binding.recordingLayout.stopButton.visibility = View.GONE
        binding.recordingLayout.pauseButton.visibility = View.GONE
        binding.recordingLayout.deleteButton.visibility = View.GONE
        binding.recordingLayout.playButton.visibility = View.GONE
        binding.recordingLayout.submitButton.visibility = View.GONE
    }


    /**
     * Each permission state's value must itself be a LiveData, because the as cast throws
     * otherwise. The observers are tied to the view lifecycle and are told apart by tags 0 and 1.
     */
    override fun observeViewModel(viewModel: AudioRecordViewModel) {
        (viewModel.recordPermissionState.value as LiveData<*>).observe(viewLifecycleOwner, FragmentObserver(this, 0))

        (viewModel.storagePermissionState.value as LiveData<*>).observe(viewLifecycleOwner, FragmentObserver(this, 1))
    }

    /**
     * Sets up the WebView and loads the page with a token header, plus an eventsource header when
     * one is known.
     */
    private fun loadContent(token: String) {

        val mWebView = binding.webView

        mWebView.webViewClient = ExamWebViewClient(requireActivity(), null)

        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.setSupportZoom(true)
        mWebView.settings.useWideViewPort = true
        mWebView.settings.loadWithOverviewMode = true
        // Media in the page will not start playing until the user touches it.
        mWebView.settings.mediaPlaybackRequiresUserGesture = true
        mWebView.settings.javaScriptCanOpenWindowsAutomatically = true

        val jsBridge = JsBridge(requireActivity(), this)
        // Page scripts reach this object under the name app, for example app.someMethod().
        mWebView.addJavascriptInterface(jsBridge, "app")

        mWebView.webChromeClient = WebChromeClientImpl()
        mWebView.settings.domStorageEnabled = true
        // Pages loaded from file URLs may not read other files or other origins.
        mWebView.settings.allowUniversalAccessFromFileURLs = false
        mWebView.settings.allowFileAccessFromFileURLs = false

        val headerMap: MutableMap<String, String> = HashMap()
        headerMap.put("token", token)

        // eventSource is replaced only when module is set; otherwise it keeps its earlier value,
        // and the header is left out while that value is null.
        module?.let {
            eventSource = UiUtils.toSectionKey(it)
        }
        eventSource?.let { headerMap.put("eventsource", it) }
        // For example, a url of "abc" loads "abc/1" for the open library and "abc/0" otherwise.
        val pageUrl = url + if (isOpenLibrary) "/1" else "/0"
        mWebView.loadUrl(pageUrl, headerMap)
    }


    /**
     * Assigned only when the play branch starts playback and used again only in onCompletion,
     * which fires after that point.
     */
    private lateinit var frameAnimationPlay: AnimationDrawable
    /**
     * Assigned only in the record branch; the pause branch touches it only when a recorder exists,
     * which requires that branch to have run first.
     */
    private lateinit var frameAnimationStop: AnimationDrawable

    fun confirmLeave() {
        // Any state other than idle, including stopped with a recording not yet submitted, shows
        // the prompt instead of leaving at once.
        if (recordingState == STATE_IDLE) {
            goBack()
        } else {
            val dialog = AlertDialog.Builder(requireActivity())
            dialog.setMessage(getString(R.string.confirm_leave_recording))
            dialog.setPositiveButton(getString(R.string.okay), FragmentClickListener(this, 0))
            dialog.setNegativeButton(getString(R.string.cancel), DialogCancelListener(0))
            dialog.show()
        }
    }

    private fun stopPlayback() {
        // Any player, whether playing, paused or finished, is released and its field cleared.
        if (mediaPlayer != null) {
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    fun stopRecording() {
        recorder?.let {
            // MediaRecorder.stop() throws a RuntimeException when no valid audio was captured;
            // catching it lets release() still run.
            try {
                it.stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            it.release()
            // The state becomes stopped only when a recorder existed, but the field is cleared
            // either way.
            recordingState = STATE_STOPPED
        }
        recorder = null
    }

    private fun showRecordingState(isPaused: Boolean) {
        // The paused case only swaps the icon; the unpaused case also restores the recording
        // button layout.
        if (isPaused) {
            binding.recordingLayout.pauseButton.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_pause_recording_active))
        } else {
            binding.recordingLayout.pauseButton.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_pause_recording))
            binding.recordingLayout.stopButton.visibility = View.VISIBLE
            binding.recordingLayout.pauseButton.visibility = View.VISIBLE
            binding.recordingLayout.recordButton.visibility = View.GONE
            binding.recordingLayout.deleteButton.visibility = View.GONE
            binding.recordingLayout.playButton.visibility = View.GONE
            binding.recordingLayout.submitButton.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        // The icon is set to active before the page's bookmarkPage() script is run, and the
        // script's result is ignored.
        if (v == binding.recordingLayout.bookmarkButton) {
            binding.recordingLayout.bookmarkButton.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_bookmark_active))
            binding.webView.evaluateJavascript("javascript:bookmarkPage()", null)
        } else if (v == binding.recordingLayout.closeButton) {
            confirmLeave()

        } else if (v == binding.recordingLayout.recordButton) {

            // Without permission, the check below is started and recording waits for a later tap.
            if (viewModel.hasAudioPermissions()) {
                recordingPath = viewModel.getRecordingPath(requireActivity())
                binding.recordingLayout.stopButton.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.spin_stop_animation))
                frameAnimationStop = binding.recordingLayout.stopButton.drawable as AnimationDrawable
                frameAnimationStop.start()
                // set up views
                binding.recordingLayout.stopButton.visibility = View.VISIBLE
                binding.recordingLayout.pauseButton.visibility = View.VISIBLE
                binding.recordingLayout.recordButton.visibility = View.GONE
                binding.recordingLayout.deleteButton.visibility = View.GONE
                binding.recordingLayout.playButton.visibility = View.GONE
                binding.recordingLayout.submitButton.visibility = View.GONE

                val mr = MediaRecorder()
                mr.setAudioSource(MediaRecorder.AudioSource.MIC)
                mr.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                mr.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                recordingPath = viewModel.getRecordingPath(requireActivity())
                mr.setOutputFile(recordingPath)
                mr.setOnErrorListener(recorderErrorListener)
                // prepare() must come after the source, format, encoder and output file are set,
                // and before start(). The recorder is stored only once both succeed.
                try {
                    mr.prepare()
                    mr.start()
                    recorder = mr
                    recordingState = STATE_RECORDING
                    // For example, 12345678 ms becomes "12345".
                    recordingStartTime = (System.currentTimeMillis() / 1000).toString()
                } catch (e: IllegalStateException) {
                    mr.release()
                    e.printStackTrace()
                } catch (e: IOException) {
                    mr.release()
                    e.printStackTrace()
                }
            } else {
                viewModel.checkAudioMediaPermissions(requireActivity())
            }

        } else if (v == binding.recordingLayout.playButton) {
            // Only a player that is playing right now is paused. A paused or finished one goes to
            // the else branch, where it is released and a new player starts from the beginning.
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.pause()
                binding.recordingLayout.playButton.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_play_recording))
            } else {
                val file = File(recordingPath)
                // A missing file, such as one with an empty path before any recording, leaves
                // everything unchanged.
                if (file.exists()) {
                    binding.recordingLayout.playButton.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.spin_play_animation))
                    frameAnimationPlay = binding.recordingLayout.playButton.drawable as AnimationDrawable
                    frameAnimationPlay.start()

                    // set up views
                    binding.recordingLayout.stopButton.visibility = View.GONE
                    binding.recordingLayout.pauseButton.visibility = View.GONE
                    binding.recordingLayout.recordButton.visibility = View.GONE
                    binding.recordingLayout.deleteButton.visibility = View.VISIBLE
                    binding.recordingLayout.playButton.visibility = View.VISIBLE
                    binding.recordingLayout.submitButton.visibility = View.VISIBLE

                    // play recording
                    stopPlayback()
                    val mp = MediaPlayer()
                    try {
                        mp.setDataSource(recordingPath)
                        mp.isLooping = false
                        mp.prepare()
                        mp.start()
                    } catch (e: IOException) {
                        mp.release()
                        stopPlayback()
                        resetRecordingUi()
                        return
                    }
                    mediaPlayer = mp
                    // The listener is attached after start(), and onCompletion puts the play icon
                    // back when playback ends.
                    mediaPlayer!!.setOnCompletionListener(this)
                }
            }
        } else if (v == binding.recordingLayout.deleteButton) {
            resetRecordingUi()
            stopPlayback()
            viewModel.clearRecordings(requireActivity())
        } else if (v == binding.recordingLayout.submitButton) {
            resetRecordingUi()
            stopPlayback()
            // The path is fetched again from the view model, not read from the field, and the UI
            // is reset before the file check, so a missing file ends the action quietly.
            val recordingPath = viewModel.getRecordingPath(requireActivity())

            val file = File(recordingPath)
            if (!file.exists()) {
                return
            }

            val type = if (isOpenLibrary) {
                "open_library"
            } else {
                "books"
            }

            // eventSource.toString() sends the text "null" while no event source is set.
            viewModel.submitRecording(contentId, recordingStartTime, type, getBase64FromPath(recordingPath), "mp3", eventSource.toString())
        } else if (v == binding.recordingLayout.stopButton) {
            stopRecording()
            binding.recordingLayout.playButton.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_play_recording))
            binding.recordingLayout.stopButton.visibility = View.GONE
            binding.recordingLayout.pauseButton.visibility = View.GONE
            binding.recordingLayout.recordButton.visibility = View.GONE
            binding.recordingLayout.deleteButton.visibility = View.VISIBLE
            binding.recordingLayout.playButton.visibility = View.VISIBLE
            binding.recordingLayout.submitButton.visibility = View.VISIBLE
        } else if (v == binding.recordingLayout.pauseButton) {

            if (recordingState == STATE_RECORDING) {
                // MediaRecorder pause() and resume() exist only from API 24. On older versions the
                // state stays the same, but the icon update below still runs.
                if (recorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    DebugLog.log()
                    // pause recording
                    recordingState = STATE_PAUSED
                    recorder!!.pause()
                    frameAnimationStop.stop()
                }
                showRecordingState(true)
            } else {
                if (recorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    DebugLog.log()
                    // resume recording
                    recordingState = STATE_RECORDING
                    recorder!!.resume()
                    frameAnimationStop.start()
                }
                showRecordingState(false)
            }
        }
    }

    /**
     * Reads the whole file in 11,264-byte chunks and encodes it with Base64.DEFAULT, which breaks
     * lines every 76 characters. For example, a 100-byte file gives 136 characters, and a missing
     * or unreadable file gives "".
     */
    fun getBase64FromPath(path: String): String {
        val file = File(path)
        val bytes = if (file.exists()) {
            try {
                file.inputStream().use { fis ->
                    ByteArrayOutputStream().use { bos ->
                        val buffer = ByteArray(1024 * 11)
                        var read: Int
                        while (fis.read(buffer).also { read = it } != -1) {
                            bos.write(buffer, 0, read)
                        }
                        bos.toByteArray()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        } else null
        return bytes?.let {
            Base64.encodeToString(bytes, Base64.DEFAULT)
        } ?: ""
    }

    /**
     * The player is not released here, so the next play tap finds it idle, releases it and starts
     * a fresh one.
     */
    override fun onCompletion(player: MediaPlayer) {
        frameAnimationPlay.stop()
        binding.recordingLayout.playButton.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_play_recording))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.log()

        val bundleArguments = arguments
        if (bundleArguments != null) {
            url = bundleArguments.getString("url")
            showToolbar = bundleArguments.getBoolean("showToolbar")
            isLandscape = bundleArguments.getBoolean("isLandscape")
            token = bundleArguments.getString("token")
            bundleArguments.getBoolean("isPlacementTest")
            contentId = bundleArguments.getString("content_id") ?: ""
            isOpenLibrary = bundleArguments.getBoolean("is_open_library")
            contentType = bundleArguments.getString("type")
            // unitDetailsItem and module feed trackModuleEvent right below, so both must be read
            // from the arguments before it runs.
            unitDetailsItem = bundleArguments.getParcelable("unit")
            module = bundleArguments.getString("module")
        }

        // Runs once per fragment instance, so rebuilding the view does not log the start again.
        trackModuleEvent(1)
    }

    override fun onDestroy() {
        stopRecording()
        stopPlayback()
        // Stored recordings are cleared at view teardown and again at destroy, so an unsubmitted
        // recording does not outlive the screen.
        viewModel.clearRecordings(requireContext())
        super.onDestroy()
    }

    override fun onDestroyView() {
        stopRecording()
        stopPlayback()
        viewModel.clearRecordings(requireContext())
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        if (item.itemId == android.R.id.home) {
            goBack()
            handled = true
        } else {
            handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    override fun onResume() {
        // Turns on options-menu callbacks so the toolbar's home item reaches
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
        setupToolbar(showToolbar, ContextCompat.getDrawable(activity as AppActivity, R.drawable.ic_back), View.GONE, true, 0)
        super.onResume()
    }

    fun goBack() {
        // The page's calls (JsBridge) arrive on their own thread; navigation runs on the main one.
        requireActivity().runOnUiThread {
            try {
                NavHostFragment.findNavController(this).popBackStack()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Attached to each new MediaRecorder in the record branch.
     */
    private val recorderErrorListener = RecorderErrorListener(0, this)

    /**
     * The recorder is stopped and released and the player released, and their fields cleared, so the later
     * stopRecording() and stopPlayback() calls in onDestroyView and onDestroy find null and do
     * nothing.
     */
    override fun onStop() {
        super.onStop()
        stopRecording()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        if (isLandscape) {
            // Orientation is requested only when it is not already landscape, which avoids setting
            // the same value again.
            if (isLandscape && (activity == null || activity?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        super.onViewCreated(view, savedInstanceState)

        (binding.emptyLayout.root as? LinearLayout)?.visibility = View.GONE
        // Without a token nothing is loaded. Tapping the empty layout retries with the same token.
        token?.let { loadContent(it) }

        binding.emptyLayout.root.setOnClickListener { token?.let { loadContent(it) } }

        val isListeningModule = contentType == "listen" || contentType == "book_listen"
        val isRecordingModule = contentType == "read" || contentType == "book_read" || contentType == "record" || contentType == "book_record"
        // Works out to !showToolbar && (listening or recording type). For example, "book_read"
        // with showToolbar false shows the bar with the record controls, "listen" shows only
        // bookmark and close, and showToolbar true hides the bar.
        val isToolbarVisible = !(showToolbar || (!isListeningModule && !isRecordingModule))

        if (!isToolbarVisible) {
            binding.recordingLayout.controlsBar.visibility = View.GONE
        } else {
            binding.recordingLayout.controlsBar.visibility = if (isToolbarVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (isToolbarVisible && isListeningModule) {
                binding.recordingLayout.recordButton.visibility = View.GONE
                binding.recordingLayout.stopButton.visibility = View.GONE
                binding.recordingLayout.pauseButton.visibility = View.GONE
                binding.recordingLayout.deleteButton.visibility = View.GONE
                binding.recordingLayout.playButton.visibility = View.GONE
                binding.recordingLayout.submitButton.visibility = View.GONE
            } else {
                resetRecordingUi()
            }
            binding.recordingLayout.bookmarkButton.visibility = View.VISIBLE
            // Click listeners are attached only when the bar is shown, so a hidden bar never
            // reaches onClick.
            binding.recordingLayout.bookmarkButton.setOnClickListener(this)
            binding.recordingLayout.closeButton.setOnClickListener(this)
            binding.recordingLayout.recordButton.setOnClickListener(this)
            binding.recordingLayout.playButton.setOnClickListener(this)
            binding.recordingLayout.stopButton.setOnClickListener(this)
            binding.recordingLayout.pauseButton.setOnClickListener(this)
            binding.recordingLayout.deleteButton.setOnClickListener(this)
            binding.recordingLayout.submitButton.setOnClickListener(this)

        }

        // The view must hold focus for BackKeyListener to receive key events.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(BackKeyListener(this))

    }


    /**
     * Values for recordingState; only STATE_IDLE, as the initial value, and the comparisons in
     * confirmLeave and the pause branch depend on them.
     */
    companion object {
        private val STATE_IDLE = 0
        private const val STATE_PAUSED = 1
        private const val STATE_STOPPED = 2
        private const val STATE_RECORDING = 3
    }
}
