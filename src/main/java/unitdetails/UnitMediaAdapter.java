package unitdetails;

import androidx.fragment.app.f0_2;

import com.bumptech.glide.p_2;

import app.databinding.BookItemBinding;
import app.unit.adapter.UnitActions;
import base.BaseAdapter;

/**
 * Holds what its view holders and click listeners read. VIEW_TYPE_UNIT is the only view type
 * declared here.
 */
public final class UnitMediaAdapter extends BaseAdapter {

    public static final int VIEW_TYPE_UNIT = 0;
    public final p_2 glide;
    public final String servingUrl;
    public final UnitActions actionHandler;
    public final boolean showPreview;
    public final String sourceTag;

    public UnitMediaAdapter(f0_2 fragment, BookItemBinding binding,
                      p_2 glide, String serving_url,
                      UnitActions actionHandler, boolean show_preview, String sourceTag) {
        super(fragment, binding);
        this.glide = glide;
        this.servingUrl = serving_url;
        this.actionHandler = actionHandler;
        this.showPreview = show_preview;
        this.sourceTag = sourceTag;
    }
}
