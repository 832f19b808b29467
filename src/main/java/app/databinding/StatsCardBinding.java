/*
 * Inflates the stats card layout and collects its views by id into final fields, with the card
 * itself as the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.ralvovio.kgarabic.R;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class StatsCardBinding implements ViewBinding {
    public final CardView cardAccent;
    public final CardView cardRoot;
    public final AppCompatImageView icon;
    public final AppCompatTextView titleText;
    public final LinearLayout container;
    public final AppCompatTextView valueText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView footerText;

    public StatsCardBinding(final CardView cardRoot, final CardView cardAccent, final AppCompatImageView icon, final AppCompatTextView titleText, final LinearLayout container, final AppCompatTextView valueText, final AppCompatTextView labelText, final AppCompatTextView detailText, final AppCompatTextView footerText) {
        this.cardRoot = cardRoot;
        this.cardAccent = cardAccent;
        this.icon = icon;
        this.titleText = titleText;
        this.container = container;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        // cardRoot is the inflated view, which is attached to parent only when inflate was asked
        // to do so.
        return cardRoot;
    }

    public static StatsCardBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the card rather than the
        // parent, which the CardView cast below needs; the card is then added by hand when
        // requested, so parent must be non-null in that case.
        final View root = inflater.inflate(R.layout.stats_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById infers each view type from the constructor parameter, so a view of another
        // type fails with a ClassCastException here, and a missing id leaves its field null.
        return new StatsCardBinding((CardView) root, root.findViewById(R.id.cardAccent), root.findViewById(R.id.contentImageView),
                root.findViewById(R.id.dateNumberTV), root.findViewById(R.id.lockedLayout), root.findViewById(R.id.notificationBodyTV),
                root.findViewById(R.id.notificationTitleTV), root.findViewById(R.id.notificationTypeTV), root.findViewById(R.id.timeNumberTV));
    }
}
