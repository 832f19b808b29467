/*
 * Checks that ActivityAdapter shows placeholder rows while loading and switches to the report list
 * holder once its status becomes success.
 */
package app.activities

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.ralvovio.istartarabic.RequestStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityAdapterTest {
    @Test
    fun placeholderRowsWhileLoadingThenHistoryRows() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The AppCompat theme lets the inflated holders resolve the theme attributes their layouts
        // use.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val adapter = ActivityAdapter(activity)
        val parent = FrameLayout(activity)

        // A freshly built adapter counts as loading: it reports seven rows, and the first one is a
        // header.
        assertEquals(7, adapter.itemCount)
        assertEquals(ReportHeaderViewHolder::class.java, adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))::class.java)

        adapter.requestStatus = RequestStatus.SUCCESS
        // After SUCCESS, with no history attached, the count drops to zero, yet position 0 still
        // maps to the list holder's view type.
        assertEquals(0, adapter.itemCount)
        assertEquals(ReportsListAdapter::class.java, adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))::class.java)
    }
}
