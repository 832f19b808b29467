/*
 * Builds a vocabulary card row. create inflates the vocabulary card layout without attaching it to
 * the parent, wraps its views in a SettingsRowBinding, and passes that binding with the host
 * activity to the base adapter. VocabularyClickListener reads the action handler and source tag
 * kept here to open a card's preview.
 */
package unitdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;
import com.ralvovio.kgarabic.R;

import app.databinding.SettingsRowBinding;
import app.unit.adapter.UnitActions;
import app.base.BaseAdapter;

public final class VocabularyCardAdapter extends BaseAdapter<SettingsRowBinding> {

    public static final int VIEW_TYPE_VOCAB = 0;
    public final RequestManager glide;
    public final String token;
    public final UnitActions actionHandler;
    public final String sourceTag;

    public VocabularyCardAdapter(FragmentActivity host, SettingsRowBinding binding,
                           RequestManager glide, String serving_url,
                           UnitActions actionHandler, String sourceTag){
        super(host, binding);
        this.glide =glide;
        // token holds the serving_url argument, which create supplies from its token parameter.
        this.token = serving_url;
        this.actionHandler = actionHandler;
        this.sourceTag = sourceTag;
    }

    /**
     * Inflates the row and builds its holder; the token goes with every image request of the row.
     */
    public static VocabularyCardAdapter create(ViewGroup parent, RequestManager glide, FragmentActivity context, String token, UnitActions listener, String module) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vocab_card, parent, false);
        // The root must be a LinearLayout or the cast throws ClassCastException. The ten arguments
        // follow the order of SettingsRowBinding's constructor.
        SettingsRowBinding binding = new SettingsRowBinding((LinearLayout) view, view.findViewById(R.id.completeBadgeImageView), view.findViewById(R.id.devider1), view.findViewById(R.id.endPointImageView), view.findViewById(R.id.retakeLayout), view.findViewById(R.id.startTask), view.findViewById(R.id.taskNumberTV), view.findViewById(R.id.vocabDescriptionTV), view.findViewById(R.id.vocabImageView), view.findViewById(R.id.vocabTitleTV));
        return new VocabularyCardAdapter(context, binding, glide, token, listener, module);
    }
}
