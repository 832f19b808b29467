/*
 * Applies values from the unit details screen to UnitDetailsFragment, with arg choosing how the
 * value is cast and used. The cases follow LiveDataProvider's layout: 0 unit details, 1 request
 * status, 2 student info, anything else the serving URL. The serving URL case only stores the
 * string on the fragment. Within this observer, only the details case reads it back for bindUnit.
 */
package app.unit.adapter

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.ralvovio.istartarabic.RequestStatus
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity
import com.ralvovio.istartarabic.data.models.unit.UnitDetails
import com.ralvovio.istartarabic.data.models.units.UnitItem
import com.ralvovio.istartarabic.vvm.base.AppActivity
import com.ralvovio.istartarabic.vvm.unitdetails.UnitDetailsFragment
import com.ralvovio.kgarabic.R

class UnitDetailsObserver(
    val fragment: UnitDetailsFragment,
    val arg: Int,
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (arg) {
            0 -> {
                // A value of another type makes the cast throw ClassCastException. unit_info must
                // hold at least one element because index 0 is read unconditionally. A null first
                // element skips the header setup.
                o as UnitDetails
                (o.unit_info[0] as UnitItem?)?.let { unit ->
                    fragment.bindUnit(fragment.servingUrl ?: "", unit)
                    fragment.binding.titleText.text = unit.text ?: ""
                    // The header colour is stored without a hash, so "F0F0F0" becomes "#F0F0F0". A
                    // malformed value makes parseColor throw IllegalArgumentException.
                    fragment.binding.container.setBackgroundColor(
                        Color.parseColor("#" + (unit.unit_header_bg_color ?: "F0F0F0"))
                    )
                    val activity = fragment.activity as AppActivity
                    fragment.setupToolbar(
                        true,
                        ContextCompat.getDrawable(activity, R.drawable.ic_back),
                        8,
                        true,
                        Color.parseColor("#" + (unit.unit_header_bg_color ?: "F0F0F0")),
                    )
                }
                // A non-null but empty list goes to the else branch, so the serving URLs are not
                // updated in that case.
                if (fragment.adapter != null && !o.content_list.isNullOrEmpty()) {
                    fragment.adapter?.populate(o.content_list!!)
                    fragment.adapter?.setServingUrls(
                        vocabServingUrl = o.vocabulary_serving_url ?: "",
                        bookServingUrl = o.book_serving_url ?: "",
                        videoServingUrl = o.video_serving_url ?: "",
                        worksheetServingUrl = o.worksheet_serving_url ?: "",
                        speakingUrl = o.speaking_serving_url ?: "",
                        listeningUrl = o.listening_serving_url ?: "",
                    )
                    fragment.adapter?.setState(RequestStatus.SUCCESS)
                    fragment.bindUnit(fragment.servingUrl ?: "", o.unit_info[0] as UnitItem)
                } else {
                    fragment.adapter?.setState(RequestStatus.SUCCESS)
                    // The list is passed only when the details carry one; a missing list leaves
                    // the adapter's rows as they are.
                    o.content_list?.let { fragment.adapter?.populate(it) }
                }
            }
            1 -> {
                // A null status is accepted here, unlike the non-null casts in the other cases.
                o as RequestStatus?
                fragment.binding.emptyState.root.visibility =
                    when {
                        // The empty state shows when the status name is FAILED, or when the status
                        // is FAILED and the adapter is missing or holds no items; a null status
                        // hides it.
                        fragment.adapter != null && fragment.adapter?.itemCount!! >= 1 || o != RequestStatus.FAILED ->
                            if (o?.status?.name == "FAILED") View.VISIBLE else View.GONE
                        else -> View.VISIBLE
                    }
                // The refresh indicator stops on every status. The adapter then receives the
                // status, with null treated as SUCCESS.
                fragment.binding.swipeRefresh.isRefreshing = false
                fragment.adapter?.setState(o ?: RequestStatus.SUCCESS)
            }
            2 -> {
                o as StudentInfoEntity
                // Navigation happens only for the exact string "1". The destination uses the exam
                // URL, token and exam id, with each null becoming an empty string. It also takes
                // is_assessment compared with "1", where null counts as "0".
                if (o.student_level_exam == "1") {
                    NavHostFragment.findNavController(fragment).navigate(
                        Defaults.DEFAULT_CONFIG.create(
                            o.level_exam_url ?: "",
                            o.token ?: "",
                            true,
                            true,
                            (o.is_assessment ?: "0") == "1",
                            o.level_exam_id ?: "",
                        )
                    )
                }
                // The adapter takes the token and is told to redraw all rows so bound items pick
                // it up.
                fragment.adapter?.let { adapter ->
                    adapter.token = o.token ?: ""
                    if (adapter.itemCount <= adapter.itemCount) {
                        adapter.notifyDataSetChanged()
                    }
                }
                // The fragment keeps the token even when no adapter exists yet.
                fragment.sessionToken = o.token ?: ""
            }
            else -> {
                // Any arg other than 0, 1 or 2 lands here. A non-String value throws
                // ClassCastException, while null clears the stored serving URL.
                fragment.servingUrl = o as String?
            }
        }
    }
}
