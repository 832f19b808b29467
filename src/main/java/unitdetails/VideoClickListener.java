/*
 * Click listener for a video card that decides, from the item's video file name and card type,
 * which screen the adapter's action handler opens. An item without a video file name does nothing.
 * A video_quiz card opens its preview URL through openReading. Any other card opens an assessment
 * URL built by HashHelper.buildUrl from servingUrl, the file name and the suffix &type=video,
 * passing along the adapter's showPreview flag and source tag.
 */
package unitdetails;

import android.view.View;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;

import java.util.Objects;

import util.HashHelper;

public final class VideoClickListener implements View.OnClickListener {

    public final int kind;
    public final UnitDetailsItem item;
    public final VideoCardAdapter owner;
    public final String servingUrl;

    public VideoClickListener(UnitDetailsItem item2, VideoCardAdapter videoCardAdapter, String str, int i) {
        this.kind = i;
        this.item = item2;
        this.owner = videoCardAdapter;
        this.servingUrl = str;
    }

    public final void onClick(View view) {
        int i = this.kind;
        String str = this.servingUrl;
        VideoCardAdapter videoCardAdapter = this.owner;
        UnitDetailsItem unitDetailsItem = this.item;
        // Kinds 0, 1 and every other value run identical code, so kind has no effect; a change
        // must be made in all three branches.
        switch (i) {
            case 0:
                String video_file_name = unitDetailsItem.getVideo_file_name();
                // The quiz check sits inside this test, so a video_quiz card that has a preview
                // URL but no file name still does nothing.
                if (video_file_name != null) {
                    // Objects.equals treats a null card type as not a quiz, which sends it to the
                    // assessment path.
                    if (Objects.equals(unitDetailsItem.getCard_type(), "video_quiz")) {
                        // A quiz without a preview URL returns here and never falls through to
                        // openAssessment.
                        if (unitDetailsItem.getPreview_url() != null)
                            videoCardAdapter.actionHandler.openReading(unitDetailsItem.getPreview_url(), unitDetailsItem, videoCardAdapter.sourceTag);
                        return;
                    }
                    videoCardAdapter.actionHandler.openAssessment(HashHelper.buildUrl(str, video_file_name, "&type=video"), unitDetailsItem, videoCardAdapter.showPreview, videoCardAdapter.sourceTag);
                    return;
                }
                return;
            case 1:
                String video_file_name2 = unitDetailsItem.getVideo_file_name();
                if (video_file_name2 != null) {
                    if (Objects.equals(unitDetailsItem.getCard_type(), "video_quiz")) {
                        if (unitDetailsItem.getPreview_url() != null)
                            videoCardAdapter.actionHandler.openReading(unitDetailsItem.getPreview_url(), unitDetailsItem, videoCardAdapter.sourceTag);
                        return;
                    }
                    videoCardAdapter.actionHandler.openAssessment(HashHelper.buildUrl(str, video_file_name2, "&type=video"), unitDetailsItem, videoCardAdapter.showPreview, videoCardAdapter.sourceTag);
                    return;
                }
                return;
            default:
                String video_file_name3 = unitDetailsItem.getVideo_file_name();
                if (video_file_name3 != null) {
                    if (Objects.equals(unitDetailsItem.getCard_type(), "video_quiz")) {
                        if (unitDetailsItem.getPreview_url() != null)
                            videoCardAdapter.actionHandler.openReading(unitDetailsItem.getPreview_url(), unitDetailsItem, videoCardAdapter.sourceTag);
                        return;
                    }
                    videoCardAdapter.actionHandler.openAssessment(HashHelper.buildUrl(str, video_file_name3, "&type=video"), unitDetailsItem, videoCardAdapter.showPreview, videoCardAdapter.sourceTag);
                    return;
                }
                return;
        }
    }
}
