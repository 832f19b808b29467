package app.units.ui

import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.vvm.units.UnitsFragment

// Loads the student's sub-level (falling back to "1") and shows it in the fragment.
suspend fun loadSubLevel(unitsFragment: UnitsFragment, si: StudentInfoEntity) {

    val subLevel = unitsFragment.viewModel
    var sub = subLevel.repository.getSubLevelById(si.sublevel_id
            ?: "1")
    // The lookup completes before showSublevel runs, and its result is passed on unchecked.
    unitsFragment.showSublevel(sub)

}
