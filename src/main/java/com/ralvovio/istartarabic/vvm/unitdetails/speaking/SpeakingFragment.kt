/*
 * Shows a speaking screen backed by SpeakingViewModel. onCreate reads the navigation arguments and
 * derives moduleKey from module, and the view setup shows a status image only when the stored
 * language is Arabic. Four view-model streams go to SpeakingObserver instances with indices 0 to
 * 3. handleRequestStatus and sendSpeakingEvent are public and are not called within this class.
 * Together they turn request statuses into loading dialogs, alerts and Speaking_Started or
 * Speaking_Completed analytics events.
 */
package com.ralvovio.istartarabic.vvm.unitdetails.speaking

import alerts.showAlertDialog
import analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.audio.AudioArticlePlayer
import com.ralvovio.istartarabic.LoadingDialog
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import core.BindingAdapters
import androidx.databinding.ViewDataBinding
import app.databinding.RecordingBinding2
import app.crashlytics.DefaultHandlers.showLoadingDialog
import app.yubikey.prompt.UiUtils
import logging.DebugLog
import org.json.JSONObject
import app.recording.ui.AudioRecordingController
import app.listening.SpeakingObserver
import app.listening.SpeakingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SpeakingFragment : BindingAdapters<ViewDataBinding, ViewModel>(R.layout.fragment_speaking) {

    companion object {
        const val SCREEN_ID = 0
    }

    private val viewModel: SpeakingViewModel by viewModel()

    private var showToolbar: Boolean = false
    @JvmField
    var openLibrary: Boolean = false
    @JvmField
    var loadingDialog: LoadingDialog? = null
    @JvmField
    var recorder: AudioRecordingController? = null
    @JvmField
    var token: String? = null
    @JvmField
    var unitKey: String? = null

    @JvmField
    var id: String? = null
    @JvmField
    var presenter: AudioArticlePlayer? = null

    /**
     * Stays empty when the module argument is missing, because it is only set inside module?.let.
     */
    @JvmField
    var moduleKey = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.log()
        arguments?.let {
            id = it.getString("id")
            showToolbar = it.getBoolean("showToolbar")
            // Missing argument keys give null for strings and false for booleans.
            it.getBoolean("isLandscape")
            token = it.getString("token")
            openLibrary = it.getBoolean("is_open_library")
            unitDetailsItem = it.getParcelable("unit")
            module = it.getString("module")
        }
        module?.let {
            moduleKey = UiUtils.toSectionKey(it)
        }
    }

    override fun onResume() {
        id?.let {
            // Runs both here and in onViewCreated, so the first display updates the read book
            // twice.
            viewModel.updateReadBook(it)
        }
        setHasOptionsMenu(true)
        setupToolbar(
            showToolbar,
            ContextCompat.getDrawable(activity as AppActivity, R.drawable.ic_back),
            8,
            true,
            0
        )
        super.onResume()
    }

    override fun onStop() {
        presenter?.release()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recorder = AudioRecordingController()
        id?.let {
            viewModel.updateReadBook(it)
        }
        // A missing language preference reads as "", which leaves the image as it is.
        val read = requireActivity().getSharedPreferences("KG_PERFERENCES", Context.MODE_PRIVATE)
        DebugLog.log(read.getString("language", ""))
        // The image is only ever made visible here, so for any other language it keeps the
        // visibility the layout gives it.
        if (read.getString("language", "") == "ar") {
            (binding as RecordingBinding2).statusImageView.visibility = View.VISIBLE
        }
    }

    override fun getViewModel(): ViewModel {
        return viewModel
    }

    override fun observeViewModel(viewModel: ViewModel) {
        with(viewModel as SpeakingViewModel) {
            requestStatus.observe(viewLifecycleOwner, SpeakingObserver(this@SpeakingFragment, 0))
            bookDetails.observe(viewLifecycleOwner, SpeakingObserver(this@SpeakingFragment, 1))
            recordingResult.observe(viewLifecycleOwner, SpeakingObserver(this@SpeakingFragment, 2))
            shouldNavigate.observe(viewLifecycleOwner, SpeakingObserver(this@SpeakingFragment, 3))
        }
    }

    /**
     * A flag of 1 logs Speaking_Started and any other value logs Speaking_Completed; for example,
     * handleRequestStatus passes 2 on REFRESH. Both events carry the same parameters.
     */
    fun sendSpeakingEvent(flag: Int) {
        // Copying the values into locals lets the null check smart-cast them for the calls below.
        val lessonJson = unitDetailsItem
        val mod = module
        // With no unit or no module, no event is logged at all.
        if (lessonJson == null || mod == null) {
            return
        }
        var params: JSONObject
        if (flag == 1) {
            params = AnalyticsEvents.unitEventParams(lessonJson)
            params.put("Speaking ID", lessonJson.id)
            params.put("Speaking Name", lessonJson.speaking_name)
            params.put("Module", mod)
            AnalyticsEvents.logEventWithParams("Speaking_Started", params)
        } else {
            params = AnalyticsEvents.unitEventParams(lessonJson)
            params.put("Speaking ID", lessonJson.id)
            params.put("Speaking Name", lessonJson.speaking_name)
            params.put("Module", mod)
            AnalyticsEvents.logEventWithParams("Speaking_Completed", params)
        }
    }

    /**
     * RUNNING and REFRESH both show the loading dialog, and REFRESH first logs a completion event.
     * ALERT swaps the loading dialog for a cancelable alert, and any other status only dismisses
     * the loading dialog.
     */
    fun handleRequestStatus(status: RequestStatus) {
        DebugLog.log(status.message)
        status.run {
            when (status.status) {
                RequestStatus.RUNNING.status, RequestStatus.REFRESH.status -> {
                    if (status.status == RequestStatus.REFRESH.status) {
                        sendSpeakingEvent(2)
                    }
                    // Each call replaces the stored dialog with the one returned by
                    // showLoadingDialog.
                    loadingDialog = showLoadingDialog(status)
                    // This is false when loadingDialog is null, so the else branch runs, and its
                    // null-safe calls then do nothing.
                    if (loadingDialog?.isAdded == false) {
                        loadingDialog?.isCancelable = false
                        loadingDialog?.show(parentFragmentManager, "dialog")
                    } else {
                        // dismissNow removes the dialog synchronously, so showing the same
                        // instance again under the "dialog" tag does not hit FragmentManager's
                        // already-added error.
                        loadingDialog?.dismissNow()
                        loadingDialog?.show(parentFragmentManager, "dialog")
                    }
                }

                RequestStatus.ALERT.status -> {
                    loadingDialog?.dismiss()
                    DebugLog.log(status.message)
                    // A null message is shown as an empty alert.
                    val dialog = showAlertDialog(status.message ?: "")
                    dialog.isCancelable = true
                    dialog.show(parentFragmentManager, "dialog")
                }

                else -> {
                    loadingDialog?.dismiss()
                }
            }
        }
    }
}
