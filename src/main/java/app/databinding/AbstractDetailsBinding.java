/*
 * Holds typed references to the views of a details screen, so callers can reach each widget
 * without looking it up by id. The constructor receives every view already resolved and stores it
 * in a final field; nothing is inflated or looked up here. The class is abstract, so a concrete
 * subclass must supply the views and the binding methods that ViewDataBinding leaves abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractDetailsBinding extends ViewDataBinding {

    public final AppCompatTextView timeText;
    public final AppCompatTextView footerLabel1;
    public final AppCompatTextView footerLabel2;
    public final AppCompatTextView footerLabel3;
    public final LinearLayout infoLayout;
    public final AppCompatImageView avatarImage;
    public final RecyclerView listView;
    public final AppCompatTextView levelText;
    public final RecyclerView historyList;
    public final ProgressBar progressBar;
    public final AppCompatTextView rankText;
    public final AppCompatTextView scoreText;
    /**
     * statusBinding is a nested ToolbarBinding for an included layout rather than a single view,
     * so the views inside that include are reached through its own fields.
     */
    public final ToolbarBinding statusBinding;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText1;
    public final AppCompatTextView valueText2;
    public final AppCompatTextView valueText3;

    public AbstractDetailsBinding(Object _bindingComponent, View _root, AppCompatTextView titleText,
                                  AppCompatTextView subtitleText, LinearLayout infoLayout, AppCompatTextView timeText,
                                  ToolbarBinding statusBinding, AppCompatTextView scoreText,
                                  AppCompatTextView rankText, AppCompatTextView levelText,
                                  AppCompatImageView avatarImage, ProgressBar progressBar,
                                  AppCompatTextView valueText1, AppCompatTextView valueText2, AppCompatTextView valueText3, RecyclerView listView, RecyclerView historyList, AppCompatTextView footerLabel1, AppCompatTextView footerLabel2, AppCompatTextView footerLabel3) {
        // Passing 0 as the local field count means no observable fields are registered, so
        // onFieldChange never has a field to report.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.timeText = timeText;
        this.statusBinding = statusBinding;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.levelText = levelText;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;

        // listView and historyList are two separate RecyclerViews, and each shows nothing until
        // the caller gives it an adapter.
        this.listView = listView;
        this.historyList = historyList;

        this.footerLabel1 = footerLabel1;
        this.footerLabel2 = footerLabel2;
        this.footerLabel3 = footerLabel3;
    }

}
