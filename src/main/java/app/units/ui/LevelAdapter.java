/*
 * Binds one unit row: bindTo fills the row's views from a UnitItem, loads its image with Glide
 * using a token header, and wires the favourite and card clicks to listeners. levelColorRes maps a
 * level id string to a colour resource. The adapter keeps the Glide RequestManager, level id,
 * click listener and assessment flag given at construction.
 */
package app.units.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.ralvovio.istartarabic.data.models.units.UnitItem;
import com.ralvovio.kgarabic.R;

import java.util.HashMap;

import kotlin.jvm.internal.Ref;

import app.base.BaseAdapter;
import app.databinding.UnitItemBinding;
import app.unit.UnitItemListener;

public final class LevelAdapter extends BaseAdapter<UnitItemBinding> {
    public static final int CLASS_INIT;
    public final RequestManager glideRequests;
    public final String levelId;
    public final UnitItemListener itemListener;
    public final boolean isAssessment;

    static {
        CLASS_INIT = 0;
    }

    public LevelAdapter(FragmentActivity hostContext, UnitItemBinding unitItemBinding, RequestManager glideRequests, String str, UnitItemListener unitItemListener, boolean isAssessment) {
        super(hostContext, unitItemBinding);
        this.glideRequests = glideRequests;
        this.levelId = str;
        this.itemListener = unitItemListener;
        this.isAssessment = isAssessment;
    }

    /**
     * Only "1", "2" and "3" map to the beginner, intermediate and advanced colours. Null or any
     * other string, such as "4" or " 1", gives R.color.app_black.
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

    /**
     * Shows the unit: title, coins, progress, image (with the token header), the lock when the unit
     * is disabled and, where favourites are shown, the saved mark; a change made in this list
     * (updatedList) wins over the server's flag.
     */
    public final void bindTo(UnitItem item, String serving_url, String token, HashMap<Integer, UnitItem> updatedList, int absoluteAdapterPosition) {
        // An entry in updatedList for this position replaces item. If that entry or item is null,
        // the method returns before touching any view, so the row keeps whatever it showed before.
        UnitItem unit = updatedList.containsKey(absoluteAdapterPosition) ? updatedList.get(absoluteAdapterPosition) : item;
        if (unit == null) {
            return;
        }
        binding.unitTitleTextView.setText(unit.getCategory_name());
        binding.coinsTextView.setText(unit.getCoins() == null ? "0" : unit.getCoins());
        String progress = unit.getProgress() == null ? "0" : unit.getProgress();
        binding.progressPercTextView.setText(progress + "%");
        // The bar gets a value only when progress is all digits: "45" sets 45, while "45.5" shows
        // "45.5%" as text but leaves the bar at 0.
        binding.unitProgressBar.setProgress(progress.matches("\\d+") ? Integer.parseInt(progress) : 0);
        binding.lockLayout.setVisibility("1".equals(unit.getUnit_is_disable()) ? View.VISIBLE : View.GONE);

        String image = unit.getMobile_image_file() != null ? unit.getMobile_image_file() : unit.getImage_file();
        if (image != null && !image.isEmpty()) {
            glideRequests.load(new GlideUrl(serving_url + image + "&type=student",
                    new LazyHeaders.Builder().addHeader("token", token).build())).centerCrop().into(binding.unitImageView);
        } else {
            // Clearing cancels any Glide load still pending for this view, which could otherwise
            // land after the placeholder is set.
            glideRequests.clear(binding.unitImageView);
            binding.unitImageView.setImageResource(R.drawable.placeholder_units);
        }

        Ref.BooleanRef isSaved = new Ref.BooleanRef();
        // Only the exact string "1" counts as saved. The BooleanRef goes to FavoriteClickListener
        // with the position and unit, so later clicks work on this same flag object.
        isSaved.element = "1".equals(unit.is_sved_for_later());
        binding.unfavoritesImageView.setVisibility(isAssessment ? View.VISIBLE : View.GONE);
        binding.unfavoritesImageView.setSelected(isSaved.element);
        binding.unfavoritesImageView.setOnClickListener(new FavoriteClickListener(isSaved, this, absoluteAdapterPosition, unit));
        binding.unitCard.setOnClickListener(v -> itemListener.onUnitClicked(unit));
    }
}
