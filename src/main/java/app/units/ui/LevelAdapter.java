package app.units.ui;

import androidx.fragment.app.f0_2;

import com.bumptech.glide.p_2;
import com.ralvovio.kgarabic.R;

import app.base.BaseAdapter;
import app.databinding.UnitItemBinding;
import app.unit.UnitItemListener;

/**
 * Adapter holding the image request object, the level id, the item listener and whether the list
 * is for an assessment.
 */
public final class LevelAdapter extends BaseAdapter {
    public static final int CLASS_INIT;
    public final p_2 glideRequests;
    public final String levelId;
    public final UnitItemListener itemListener;
    public final boolean isAssessment;

    static {
        CLASS_INIT = 0;
    }

    public LevelAdapter(f0_2 hostContext, UnitItemBinding unitItemBinding, p_2 glideRequests, String str, UnitItemListener unitItemListener, boolean isAssessment) {
        super(hostContext, unitItemBinding);
        this.glideRequests = glideRequests;
        this.levelId = str;
        this.itemListener = unitItemListener;
        this.isAssessment = isAssessment;
    }

    /**
     * Level ids "1", "2" and "3" map to the beginner, intermediate and advanced colors. Null or
     * any other id, such as "0" or "4", falls back to app_black.
     */
    public static int levelColorRes(String levelId) {
        if (levelId != null) {
            switch (levelId) {
                case "3":
                    return R.color.advanced;
                case "2":
                    return R.color.intermediate;
                case "1":
                    return R.color.beginner;
            }
        }
        return R.color.app_black;
    }
}
