/*
 * Click listener where type picks an action and fixes how primary and secondary are cast. Cases 3
 * to 6 read a URL from a UnitDetailsItem and, only when it is non-null, pass it with the item and
 * a tracking tag to an opener; any other type forwards a sub-level selection. Passing objects that
 * do not match the type fails with ClassCastException at click time, not at construction.
 */
package widget.adapter;

import android.view.View;

import app.dashboard.PracticeFragment;
import app.dashboard.ReviewTabFragment;
import app.units.ui.SubLevelListener;
import analytics.TrackingScreen;
import com.ralvovio.istartarabic.data.entities.SubLevelEntity;
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.istartarabic.vvm.dashboard.DashboardFragment;
import sublevel.SubLevelAdapter;
import unitdetails.ExerciseCardAdapter;
import unitdetails.VideoCardAdapter;

public final class ClickHandler implements View.OnClickListener {

    public final int type;

    public final Object primary;

    public final Object secondary;

    public ClickHandler(Object primary, int type, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View v) {

        switch (type) {

            // Cases 0-2 were the Carbon list adapters' row clicks (library internals, not in the build).

            case 3:
                // Type 3: primary is the lesson and secondary the review tab, whose dashboard is
                // cast to DashboardFragment and opened with openMauther.
                UnitDetailsItem lessonItem = (UnitDetailsItem) primary;
                ReviewTabFragment fragment = (ReviewTabFragment) secondary;

                String url = lessonItem.getPreview_url();
                if (url != null) {
                    String sourceTag = TrackingScreen.Dashboard_NEXT_LESSON.getValue();
                    ((DashboardFragment) fragment.dashboard).openMauther(url, lessonItem, sourceTag);
                }
                break;

            case 4:

                // Type 4 is like type 3 for the practice tab, opening with openReading.
                UnitDetailsItem lessonItem2 = (UnitDetailsItem) primary;
                PracticeFragment fragment2 = (PracticeFragment) secondary;

                String url1 = lessonItem2.getPreview_url();
                if (url1 != null) {
                    String sourceTag1 = TrackingScreen.Dashboard_NEXT_LESSON.getValue();
                    ((DashboardFragment) fragment2.dashboard).openReading(url1, lessonItem2, sourceTag1);
                }
                break;
            case 5:

                UnitDetailsItem item0 = (UnitDetailsItem) primary;
                // Types 5 and 6 take both the action handler and the tracking tag from the
                // adapter.
                VideoCardAdapter adapter = (VideoCardAdapter) secondary;

                // The sub type is set before the URL check, so the item changes even when nothing
                // opens.
                item0.setSub_type("video_quiz");
                String previewUrl = item0.getPreview_url();
                if (previewUrl != null) {
                    adapter.actionHandler.openListening(previewUrl, item0, adapter.sourceTag);
                }
                break;

            case 6:

                UnitDetailsItem item1 = (UnitDetailsItem) primary;
                ExerciseCardAdapter adapter1 = (ExerciseCardAdapter) secondary;

                // Type 6 opens the worksheet preview instead of the lesson preview.
                String worksheetUrl = item1.getWorksheet_preview_url();
                if (worksheetUrl != null) {
                    adapter1.actionHandler.openReading(worksheetUrl, item1, adapter1.sourceTag);
                }
                break;

            default:

                SubLevelAdapter adapter2 = (SubLevelAdapter) primary;
                SubLevelEntity item2 = (SubLevelEntity) secondary;

                // With no listener on the adapter, the click does nothing.
                SubLevelListener listener2 = adapter2.listener;
                if (listener2 != null) {
                    listener2.onSubLevelSelected(item2);
                }

                break;
        }
    }
}
