package com.ralvovio.istartarabic.vvm.notification

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.TrackingScreen
import app.databinding.WelcomeListBinding
import app.notification.ActionToMauther
import app.notification.ItemProvider
import app.notification.NotificationAdapter
import app.notification.NotificationObserver
import app.notification.NotificationsViewModel
import app.notifications.PagedListProvider
import app.notifications.TeacherPageDataSource
import com.bumptech.glide.Glide
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem
import com.ralvovio.kgarabic.R
import core.BindingAdapters
import gamelist.FragmentTask
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The student's notifications: paged list, title with the unread count (all are then marked
 * read), pull to refresh. A tap is routed by ItemClickListener (kind 2).
 */
class NotificationFragment : BindingAdapters<WelcomeListBinding, NotificationsViewModel>(R.layout.fragment_notification),
    ItemProvider {

    private val screenViewModel: NotificationsViewModel by viewModel()
    override fun getViewModel() = screenViewModel

    @JvmField
    var adapter: NotificationAdapter? = null

    @JvmField
    var token: String = ""

    /** Set by the first student-info update; count updates only act once it is set. */
    @JvmField
    var isLoaded: Boolean = false

    /** The unread count is requested once, on the first student-info update. */
    @JvmField
    var isPendingLoad: Boolean = true

    /** Serving and preview URLs of the list, by key. */
    @JvmField
    val extraParams: HashMap<String, String> = HashMap()

    /** The tapped notification's content. */
    @JvmField
    var detail: UnitDetailsItem = UnitDetailsItem()

    /** The student's token, as the tapped item's screen gets it (ItemClickListener). */
    @JvmField
    var referrer: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = NotificationAdapter(requireActivity(), Glide.with(this), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener(FragmentTask(2, this))
        super.onViewCreated(view, savedInstanceState)
    }

    override fun observeViewModel(viewModel: NotificationsViewModel) {
        (viewModel.notificationCount.value as LiveData<*>).observe(viewLifecycleOwner, NotificationObserver(this, 0))
        (viewModel.unreadNotifications.value as LiveData<*>).observe(viewLifecycleOwner, NotificationObserver(this, 2))
        (viewModel.readNotifications.value as LiveData<*>).observe(viewLifecycleOwner, NotificationObserver(this, 3))
        (viewModel.pendingNotifications.value as LiveData<*>).observe(viewLifecycleOwner, NotificationObserver(this, 4))
        // The student's information goes to the paged list's data source (NotificationObserver 1),
        // which the paging library makes off the main thread: it is observed once that source exists.
        val sources = (viewModel.notificationsRepository as PagedListProvider).dataSourceFactory.dataSourceLiveData
        sources.observe(viewLifecycleOwner, object : Observer<TeacherPageDataSource> {
            override fun onChanged(value: TeacherPageDataSource) {
                sources.removeObserver(this)
                viewModel.getStudentInfo().observe(viewLifecycleOwner, NotificationObserver(this@NotificationFragment, 1))
            }
        })
    }

    /**
     * Opens a book notification in the web lesson screen; read and record tasks show the recorder.
     */
    fun openBook(id: String, previewUrl: String, task: String?, isLandscape: Boolean, isOpenLibrary: Boolean) {
        val recording = task == "read" || task == "book_read" || task == "record"
        NavHostFragment.findNavController(this).navigate(
            ActionToMauther(previewUrl, token, false, recording, isLandscape, false, isOpenLibrary, id, "book", TrackingScreen.Notifications.value, detail)
        )
    }

    /**
     * Opens a quiz page in the web lesson screen.
     */
    fun openQuiz(url: String) {
        NavHostFragment.findNavController(this).navigate(
            ActionToMauther(url, token, false, false, false, false, false, detail.id ?: "", "quiz", TrackingScreen.Notifications.value, detail)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    companion object {
        @JvmField
        val STATIC_INIT: Int = 0

        @JvmField
        val COMPANION_FLAG: Int = 0
    }
}
