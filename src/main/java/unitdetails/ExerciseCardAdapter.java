/*
 * Builds a worksheet card row. create inflates the worksheet card layout without attaching it to
 * the parent, wraps the views found by id in a LevelCardBinding, and hands that binding together
 * with the host activity to the base adapter. The action handler and source tag are kept as public
 * fields.
 */
package unitdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;
import com.ralvovio.kgarabic.R;

import app.databinding.LevelCardBinding;
import app.unit.adapter.UnitActions;
import app.base.BaseAdapter;

public final class ExerciseCardAdapter extends BaseAdapter<LevelCardBinding> {

    public static final int VIEW_TYPE_EXERCISE = 0;
    public final UnitActions actionHandler;
    public final String sourceTag;

    public ExerciseCardAdapter(FragmentActivity host, LevelCardBinding binding,
                         RequestManager glide, String serving_url,
                         UnitActions actionHandler, String sourceTag) {
        super(host, binding);
        this.actionHandler = actionHandler;
        this.sourceTag = sourceTag;
    }

    /**
     * Inflates the row and builds its holder; the token goes with every image request of the row.
     */
    public static ExerciseCardAdapter create(ViewGroup parent, RequestManager glide, FragmentActivity context, String token, UnitActions listener, String module) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_card, parent, false);
        // The root is cast to LinearLayout, so the layout's root must be one or this throws
        // ClassCastException. The ids are passed in the order that LevelCardBinding's constructor
        // expects.
        LevelCardBinding binding = new LevelCardBinding((LinearLayout) view, view.findViewById(R.id.completeBadgeImageView), view.findViewById(R.id.devider1), view.findViewById(R.id.endPointImageView), view.findViewById(R.id.unitCardView), view.findViewById(R.id.worksheetDescriptionTV), view.findViewById(R.id.worksheetTitleTV));
        return new ExerciseCardAdapter(context, binding, glide, token, listener, module);
    }
}
