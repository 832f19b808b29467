package widget.adapter;

import android.view.View;

import app.ui.ItemCallback;
import app.ui.LazyViewHolder;
import app.ui.StudentStateProvider;
import app.dashboard.PracticeFragment;
import app.dashboard.ReviewTabFragment;
import app.units.ui.SubLevelListener;
import analytics.TrackingScreen;
import com.ralvovio.istartarabic.data.entities.SubLevelEntity;
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.istartarabic.vvm.dashboard.DashboardFragment;
import selection.SelectionMode;
import sublevel.SubLevelAdapter;
import unitdetails.ExerciseCardAdapter;
import unitdetails.VideoCardAdapter;
import widget.layout.RecyclerViewHolder;

/**
 * One listener class serves several click targets. type picks the branch, and primary and
 * secondary must have the types that branch casts to, or onClick throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int type;

    public final Object primary;

    public final Object secondary;

    /**
     * The argument order is (primary, type, secondary), which differs from the field order.
     */
    public ClickHandler(Object primary, int type, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View v) {

        switch (type) {

            case 0:
                MultiTypeAdapter multiAdapter = (MultiTypeAdapter) primary;

                RecyclerViewHolder holder = (RecyclerViewHolder) secondary;

                View view = holder.itemView;
                // The adapter position is -1 while the holder has no position, and such clicks are
                // ignored.
                int position = holder.getAdapterPosition();
                if (position < 0 || position > multiAdapter.getItemCount())
                    return;

                Object item = multiAdapter.items[position];
                // The type listener is looked up by the item's exact class, so a subclass does not
                // match a listener registered for its parent.
                ItemCallback callback = multiAdapter.typeListeners.get(item.getClass());
                if (callback != null) {
                    callback.onItemClick(view, position, item);
                }

                if (multiAdapter.listener != null) {
                    multiAdapter.listener.onItemClick(view, position, item);
                }
                if (multiAdapter.selectionMode != SelectionMode.NONE
                        && view.isFocusable()
                        && view.isClickable()) {
                    // Single mode clears the previous selection before adding, so at most one item
                    // stays selected. The Boolean is passed as the change payload.
                    if (multiAdapter.selectionMode == SelectionMode.SINGLE) {
                        // remove previous
                        if (multiAdapter.selectedItems.size() > 0) {
                            int prev = multiAdapter.indexOfItem(multiAdapter.selectedItems.get(0));
                            multiAdapter.selectedItems.clear();
                            multiAdapter.notifyItemChanged(prev, Boolean.FALSE);
                        }

                        // add selected
                        int pos = multiAdapter.indexOfItem(item);
                        multiAdapter.selectedItems.add(item);
                        multiAdapter.notifyItemChanged(pos, Boolean.TRUE);

                    } else if (multiAdapter.selectionMode == SelectionMode.MULTI) {
                        // Multi mode toggles: a selected item is removed, and an unselected one is
                        // added.
                        int selectedPos = multiAdapter.selectedItems.indexOf(item);
                        int pos = multiAdapter.indexOfItem(item);

                        if (selectedPos != -1) {
                            multiAdapter.selectedItems.remove(item);

                            // set false
                            multiAdapter.notifyItemChanged(pos, Boolean.FALSE);
                        } else {
                            multiAdapter.selectedItems.add(item);

                            // set true
                            multiAdapter.notifyItemChanged(pos, Boolean.TRUE);
                        }
                    }
                }

                break;


            case 1:

                BaseItemAdapter ad = (BaseItemAdapter) primary;

                LazyViewHolder holder1 = (LazyViewHolder) secondary;

                view = holder1.itemView;
                position = holder1.getAdapterPosition();

                // Cases 1 and 2 delegate to the adapter, which applies its own bounds, listener
                // and selection rules.
                ad.handleItemClick(view, position);

                break;


            case 2:

                BaseItemAdapter ada = (BaseItemAdapter) primary;

                StudentStateProvider holder2 = (StudentStateProvider) secondary;
                ada.handleItemClick(holder2.itemView, holder2.getAdapterPosition());

                break;

            case 3:
                UnitDetailsItem lessonItem = (UnitDetailsItem) primary;
                ReviewTabFragment fragment = (ReviewTabFragment) secondary;

                String url = lessonItem.getPreview_url();
                // Nothing opens when the lesson has no preview URL.
                if (url != null) {
                    String sourceTag = TrackingScreen.Dashboard_NEXT_LESSON.getValue();
                    ((DashboardFragment) fragment.dashboard).openMauther(url, lessonItem, sourceTag);
                }
                break;

            case 4:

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
                VideoCardAdapter adapter = (VideoCardAdapter) secondary;

                // The sub type is set before the null check, so it changes even when nothing is
                // opened.
                item0.setSub_type("video_quiz");
                String previewUrl = item0.getPreview_url();
                if (previewUrl != null) {
                    adapter.actionHandler.openListening(previewUrl, item0, adapter.sourceTag);
                }
                break;

            case 6:

                UnitDetailsItem item1 = (UnitDetailsItem) primary;
                ExerciseCardAdapter adapter1 = (ExerciseCardAdapter) secondary;

                // This branch opens the worksheet URL, not the preview URL.
                String worksheetUrl = item1.getWorksheet_preview_url();
                if (worksheetUrl != null) {
                    adapter1.actionHandler.openReading(worksheetUrl, item1, adapter1.sourceTag);
                }
                break;

            // Any type value not listed above is treated as a sub level click.
            default:

                SubLevelAdapter adapter2 = (SubLevelAdapter) primary;
                SubLevelEntity item2 = (SubLevelEntity) secondary;

                SubLevelListener listener2 = adapter2.listener;
                if (listener2 != null) {
                    listener2.onSubLevelSelected(item2);
                }

                break;
        }
    }
}
