/*
 * Hosts the placement test in a WebView. The arguments supply the URL, the token, the toolbar flag
 * and the orientation. The WebView gets a PlacementNavJsBridge exposed as "app" and loads the page
 * with the token as a header, and nothing is loaded when no token was given. Permission LiveData
 * are observed through PlacementStatusObserver instances that differ only in their second
 * constructor value. Landscape can be requested while resumed, portrait is restored on pause, and
 * the up button acts like the system back button.
 */
package com.ralvovio.istartarabic

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import analytics.AnalyticsEvents
import core.BindingAdapters
import androidx.databinding.ViewDataBinding
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import app.databinding.AbstractWebBinding
import java.util.HashMap
import logging.DebugLog
import app.messages.ExamWebViewClient
import app.messages.PlacementNavJsBridge
import app.messages.PlacementStatusObserver
import app.recording.ui.AudioRecordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

class PlacementFragment : BindingAdapters<ViewDataBinding, AudioRecordViewModel>(R.layout.fragment_placement) {

    private var token: String? = null
    private var url: String? = null
    private var showToolbar: Boolean = false
    private var isLandscape: Boolean = false

    @JvmField
    var loadingDialog: LoadingDialog? = null
    @JvmField
    val viewModel: Lazy<AudioRecordViewModel> = koinViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.log()

        // Without arguments the fields keep their defaults: no URL, no token, toolbar flag false
        // and portrait.
        arguments?.let {
            url = it.getString("url")
            showToolbar = it.getBoolean("showToolbar")
            isLandscape = it.getBoolean("isLandscape")
            token = it.getString("token")
        }
        // Logged on every onCreate, so a recreated fragment logs the event again.
        AnalyticsEvents.logEvent("Placement_Appeard")
    }

    /**
     * The settings match the level exam screen, but the client is built with an extra 0 argument
     * and the bridge is the navigation variant.
     */
    private fun loadWebView(token: String) {

        (binding as AbstractWebBinding).webView.webViewClient = ExamWebViewClient(requireActivity(), 0)
        (binding as AbstractWebBinding).webView.settings.javaScriptEnabled = true
        (binding as AbstractWebBinding).webView.settings.useWideViewPort = true
        (binding as AbstractWebBinding).webView.settings.loadWithOverviewMode = true
        (binding as AbstractWebBinding).webView.settings.mediaPlaybackRequiresUserGesture = true
        (binding as AbstractWebBinding).webView.settings.javaScriptCanOpenWindowsAutomatically = true
        (binding as AbstractWebBinding).webView.addJavascriptInterface(
            PlacementNavJsBridge(requireActivity(), viewModel.value), "app"
        )
        (binding as AbstractWebBinding).webView.settings.allowUniversalAccessFromFileURLs = false
        (binding as AbstractWebBinding).webView.settings.allowFileAccessFromFileURLs = false
        // The token is sent in a custom "token" header, and url!! throws if the arguments carried
        // no URL.
        val extraHeaders = HashMap<String, String>()

        extraHeaders["token"] = token
        (binding as AbstractWebBinding).webView.loadUrl(url!!, extraHeaders)

    }

    override fun getViewModel() = viewModel.value
    /**
     * Both observers receive this fragment; the second argument, 0 or 1, is the only thing that
     * separates the audio observer from the storage observer.
     */
    override fun observeViewModel(viewModel: AudioRecordViewModel): Unit = with(viewModel) {
        (audioPermissionState.value as LiveData<*>).observe(viewLifecycleOwner, PlacementStatusObserver(this@PlacementFragment, 0))
        (storagePermissionState.value as LiveData<*>).observe(viewLifecycleOwner, PlacementStatusObserver(this@PlacementFragment, 1))
    }

    override fun onResume() {
        setHasOptionsMenu(true)
        // Unlike the level exam screen, the first toolbar argument comes from the showToolbar
        // argument rather than a fixed false.
        setupToolbar(showToolbar, ContextCompat.getDrawable(activity as AppActivity, R.drawable.ic_back), 8, true, 0)
        if (isLandscape) requireActivity().requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
        super.onResume()
    }

    override fun onPause() {
        // Portrait is requested unconditionally, undoing any landscape request made in onResume.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as AbstractWebBinding).stateBinding.loadingLayout.visibility = View.GONE
        // The page loads only when a token was passed; otherwise the WebView stays blank.
        if (token != null) {
            loadWebView(token!!)
        }

        (binding as AbstractWebBinding).stateBinding.retryButton.setOnClickListener {
        }

    }

    /**
     * The home button goes through the activity's back dispatcher, so it follows the same path as
     * a system back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
