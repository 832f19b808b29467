/*
 * Shows the units of one chosen sub-level, with a horizontal strip of that level's sub-levels and
 * a button that opens a level-picker bottom sheet. The view model is asked for content on create
 * and again on every resume, and each of its state streams gets its own OpenLibraryObserver with a
 * distinct integer code. A sub-level chosen from the strip or from the sheet goes through
 * selectSubLevel, which rebuilds the strip from levelUnitsMap and then asks the view model for
 * that sub-level's units. Saving or unsaving a unit updates its adapter row first and then sends
 * the flag to the view model.
 */
package com.ralvovio.istartarabic.vvm.openlibrary

import analytics.TrackingScreen
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import core.BindingAdapters
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.SubLevelEntity
import com.ralvovio.istartarabic.data.models.units.UnitItem
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.istartarabic.vvm.units.levelpicker.LevelPickerBottomSheetFragment
import com.ralvovio.kgarabic.R
import app.databinding.AbstractLevelsBinding
import librarymodel.LibraryDirections
import librarymodel.OpenLibraryObserver
import librarymodel.OpenLibraryViewModel
import gamelist.FragmentTask
import logging.DebugLog
import org.koin.androidx.viewmodel.ext.android.viewModel
import sublevel.SubLevelAdapter
import app.units.ui.SubLevelListener
import app.unit.UnitItemListener
import app.units.ui.UnitsAdapter
import java.util.ArrayList
import java.util.HashMap

class OpenLibraryFragment : BindingAdapters<ViewDataBinding, ViewModel>(R.layout.fragment_open_library), View.OnClickListener, SubLevelListener,
    UnitItemListener {
    /**
     * Maps each level to its sub-levels; selectSubLevel reads it to fill the strip, and while it
     * is null the strip is built empty.
     */
    var levelUnitsMap: HashMap<LevelEntity, List<SubLevelEntity>>? = null
    /**
     * The sub-level last shown; its sublevel_id decides whether selectSubLevel rebuilds the strip,
     * and the picker receives it when opened.
     */
    var subLevel: SubLevelEntity? = null
    var horizontalAdapter: SubLevelAdapter? = null
    var listAdapter: UnitsAdapter? = null
    var levelPicker: LevelPickerBottomSheetFragment? = null
    /**
     * Starts empty and is sent as "servingUrl" when a unit is opened.
     */
    var categoryPath: String? = ""
    private val viewModel = viewModel<OpenLibraryViewModel>()

    override fun getViewModel(): OpenLibraryViewModel = viewModel.value as OpenLibraryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.log()
        getViewModel().loadContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null listAdapter marks the first view creation of this instance, so list setup runs
        // once; later view creations only re-apply the remembered sub-level.
        if (listAdapter == null) {
            (binding as AbstractLevelsBinding).levelPicker.visibility = View.GONE
            (binding as AbstractLevelsBinding).recyclerView.layoutManager =
                LinearLayoutManager(requireActivity())
            listAdapter = UnitsAdapter(requireActivity(), Glide.with(this), this, true)
            (binding as AbstractLevelsBinding).recyclerView.adapter = listAdapter
            (binding as AbstractLevelsBinding).refreshLayout.setOnRefreshListener(FragmentTask(3, this))
            (binding as AbstractLevelsBinding).levelPicker.setOnClickListener(this)
        } else {
            if (subLevel != null) {
                selectSubLevel(subLevel!!)
            }
        }
    }

    /**
     * levelsState, unitsState and errorState hold an observable as their current value; if that
     * value is null now, the stream is not observed at all for this view.
     */
    override fun observeViewModel(viewModel: ViewModel) {
        (viewModel as OpenLibraryViewModel).let { vm ->
            vm.levelsState.value?.observe(
                this.viewLifecycleOwner,
                OpenLibraryObserver(this, 0)
            )
            vm.unitsState.value?.observe(
                this.viewLifecycleOwner,
                OpenLibraryObserver(this, 1)
            )
            vm.errorState.value?.observe(
                this.viewLifecycleOwner,
                OpenLibraryObserver(this, 2)
            )
            vm.listState.observe(this.viewLifecycleOwner, OpenLibraryObserver(this, 3))
            vm.pageState.observe(this.viewLifecycleOwner, OpenLibraryObserver(this, 4))
            vm.statusEvents().observe(this.viewLifecycleOwner, OpenLibraryObserver(this, 5))
        }
    }

    fun selectSubLevel(sub: SubLevelEntity) {
        // The strip is rebuilt only for a new id; the units fetch at the end runs even when the
        // same sub-level is chosen again.
        if (subLevel?.sublevel_id != sub.sublevel_id) {
            subLevel = sub
            val list = ArrayList<SubLevelEntity>()
            // Joins the sub-lists of every key whose level_id matches, so two level keys with id
            // "2" give one strip with both lists.
            levelUnitsMap?.keys?.forEach {
                if (it.level_id == sub.level_id) {
                    levelUnitsMap?.get(it)?.let { it1 -> list.addAll(it1) }
                }
            }
            (binding as AbstractLevelsBinding).subLevelsRecycler.layoutManager =
                LinearLayoutManager(requireActivity(), 0, false)
            horizontalAdapter = SubLevelAdapter(requireActivity(), list, this)
            (binding as AbstractLevelsBinding).subLevelsRecycler.adapter = horizontalAdapter
            (horizontalAdapter)?.selected = sub
            (horizontalAdapter)?.notifyDataSetChanged()
            (binding as AbstractLevelsBinding).levelPicker.visibility = View.VISIBLE
            (binding as AbstractLevelsBinding).levelPicker.text =
                levelLabel(sub.level_id) ?: sub.level_name
        }
        val vm = getViewModel()
        // A null level_id is sent as "1".
        vm.fetchUnits(
            sub.level_id ?: "1",
            sub.sublevel_id
        )
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                NavHostFragment.findNavController(this)
                    .navigate(LibraryDirections.DEFAULT_SPEC.action(6))
            }
        }
        // The home action navigates and still returns the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        (getViewModel()).updateNotifications()
        // Together with onCreate this loads content twice on first display.
        getViewModel().loadContent()
        setHasOptionsMenu(true)
        setupToolbar(true, ContextCompat.getDrawable(activity as AppActivity, R.drawable.ic_menu), 8, true, 0)
    }

    override fun onUnitClicked(item: UnitItem) {
        NavHostFragment.findNavController(this)
            .navigate(
                R.id.action_to_unitDetails,
                Bundle().apply {
                    // A unit with no category_id is opened with an empty id.
                    putString("unit_id", item.category_id ?: "")
                    putString("servingUrl", categoryPath ?: "")
                    putBoolean("isOpenLibrary", true)
                    putString("from", "")
                    putString("module", TrackingScreen.Library.value)
                }
            )
    }

    /**
     * A unit without category_id is ignored; otherwise it is marked "1" locally, its row at pos is
     * replaced and redrawn, and only then is the flag saved through the view model.
     */
    override fun onUnitInserted(pos: Int, unit: UnitItem?) {
        unit?.category_id?.let {
            unit.is_sved_for_later = "1"
            listAdapter?.updatedItems?.set(pos, unit)
            listAdapter?.notifyItemChanged(pos)
            getViewModel().saveForLater(it, "1")
        }
    }

    /**
     * Mirrors onUnitInserted with "0", clearing the saved-for-later flag.
     */
    override fun onUnitChanged(pos: Int, unit: UnitItem?) {
        unit?.category_id?.let {
            unit.is_sved_for_later = "0"
            listAdapter?.updatedItems?.set(pos, unit)
            listAdapter?.notifyItemChanged(pos)
            getViewModel().saveForLater(it, "0")
        }
    }

    override fun onSubLevelSelected(item: SubLevelEntity) {
        selectSubLevel(item)
        // Closes the bottom sheet if one was opened; levelPicker stays null until the button is
        // first clicked.
        levelPicker?.dismiss()
    }

    /**
     * The sheet gets the current subLevel and this fragment as listener, so its choice returns
     * through onSubLevelSelected.
     */
    override fun onClick(v: View?) {
        if (v == (binding as AbstractLevelsBinding).levelPicker) {
            val bundle = Bundle()
            bundle.putBoolean("isOpenLibrary", true)
            val picker = LevelPickerBottomSheetFragment.bundle(bundle)
            levelPicker = picker
            picker.listener = this
            picker.subLevel = subLevel
            picker.show(requireActivity().supportFragmentManager, levelPicker?.tag)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
