/*
 * Builds a video card row. create inflates the video card layout without attaching it to the
 * parent, wraps its views in an ArticleRowBinding, and passes that binding with the host activity
 * to the base adapter. VideoClickListener reads the action handler, showPreview flag and source
 * tag kept here when a card is tapped.
 */
package unitdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;
import com.ralvovio.kgarabic.R;

import app.databinding.ArticleRowBinding;
import app.unit.adapter.UnitActions;
import app.base.BaseAdapter;

public final class VideoCardAdapter extends BaseAdapter<ArticleRowBinding> {

    public static final int VIEW_TYPE_VIDEO = 0;
    public final RequestManager glide;
    public final String token;
    public final UnitActions actionHandler;
    public final boolean showPreview;
    public final String sourceTag;

    public VideoCardAdapter(FragmentActivity host, ArticleRowBinding binding,
                            RequestManager glide, String serving_url,
                            UnitActions actionHandler, boolean show_preview, String sourceTag){
        super(host, binding);
        this.glide = glide;
        this.token = serving_url;
        this.actionHandler = actionHandler;
        // create fills this from its readOnly argument, and VideoClickListener forwards it to
        // openAssessment.
        this.showPreview = show_preview;
        this.sourceTag = sourceTag;
    }

    /**
     * Inflates the row and builds its holder; the token goes with every image request of the row.
     */
    public static VideoCardAdapter create(ViewGroup parent, RequestManager glide, FragmentActivity context, String token, UnitActions listener, boolean readOnly, String module) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_card, parent, false);
        // The root must be a LinearLayout or the cast throws ClassCastException. The thirteen
        // arguments follow the order of ArticleRowBinding's constructor.
        ArticleRowBinding binding = new ArticleRowBinding((LinearLayout) view, view.findViewById(R.id.completeBadgeImageView), view.findViewById(R.id.devider1), view.findViewById(R.id.endPointImageView), view.findViewById(R.id.playImageView), view.findViewById(R.id.quizLayout), view.findViewById(R.id.retakeLayout), view.findViewById(R.id.startTask), view.findViewById(R.id.taskImage), view.findViewById(R.id.taskNumberTV), view.findViewById(R.id.videoDescriptionTV), view.findViewById(R.id.videoImageView), view.findViewById(R.id.videoTitleTV));
        return new VideoCardAdapter(context, binding, glide, token, listener, readOnly, module);
    }
}
