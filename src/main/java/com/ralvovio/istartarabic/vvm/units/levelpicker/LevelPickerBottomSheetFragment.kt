/*
 * Shows the stored levels in a bottom sheet whose RecyclerBinding is inflated from
 * fragment_level_picker_bottom_sheet. The isOpenLibrary argument is read into isSelectable before
 * inflation. Once the view exists, FragmentObserver kind 2 watches the report view model's levels,
 * and fetchLevels starts loading them.
 */
package com.ralvovio.istartarabic.vvm.units.levelpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RecyclerBinding
import app.messages.FragmentObserver
import app.units.picker.LevelPickerAdapter
import app.units.ui.ReportViewModel
import app.units.ui.SubLevelListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvovio.istartarabic.data.entities.LevelEntity
import com.ralvovio.istartarabic.data.entities.SubLevelEntity
import com.ralvovio.kgarabic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet listing the stored levels with their sub-levels; a picked sub-level goes to the
 * listener (the units or open library screen), which closes the sheet.
 */
class LevelPickerBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        /** The picker the units screen opened last. */
        @JvmField
        var companionInstance: LevelPickerBottomSheetFragment? = null

        /**
         * Arguments set here are restored with the fragment, so a recreated sheet still knows
         * whether it serves the open library.
         */
        @JvmStatic
        fun bundle(args: Bundle): LevelPickerBottomSheetFragment =
            LevelPickerBottomSheetFragment().apply { arguments = args }
    }

    private val viewModel: ReportViewModel by viewModel()

    @JvmField var binding: RecyclerBinding? = null
    @JvmField var adapter: LevelPickerAdapter? = null
    @JvmField var levelMap: HashMap<LevelEntity, List<SubLevelEntity>>? = null
    @JvmField var listener: SubLevelListener? = null
    @JvmField var subLevel: SubLevelEntity? = null
    @JvmField var isSelectable: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A sheet made without arguments, or without the flag, counts as not open library.
        isSelectable = arguments?.getBoolean("isOpenLibrary") ?: false
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_level_picker_bottom_sheet, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the fetch and tied to the view's lifecycle, so the
        // loaded levels reach this view and stop with it.
        viewModel.levels.observe(viewLifecycleOwner, FragmentObserver(this, 2))
        viewModel.fetchLevels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view is not held; binding stays null until the next
        // onCreateView.
        binding = null
    }
}
