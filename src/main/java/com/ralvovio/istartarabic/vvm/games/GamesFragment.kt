package com.ralvovio.istartarabic.vvm.games

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.GamesListBinding
import com.bumptech.glide.Glide
import com.ralvovio.istartarabic.data.models.games.GameItem
import com.ralvovio.kgarabic.R
import core.BindingAdapters
import gamelist.FragmentTask
import gamelist.GamesAdapter
import gamelist.GamesStateObserver
import gamelist.GamesViewModel
import gamelist.UnitStateProvider
import org.koin.androidx.viewmodel.ext.android.activityViewModel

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
        (viewModel.unlockStatus.value as androidx.lifecycle.LiveData<*>).observe(viewLifecycleOwner, GamesStateObserver(this, 3))
        viewModel.getStudentInfo().observe(viewLifecycleOwner, GamesStateObserver(this, 4))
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
