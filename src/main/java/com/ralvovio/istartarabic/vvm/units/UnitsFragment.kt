/*
 * Lists units for a chosen sublevel and lets the user switch levels through a bottom-sheet picker.
 * onViewCreated builds the vertical units list, pull-to-refresh and the picker click the first
 * time. On later calls it only replays selectedSublevel through showSublevel. Choosing a sublevel
 * in the picker comes back through onSubLevelSelected. showSublevel then rebuilds the horizontal
 * sublevel strip from sublevelsByLevel and asks ReportViewModel for that sublevel's content. Five
 * view-model streams go to UnitsObserver instances with indices 0 to 4, and unit clicks navigate
 * to the unit details screen.
 */
package com.ralvovio.istartarabic.vvm.units

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import androidx.navigation.fragment.NavHostFragment
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.SubLevelEntity
import com.ralvovio.istartarabic.data.models.units.UnitItem
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.istartarabic.vvm.units.levelpicker.LevelPickerBottomSheetFragment
import com.ralvovio.kgarabic.R
import core.BindingAdapters
import androidx.databinding.ViewDataBinding
import app.databinding.PageBinding
import logging.DebugLog
import app.units.ui.SubLevelListener
import sublevel.SubLevelAdapter
import app.units.ui.ReportViewModel
import app.unit.UnitItemListener
import app.units.ui.UnitsAdapter
import app.units.ui.ActionToMenu
import app.units.ui.ActionToUnitDetails
import app.units.ui.UnitsObserver

class UnitsFragment : BindingAdapters<ViewDataBinding, ViewModel>(R.layout.fragment_units), View.OnClickListener, SubLevelListener,
    UnitItemListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    internal val viewModel: ReportViewModel by viewModel()

    /**
     * Maps each level to its sublevels; showSublevel reads it, but nothing in this class assigns
     * it.
     */
    @JvmField var sublevelsByLevel: HashMap<LevelEntity, List<SubLevelEntity>>? = null
    /**
     * Lets showSublevel skip rebuilding for the same sublevel id, and is handed to the picker so
     * it can mark the current choice.
     */
    private var selectedSublevel: SubLevelEntity? = null

    private var unitsAdapter: SubLevelAdapter? = null
    @JvmField var levelAdapter: UnitsAdapter? = null
    private var levelPicker: LevelPickerBottomSheetFragment? = null
    /**
     * Passed to the unit details action, with null sent as "".
     */
    @JvmField var moduleFilter: String? = ""

    override fun getViewModel(): ReportViewModel = viewModel

    override fun onUnitClicked(item: UnitItem) {
        // A unit with no category_id navigates with "".
        NavHostFragment.findNavController(this).navigate(
            ActionToUnitDetails(
                item.category_id ?: "",
                "", moduleFilter ?: "", false, module
            )
        )
    }

    override fun onUnitInserted(position: Int, item: UnitItem?) {
    }

    override fun onUnitChanged(position: Int, item: UnitItem?) {
    }

    fun showSublevel(sublevel: SubLevelEntity) {
        // Only a different sublevel id rebuilds the strip, but fetchContent below always runs. For
        // example, picking id "3" again while "3" is selected only refetches.
        if (selectedSublevel?.sublevel_id != sublevel.sublevel_id) {
            selectedSublevel = sublevel

            val items = ArrayList<SubLevelEntity>()
            // Keys are matched by level_id rather than entity equality, so every key sharing the
            // level contributes its list. A null map leaves the strip empty.
            sublevelsByLevel?.keys
                ?.filter { it.level_id == sublevel.level_id }
                ?.forEach { key ->
                    sublevelsByLevel?.get(key)?.let { items.addAll(it) }
                }

            (binding as PageBinding).apply {
                // A new layout manager and adapter are created on every change, and selected is
                // set before refresh so the new adapter marks the right item.
                subLevelsRecycler.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                unitsAdapter = SubLevelAdapter(requireActivity(), items, this@UnitsFragment)
                subLevelsRecycler.adapter = unitsAdapter
                unitsAdapter?.also {
                    it.selected = sublevel
                    it.refresh()
                }

                levelPicker.visibility = View.VISIBLE
                // Falls back to the sublevel's own level_name when levelLabel returns null.
                levelPicker.text = levelLabel(sublevel.level_id) ?: sublevel.level_name
            }
        }
        // A sublevel with a null level_id is fetched with "1".
        viewModel.fetchContent(sublevel.level_id ?: "1", sublevel.sublevel_id)
    }

    override fun onSubLevelSelected(sublevel: SubLevelEntity) {
        showSublevel(sublevel)
        // Closes the picker after the choice has been applied.
        levelPicker?.dismiss()
    }

    override fun onClick(view: View?) {
        // Only the level picker view is handled, compared by reference against the current
        // binding.
        if (view == (binding as PageBinding).levelPicker) {
            // A new picker is built on every click and stored both in the companion and in
            // levelPicker, which onSubLevelSelected later dismisses.
            LevelPickerBottomSheetFragment.companionInstance = LevelPickerBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isOpenLibrary", true)
                }
            }
            // The !! holds because companionInstance was assigned in the statement just above.
            val picker = LevelPickerBottomSheetFragment.companionInstance!!
            levelPicker = picker
            picker.listener = this
            picker.subLevel = selectedSublevel
            picker.show(requireActivity().supportFragmentManager, this.levelPicker?.tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            module = it.getString("module")
        }
        DebugLog.log()

        // A missing preference is read as "", and the check looks for the key as a substring.
        val read = requireContext().getSharedPreferences("KG_PERFERENCES", Context.MODE_PRIVATE)
        DebugLog.log(read.getString("READ_NOTIFICATION", ""))
        // A pending level-book notification is reported once, then cleared
        if ((read.getString("READ_NOTIFICATION", "") ?: "").contains("level_book_notification_status")) {
            viewModel.markNotificationRead("level_book_notification_status")
            val read = requireContext().getSharedPreferences("KG_PERFERENCES", Context.MODE_PRIVATE)
            DebugLog.log("")
            // The whole preference is overwritten with "", and the apply block calls commit(), so
            // the write is synchronous.
            read.edit()
                .putString(
                    "READ_NOTIFICATION",
                    ""
                )
                .apply { commit() }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button goes to the menu, and the result of super is still returned.
        if (item.itemId == android.R.id.home) {
            NavHostFragment.findNavController(this).navigate(
                ActionToMenu(2)
            )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Notes and levels are fetched again on every resume.
        viewModel.fetchUnitNote()
        viewModel.fetchLevels()

        setHasOptionsMenu(true)

        setupToolbar(
            true,
            ContextCompat.getDrawable(activity as AppActivity, R.drawable.ic_menu),
            8,
            true,
            0
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // levelAdapter survives view recreation, so it tells the first view setup apart from a
        // recreated view.
        if (levelAdapter == null) {
            (binding as PageBinding).levelPicker.visibility = View.GONE
            (binding as PageBinding).recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            levelAdapter = UnitsAdapter(requireActivity(), Glide.with(requireActivity().applicationContext), this, false)
            (binding as PageBinding).recyclerView.adapter = levelAdapter
            (binding as PageBinding).swipeRefresh.setOnRefreshListener {
                // Passes true, unlike the call made in onResume.
                viewModel.fetchUnitNote(true)
                viewModel.fetchLevels()
            }
            (binding as PageBinding).levelPicker.setOnClickListener(this)
        } else {
            selectedSublevel?.let(::showSublevel)
        }
    }

    /**
     * unitList is nullable, so no observer is added for it when it is null.
     */
    override fun observeViewModel(viewModel: ViewModel) {
        with(viewModel as ReportViewModel) {
            unitList?.observe(viewLifecycleOwner, UnitsObserver(this@UnitsFragment, 0))
            requestStatus.observe(viewLifecycleOwner, UnitsObserver(this@UnitsFragment, 1))
            servingUrl.observe(viewLifecycleOwner, UnitsObserver(this@UnitsFragment, 2))
            levels.observe(viewLifecycleOwner, UnitsObserver(this@UnitsFragment, 3))
            getStudentInfo().observe(viewLifecycleOwner, UnitsObserver(this@UnitsFragment, 4))
        }
    }
}
