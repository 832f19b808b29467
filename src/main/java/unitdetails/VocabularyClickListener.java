/*
 * Click listener for a vocabulary card. When the item has a vocabulary preview URL, it passes that
 * URL, the item and the adapter's source tag to the action handler's openMauther; a null URL does
 * nothing.
 */
package unitdetails;

import android.view.View;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;

public final class VocabularyClickListener implements View.OnClickListener {

    public final int kind;
    public final UnitDetailsItem item;
    public final VocabularyCardAdapter owner;

    public VocabularyClickListener(UnitDetailsItem item2, VocabularyCardAdapter vocabularyCardAdapter, int i) {
        this.kind = i;
        this.item = item2;
        this.owner = vocabularyCardAdapter;
    }

    public final void onClick(View view) {
        int i = this.kind;
        VocabularyCardAdapter vocabularyCardAdapter = this.owner;
        UnitDetailsItem unitDetailsItem = this.item;
        // Kind 0 and every other value run the same code, so kind does not change what a click
        // does; edit both branches together.
        switch (i) {
            case 0:
                String vocabulary_preview_url = unitDetailsItem.getVocabulary_preview_url();
                if (vocabulary_preview_url != null) {
                    vocabularyCardAdapter.actionHandler.openMauther(vocabulary_preview_url, unitDetailsItem, vocabularyCardAdapter.sourceTag);
                    return;
                }
                return;
            default:
                String vocabulary_preview_url2 = unitDetailsItem.getVocabulary_preview_url();
                if (vocabulary_preview_url2 != null) {
                    vocabularyCardAdapter.actionHandler.openMauther(vocabulary_preview_url2, unitDetailsItem, vocabularyCardAdapter.sourceTag);
                    return;
                }
                return;
        }
    }
}
