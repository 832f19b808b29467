/*
 * Click listener that opens its unit item through the owning speaking and listening holder.
 */
package unitdetails;

import android.view.View;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;

public final class UnitItemClickListener implements View.OnClickListener {

    public final int kind;
    public final SpeakingListeningViewHolder owner;
    public final UnitDetailsItem item;

    public UnitItemClickListener(SpeakingListeningViewHolder speakingListeningViewHolder, UnitDetailsItem item2, int i) {
        this.kind = i;
        this.owner = speakingListeningViewHolder;
        this.item = item2;
    }

    public final void onClick(View view) {
        int i = this.kind;
        UnitDetailsItem unitDetailsItem = this.item;
        SpeakingListeningViewHolder speakingListeningViewHolder = this.owner;
        // Kind 0 and every other value take the same path, so kind has no effect on the outcome; a
        // change to one branch needs the same change in the other.
        switch (i) {
            case 0:
                speakingListeningViewHolder.openItem(unitDetailsItem);
                return;
            default:
                speakingListeningViewHolder.openItem(unitDetailsItem);
                return;
        }
    }
}
