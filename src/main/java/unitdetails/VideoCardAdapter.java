package unitdetails;

import androidx.fragment.app.f0_2;

import com.bumptech.glide.p_2;

import app.databinding.ArticleRowBinding;
import app.unit.adapter.UnitActions;
import base.BaseAdapter;

/**
 * Holds what video card listeners read: the action handler, serving URL, preview flag and source
 * tag. VIEW_TYPE_VIDEO is its one declared view type.
 */
public final class VideoCardAdapter extends BaseAdapter {

    public static final int VIEW_TYPE_VIDEO = 0;
    public final p_2 glide;
    public final String servingUrl;
    public final UnitActions actionHandler;
    public final boolean showPreview;
    public final String sourceTag;

    public VideoCardAdapter(f0_2 host, ArticleRowBinding binding,
                            p_2 glide, String serving_url,
                            UnitActions actionHandler, boolean show_preview, String sourceTag){
        super(host, binding);
        this.glide = glide;
        this.servingUrl = serving_url;
        this.actionHandler = actionHandler;
        this.showPreview = show_preview;
        this.sourceTag = sourceTag;
    }
}
