/*
 * Shows the student's saved units in a pull-to-refresh list on the shared BindingAdapters base.
 * The list adapter is made once per fragment. Its tap callback is open, and its remove callback
 * hands the unit to the view model's removeSaveForLater. A pull asks for invalidateSaveForLater.
 * Five SaveForLaterObserver instances, told apart by their second argument, take the view model's
 * student info, records, loading, save state and removal results.
 */
package com.ralvovio.istartarabic.vvm.favorites

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.TrackingScreen
import app.databinding.AbstractRefreshListBinding
import com.bumptech.glide.Glide
import com.ralvovio.istartarabic.data.entities.UnitSavedEntity
import com.ralvovio.kgarabic.R
import core.BindingAdapters
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.favorites.ActionToMenuDirections
import ui.favorites.ActionToUnitDetailsDirections
import ui.favorites.SaveForLaterAdapter
import ui.favorites.SaveForLaterObserver
import ui.favorites.SaveForLaterViewModel

/**
 * Saved for later: the paged list of saved units; removing one reloads the list, a tap opens the
 * unit's details.
 */
class SaveForLaterFragment : BindingAdapters<ViewDataBinding, SaveForLaterViewModel>(R.layout.fragment_save_for_later) {

    companion object {
        @JvmField
        val lambdaMarker = 0
    }

    /**
     * Koin scopes this to the fragment, so it lives as long as this screen's fragment does.
     */
    @JvmField
    val viewModel: Lazy<SaveForLaterViewModel> = viewModel()

    @JvmField var adapter: SaveForLaterAdapter? = null
    @JvmField var query: String = ""

    override fun getViewModel(): SaveForLaterViewModel = viewModel.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built only for the first view: a fragment coming back from the back stack keeps its
        // adapter and attaches it to the new RecyclerView.
        if (adapter == null) {
            adapter = SaveForLaterAdapter(requireActivity(), Glide.with(requireActivity().applicationContext), ::open) {
                getViewModel().removeSaveForLater(it)
            }
        }
        (binding as AbstractRefreshListBinding).recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        (binding as AbstractRefreshListBinding).recyclerView.adapter = adapter
        (binding as AbstractRefreshListBinding).swipeRefresh.setOnRefreshListener { getViewModel().invalidateSaveForLater() }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
        setupToolbar(true, ContextCompat.getDrawable(requireActivity(), R.drawable.ic_menu), 8, true, 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Navigates to the menu, then falls through to super. AppActivity's
            // onSupportNavigateUp then sees a different back stack entry and does not also go up.
            NavHostFragment.findNavController(this).navigate(ActionToMenuDirections(7))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun observeViewModel(viewModel: SaveForLaterViewModel) {
        // Every observer is tied to the view's lifecycle, so none outlives the view.
        viewModel.getStudentInfo().observe(viewLifecycleOwner, SaveForLaterObserver(this, 0))
        (viewModel.lazyRecords.value as androidx.lifecycle.LiveData<*>).observe(viewLifecycleOwner, SaveForLaterObserver(this, 1))
        (viewModel.lazyLoading.value as androidx.lifecycle.LiveData<*>).observe(viewLifecycleOwner, SaveForLaterObserver(this, 2))
        (viewModel.lazySaveState.value as androidx.lifecycle.LiveData<*>).observe(viewLifecycleOwner, SaveForLaterObserver(this, 3))
        viewModel.removedState().observe(viewLifecycleOwner, SaveForLaterObserver(this, 4))
    }

    /**
     * The unit id is category_id, else content_id, else empty: a saved item with no category_id
     * and content_id "42" opens unit "42". A source of "open_library" marks it as an open library
     * unit.
     */
    private fun open(item: UnitSavedEntity) {
        NavHostFragment.findNavController(this).navigate(
            ActionToUnitDetailsDirections(
                item.category_id ?: item.content_id ?: "", "", query, item.source == "open_library", TrackingScreen.FAVORITES.value
            )
        )
    }
}
