package unitdetails;

import androidx.fragment.app.f0_2;

import com.bumptech.glide.p_2;

import app.databinding.SettingsRowBinding;
import app.unit.adapter.UnitActions;
import base.BaseAdapter;

/**
 * Holds what vocabulary card listeners read. Unlike the video adapter, it keeps no preview flag.
 */
public final class VocabularyCardAdapter extends BaseAdapter {

    public static final int VIEW_TYPE_VOCAB = 0;
    public final p_2 glide;
    public final String servingUrl;
    public final UnitActions actionHandler;
    public final String sourceTag;

    public VocabularyCardAdapter(f0_2 host, SettingsRowBinding binding,
                           p_2 glide, String serving_url,
                           UnitActions actionHandler, String sourceTag){
        super(host, binding);
        this.glide =glide;
        this.servingUrl = serving_url;
        this.actionHandler = actionHandler;
        this.sourceTag = sourceTag;
    }
}
