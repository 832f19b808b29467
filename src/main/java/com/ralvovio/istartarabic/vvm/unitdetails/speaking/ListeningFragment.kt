/*
 * Shows a listening screen whose state comes from a Koin-provided SpeakingViewModel. onCreate
 * reads the navigation arguments, and that must happen before onViewCreated and onResume use id to
 * call uploadReadBook. Four view-model streams each go to their own ListeningObserver, told apart
 * by an index from 0 to 3. Clicks toggle audio playback, open the quiz destination as a speaking
 * quiz, or go back. The audio player is released each time the fragment stops.
 */
package com.ralvovio.istartarabic.vvm.unitdetails.speaking

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.audio.AudioArticlePlayer
import androidx.navigation.fragment.NavHostFragment
import com.ralvovio.istartarabic.LoadingDialog
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.kgarabic.R
import core.BindingAdapters
import androidx.databinding.ViewDataBinding
import app.databinding.ProfileFormBinding
import logging.DebugLog
import app.recording.ui.AudioRecordingController
import speaking.ActionToQuiz
import app.listening.ListeningObserver
import app.listening.SpeakingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListeningFragment : BindingAdapters<ViewDataBinding, ViewModel>(R.layout.fragment_listening), View.OnClickListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Resolved lazily through Koin on first access, so it must not be touched before the fragment
     * is attached.
     */
    private val viewModel: SpeakingViewModel by viewModel()

    private var showToolbar: Boolean = false
    private var openLibrary: Boolean = false
    @JvmField
    var loadingDialog: LoadingDialog? = null
    @JvmField
    var token: String? = null
    @JvmField
    var unitKey: String? = null
    @JvmField
    var presenter: AudioArticlePlayer? = null

    @JvmField
    var lessonKey: String? = null

    private var id: String? = null

    /**
     * A null view or an unknown id falls through to the empty else branch.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.listenArticle -> {
                presenter?.togglePlayback()
            }

            R.id.startQuiz -> {
                // The quiz needs both values; if either is null the click is ignored and nothing
                // is shown to the user.
                if (unitKey == null || token == null) {
                    return
                }
                // Of the four quiz-type flags, only is_speaking_quiz is true, while
                // is_open_library forwards the flag read from the arguments.
                NavHostFragment.findNavController(this).navigate(
                    ActionToQuiz(
                        unitKey = unitKey,
                        token = token.toString(),
                        is_lesson_quiz = false,
                        is_unit_quiz = false,
                        is_speaking_quiz = true,
                        is_listening_quiz = false,
                        is_open_library = openLibrary,
                        "\"\"",
                        from = "quiz_listening",
                        module = module,
                        unit = unitDetailsItem
                    )
                )
            }

            // Goes through the dispatcher so that any registered back callbacks run before the
            // default back handling.
            R.id.back_tv -> requireActivity().onBackPressedDispatcher.onBackPressed()

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.log()
        // If there are no arguments, every field keeps its default: null for strings and false for
        // the booleans.
        arguments?.let {
            id = it.getString("id")
            showToolbar = it.getBoolean("showToolbar")
            it.getBoolean("isLandscape")
            token = it.getString("token")
            openLibrary = it.getBoolean("is_open_library")
            unitDetailsItem = it.getParcelable("unit")
            module = it.getString("module")
        }
    }

    override fun onResume() {
        // This runs on every resume as well as in onViewCreated, so the first display calls
        // uploadReadBook twice.
        id?.let {
            viewModel.uploadReadBook(it)
        }
        setHasOptionsMenu(true)
        // The cast throws ClassCastException if the host activity is not an AppActivity.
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
        // The null-safe call skips the release when no player has been set.
        presenter?.release()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AudioRecordingController()
        id?.let {
            viewModel.uploadReadBook(it)
        }
        (binding as ProfileFormBinding).titleText.setOnClickListener(this)
        (binding as ProfileFormBinding).actionButton.setOnClickListener(this)
    }

    override fun getViewModel(): ViewModel {
        return viewModel
    }

    /**
     * Using viewLifecycleOwner removes these observers when the view is destroyed, so a recreated
     * view does not stack duplicates.
     */
    override fun observeViewModel(viewModel: ViewModel) {
        with(viewModel as SpeakingViewModel) {
            requestStatus.observe(viewLifecycleOwner, ListeningObserver(this@ListeningFragment, 0))
            recordingStatus.observe(viewLifecycleOwner, ListeningObserver(this@ListeningFragment, 1))
            bookDetails.observe(viewLifecycleOwner, ListeningObserver(this@ListeningFragment, 2))
            shouldNavigate.observe(viewLifecycleOwner, ListeningObserver(this@ListeningFragment, 3))
        }
    }
}
