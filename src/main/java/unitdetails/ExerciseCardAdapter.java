package unitdetails;

import androidx.fragment.app.f0_2;

import com.bumptech.glide.p_2;

import app.databinding.LevelCardBinding;
import app.unit.adapter.UnitActions;
import base.BaseAdapter;

/**
 * Holds only the action handler and source tag, which exercise card clicks report to.
 */
public final class ExerciseCardAdapter extends BaseAdapter {

    public static final int VIEW_TYPE_EXERCISE = 0;
    public final UnitActions actionHandler;
    public final String sourceTag;

    public ExerciseCardAdapter(f0_2 host, LevelCardBinding binding,
                         p_2 glide, String serving_url,
                         UnitActions actionHandler, String sourceTag) {
        super(host, binding);
        this.actionHandler = actionHandler;
        this.sourceTag = sourceTag;
    }
}
