/*
 * Shows one status of the homework assignments as a pull-to-refresh list, built through
 * newInstance with its tab position. When the view is made, status sets both the adapter's status
 * and the view model's loadAssignments request. Four AssignmentObserver instances then take
 * student info, assignment pages, request status and preview URLs. openBook and openQuiz go to the
 * web lesson screen with the fragment's token and content fields, so those must hold the tapped
 * item's values before either is called.
 */
package com.ralvovio.istartarabic.vvm.homeworks

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.TrackingScreen
import app.adapter.ActionToMauther
import app.adapter.AssignmentAdapter
import app.adapter.AssignmentClickListener
import app.adapter.AssignmentObserver
import app.adapter.HomeWorksViewModel
import app.databinding.ListRefreshBinding
import com.bumptech.glide.Glide
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem
import com.ralvovio.kgarabic.R
import core.BindingAdapters
import gamelist.FragmentTask
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One homework tab: the paged assignments of one status (argument "position": 0 assigned,
 * 1 completed, 2 incomplete). A tap is routed by ItemClickListener (kind 1).
 */
class AssignmentTabFragment : BindingAdapters<ListRefreshBinding, HomeWorksViewModel>(R.layout.fragment_assignment_tab),
    AssignmentClickListener {

    /**
     * Koin's fragment scope gives each tab its own HomeWorksViewModel, so the tabs keep separate
     * lists.
     */
    @JvmField
    val viewModelLazy: Lazy<HomeWorksViewModel> = viewModel()
    override fun getViewModel() = viewModelLazy.value

    @JvmField
    var adapter: AssignmentAdapter? = null

    @JvmField
    var token: String = ""

    /** Serving and preview URLs of the list, by key. */
    @JvmField
    val extras: HashMap<String, String> = HashMap()

    /** The tapped assignment's content. */
    @JvmField
    var content: UnitDetailsItem = UnitDetailsItem()

    /** The student's token, as the tapped item's screen gets it (ItemClickListener). */
    @JvmField
    var referrer: String = ""

    /**
     * No arguments, or no "position", gives 0, which is "assigned". A position above 2 or below 0
     * throws ArrayIndexOutOfBoundsException.
     */
    val status: String
        get() = STATUSES[arguments?.getInt("position") ?: 0]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = AssignmentAdapter(requireActivity(), status, Glide.with(this), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener(FragmentTask(1, this))
        // Runs for every new view, so returning to the tab requests its assignments again.
        getViewModel().loadAssignments(status)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun observeViewModel(viewModel: HomeWorksViewModel) {
        viewModel.getStudentInfo().observe(viewLifecycleOwner, AssignmentObserver(this, 0))
        (viewModel.assignments as LiveData<*>).observe(viewLifecycleOwner, AssignmentObserver(this, 1))
        (viewModel.requestStatus as LiveData<*>).observe(viewLifecycleOwner, AssignmentObserver(this, 2))
        (viewModel.previewUrls as LiveData<*>).observe(viewLifecycleOwner, AssignmentObserver(this, 3))
    }

    /**
     * Opens a book task in the web lesson screen; read and record tasks show the recorder.
     */
    fun openBook(id: String, previewUrl: String, task: String?, isLandscape: Boolean, isOpenLibrary: Boolean) {
        // For example, task "book_read" turns the recorder on, while "quiz" or null leaves it off.
        val recording = task == "read" || task == "book_read" || task == "record"
        NavHostFragment.findNavController(this).navigate(
            ActionToMauther(previewUrl, token, false, recording, isLandscape, false, isOpenLibrary, id, "book", TrackingScreen.HOMEWORK.value, content)
        )
    }

    /**
     * Opens a quiz page in the web lesson screen.
     */
    fun openQuiz(url: String, isOpenLibrary: Boolean) {
        // A content with no id is sent with an empty id.
        NavHostFragment.findNavController(this).navigate(
            ActionToMauther(url, token, false, false, false, false, isOpenLibrary, content.id ?: "", "quiz", TrackingScreen.HOMEWORK.value, content)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view, since it was built for that view's RecyclerView; the next
        // onViewCreated builds a new one.
        adapter = null
    }

    companion object {
        @JvmField
        val TAB_POSITION: Int = 0

        @JvmField
        val COMPANION_FLAG: Int = 0

        private val STATUSES = arrayOf("assigned", "completed", "incomplete")

        /**
         * The position goes in the arguments, which the framework restores when it recreates the
         * fragment, so status stays the same.
         */
        @JvmStatic
        fun newInstance(position: Int): AssignmentTabFragment =
            AssignmentTabFragment().apply { arguments = Bundle().apply { putInt("position", position) } }
    }
}
