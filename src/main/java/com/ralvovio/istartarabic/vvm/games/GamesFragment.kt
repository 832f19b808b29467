package com.ralvovio.istartarabic.vvm.games

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.GamesListBinding
import app.units.ui.ReportViewModel
import com.bumptech.glide.Glide
import com.ralvovio.istartarabic.data.models.games.GameItem
import com.ralvovio.kgarabic.R
import core.BindingAdapters
import gamelist.ActionToMenu
import gamelist.FragmentTask
import gamelist.GamesAdapter
import gamelist.GamesStateObserver
import gamelist.GamesViewModel
import gamelist.UnitStateProvider
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The games list: paged tiles, the student's stars, pull to refresh. A tap is routed by
 * ItemClickListener (kind 0); the unlock dialog shares this screen's view model.
 */
class GamesFragment : BindingAdapters<GamesListBinding, GamesViewModel>(R.layout.fragment_games), UnitStateProvider {

    private val screenViewModel: GamesViewModel by activityViewModel()
    override fun getViewModel() = screenViewModel

    @JvmField
    var adapter: GamesAdapter? = null

    @JvmField
    var selectedGame: GameItem? = null

    @JvmField
    var selectedPosition: Int = -1

    /** The student's token, as the game pages expect it. */
    @JvmField
    var query: String = ""

    /** The units screen's view model, whose call reports an opened notification. */
    private val reportViewModel: ReportViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A pending games notification (DeepLinkLambda) is reported once, then cleared, as the units
        // screen does for level books.
        val read = requireContext().getSharedPreferences("KG_PERFERENCES", Context.MODE_PRIVATE)
        if ((read.getString("READ_NOTIFICATION", "") ?: "").contains("games_notification_status")) {
            reportViewModel.markNotificationRead("games_notification_status")
            read.edit().putString("READ_NOTIFICATION", "").commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = GamesAdapter(requireActivity(), Glide.with(this), this)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener(FragmentTask(0, this))
        super.onViewCreated(view, savedInstanceState)
    }

    override fun observeViewModel(viewModel: GamesViewModel) {
        (viewModel.gamesList.value as androidx.lifecycle.LiveData<*>).observe(viewLifecycleOwner, GamesStateObserver(this, 0))
        (viewModel.searchQuery.value as androidx.lifecycle.LiveData<*>).observe(viewLifecycleOwner, GamesStateObserver(this, 1))
        (viewModel.requestStatus.value as androidx.lifecycle.LiveData<*>).observe(viewLifecycleOwner, GamesStateObserver(this, 2))
        viewModel.getStudentInfo().observe(viewLifecycleOwner, GamesStateObserver(this, 4))
        // Once per fragment, with the fragment as owner: coming back from a game, a new observer
        // would be handed the last unlock reply and show its dialog again.
        if (!observingUnlocks) {
            observingUnlocks = true
            (viewModel.unlockStatus.value as androidx.lifecycle.LiveData<*>).observe(this, GamesStateObserver(this, 3))
        }
    }

    /** Whether this fragment observes the unlock replies already (see [observeViewModel]). */
    private var observingUnlocks = false

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
        setupToolbar(true, ContextCompat.getDrawable(requireActivity(), R.drawable.ic_menu), 8, true, 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            NavHostFragment.findNavController(this).navigate(ActionToMenu(5))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    companion object {
        @JvmField
        val COMPANION_FLAG: Int = 0
    }
}
