/*
 * Holds the views of one of several card-style layouts behind a common set of fields, with
 * layoutKind recording which constructor filled them. Each constructor maps its own layout's views
 * onto titleText, subtitle, body, card, footer and actionText, so the same field can mean a
 * different view for each kind. footer and actionText are typed as plain View so they can accept a
 * text view, an image view or a button. getRoot switches on layoutKind, and bind builds only the
 * kind-0 form from an existing view tree, throwing when any required child is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovio.kgarabic.R;

/**
 * Binding shared by three item layouts; {@link #layoutKind} tells which one was bound.
 */
public final class CardRowBinding implements ViewBinding {

    /**
     * Fixed per constructor: 0 from the first, 1 from the CardView-first constructor and 2 from
     * the second. getRoot relies on it.
     */
    public final int layoutKind;

    public final LinearLayout root;
    public final AppCompatTextView titleText;
    public final LinearLayout body;
    public final CardView card;
    public final AppCompatTextView subtitle;
    public final View footer;
    public final View actionText;

    /**
     * Kind 0, the form bind builds. Here footer is the close row layout and actionText its text
     * view, a different pairing from kind 2, where footer is an image view.
     */
    public CardRowBinding(LinearLayout root, CardView card, AppCompatTextView titleText, LinearLayout body, AppCompatTextView subtitle, AppCompatTextView actionText, LinearLayout footer) {
        this.layoutKind = 0;
        this.root = root;
        this.card = card;
        this.titleText = titleText;
        this.body = body;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.footer = footer;
    }

    @Override
    public final View getRoot() {
        // Kind 1 reports the card as its root even though its root field is also set. Kinds 0 and
        // 2 use root.
        switch (layoutKind) {
            case 1:
                return this.card;
            default:
                return this.root;
        }
    }

    /**
     * Kind 2: the source string becomes titleText, the translation becomes subtitle, and the image
     * view becomes footer.
     */
    public CardRowBinding(LinearLayout root, AppCompatTextView source_String, LinearLayout itemLayout, CardView card, AppCompatTextView translation, AppCompatImageView btnText, AppCompatTextView cardText) {
        this.layoutKind = 2;
        this.root = root;
        this.titleText = source_String;
        this.body = itemLayout;
        this.card = card;
        this.subtitle = translation;
        this.footer = btnText;
        this.actionText = cardText;
    }

    /**
     * Kind 1: the floating action button is stored as footer and the popup-menu image as
     * actionText, so code reading those fields must cast to the type it expects for this kind.
     */
    public CardRowBinding(CardView card, FloatingActionButton fab, AppCompatTextView mainTextView, LinearLayout root, AppCompatImageView popupMenu, LinearLayout itemLayout, AppCompatTextView textSub1) {
        this.layoutKind = 1;
        this.card = card;
        this.footer = fab;
        this.titleText = mainTextView;
        this.root = root;
        this.actionText = popupMenu;
        this.body = itemLayout;
        this.subtitle = textSub1;
    }

    /**
     * Binds the loading dialog: the loading card, and the message body with its title, text and
     * close row.
     */
    public static CardRowBinding bind(View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out with id still naming that view, and the
        // code after the block turns it into the exception. A complete set of lookups returns from
        // inside the block.
        missingId: {
            id = R.id.loadingCard;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) break missingId;
            id = R.id.titleTV;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.messageLayout;
            LinearLayout body = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (body == null) break missingId;
            id = R.id.error_message_tv;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;
            id = R.id.okayTV;
            AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) break missingId;
            id = R.id.okayLayout;
            LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) break missingId;
            // The cast requires rootView itself to be a LinearLayout. A different root type throws
            // ClassCastException instead of the missing-view exception.
            return new CardRowBinding((LinearLayout) rootView, card, titleText, body, subtitle, actionText, footer);
        }
        // Example: if loadingCard is found but titleTV is not, id is R.id.titleTV here and the
        // message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
