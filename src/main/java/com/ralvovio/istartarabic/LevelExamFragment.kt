/*
 * Shows a level exam or assessment page inside a WebView, loading the URL from the fragment
 * arguments with the token sent as a request header. onCreate copies the arguments into fields and
 * into the shared companion values, then logs an analytics event. onViewCreated hides the loading
 * layout and, only when a token was supplied, configures the WebView and loads the page.
 * observeViewModel turns the view model's permission LiveData into permission requests and picks
 * the language from preferences. While resumed the activity may be forced to landscape, and
 * onPause always returns it to portrait.
 */
package com.ralvovio.istartarabic

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsEvents
import core.BindingAdapters
import androidx.databinding.ViewDataBinding
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import app.databinding.WebViewBinding2
import java.util.HashMap
import logging.DebugLog
import app.messages.ExamWebViewClient
import app.messages.PlacementJsBridge
import org.json.JSONObject
import app.recording.ui.AudioRecordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

class LevelExamFragment : BindingAdapters<ViewDataBinding, AudioRecordViewModel>(R.layout.fragment_level_exam) {

    /**
     * Sent as the "token" header on the page load; while it stays null the WebView is never
     * configured or loaded.
     */
    private var token: String? = null
    private var currentLanguage: String? = null
    private var url: String? = null
    /**
     * Read in onResume to decide whether landscape is requested; it defaults to false when the
     * argument is absent.
     */
    private var isLandscape = false

    @JvmField
    var loadingDialog: LoadingDialog? = null

    @JvmField
    val viewModel: Lazy<AudioRecordViewModel> = koinViewModel()

    companion object {
        // Companion fields are shared by every instance of this fragment, and each onCreate that
        // has arguments overwrites them, so they hold the values of the most recently created
        // exam.
        @JvmField
        var levelExamId: String? = null

        @JvmField
        var isAssessment: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.log()

        // Without arguments every field keeps its previous value, but the analytics event below
        // still fires using whatever the companion currently holds.
        arguments?.let {
            url = it.getString("url")
            if (currentLanguage == "ar") {
                if (url!!.contains("/en/")) {
                    url!!.replace("/en/", "/en/")
                }
            } else if (currentLanguage == "en") {
                if (url!!.contains("/ar/")) {
                    url!!.replace("/ar/", "/ar/")
                }
            }
            val showToolbar = it.getBoolean("showToolbar")
            this.isLandscape = it.getBoolean("isLandscape")
            this.token = it.getString("token")
            levelExamId = it.getString("levelExamId")
            isAssessment = it.getBoolean("isAssessment")
        }

        // isAssessment chooses both the event name and the ID key; a null levelExamId is replaced
        // by an empty string so the key is still present in the event.
        if (isAssessment) {
            AnalyticsEvents.logEventWithParams(
                "Assessment_Level_Appeard", JSONObject().apply {
                    put("Assessment ID", levelExamId ?: "")
                })
        } else {
            AnalyticsEvents.logEventWithParams(
                "EndLevel_Appeard", JSONObject().apply {
                    put("EOL ID", levelExamId ?: "")
                })
        }

    }

    /**
     * The WebView is configured before loading: script is enabled and a PlacementJsBridge built
     * from the activity and the view model is exposed to the page under the name "app", while
     * access from file URLs is turned off.
     */
    private fun loadWebView(token: String) {

        (binding as WebViewBinding2).webView.webViewClient = ExamWebViewClient(requireActivity())
        (binding as WebViewBinding2).webView.settings.javaScriptEnabled = true
        (binding as WebViewBinding2).webView.settings.useWideViewPort = true
        (binding as WebViewBinding2).webView.settings.loadWithOverviewMode = true
        (binding as WebViewBinding2).webView.settings.mediaPlaybackRequiresUserGesture = true
        (binding as WebViewBinding2).webView.settings.javaScriptCanOpenWindowsAutomatically = true
        (binding as WebViewBinding2).webView.addJavascriptInterface(
            PlacementJsBridge(requireActivity(), viewModel.value), "app"
        )
        (binding as WebViewBinding2).webView.settings.allowUniversalAccessFromFileURLs = false
        (binding as WebViewBinding2).webView.settings.allowFileAccessFromFileURLs = false
        // The header map is handed to loadUrl together with the URL, which must already be
        // non-null here or the call throws.
        val extraHeaders = HashMap<String, String>()

        extraHeaders["token"] = token
        (binding as WebViewBinding2).webView.loadUrl(url!!, extraHeaders)

    }

    override fun getViewModel() = viewModel.value
    /**
     * Every emission of either permission LiveData triggers the matching permission request,
     * whatever value was emitted. The language is then resolved so that any stored value other
     * than "ar" becomes "en".
     */
    override fun observeViewModel(viewModel: AudioRecordViewModel): Unit = with(viewModel) {
        (audioPermissionState.value as LiveData<*>).observe(viewLifecycleOwner) {
            getMicroPhonePermission()
        }
        (storagePermissionState.value as LiveData<*>).observe(viewLifecycleOwner) {
            writeStoragePermission()
        }

        currentLanguage = if (appPreferences.getString("language") != "ar") {
            "en"
        } else {
            "ar"
        }
    }

    /**
     * setHasOptionsMenu is what lets onOptionsItemSelected receive the home item, and it is set
     * again on every resume.
     */
    override fun onResume() {
        setHasOptionsMenu(true)
        setupToolbar(
            false,
            ContextCompat.getDrawable(activity as AppActivity, R.drawable.ic_back),
            8,
            true,
            0
        )
        if (isLandscape) requireActivity().requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ((binding as WebViewBinding2).includedLayout.loadingLayout as LinearLayout?)?.setVisibility(
            View.GONE
        )
        // A missing token leaves the WebView empty; the rest of the screen is still set up.
        if (token != null) {
            loadWebView(token!!)
        }

        (binding as WebViewBinding2).includedLayout.retryButton.setOnClickListener {
        }
    }

    /**
     * Portrait is requested on every pause, even when landscape was never requested, so leaving
     * this screen always restores portrait.
     */
    override fun onPause() {
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        super.onPause()
    }

    /**
     * The home button navigates with the login action instead of popping the back stack; other
     * items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_go_to_login))
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
