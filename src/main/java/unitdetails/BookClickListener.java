package unitdetails;

import android.view.View;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Book card (kind 0 start, 1 retake): a quiz card opens the quiz, a read or listen card opens the
 * book lesson in the web player, sized for the book's orientation.
 */
public final class BookClickListener implements View.OnClickListener {
    public final UnitDetailsItem item;
    public final UnitMediaAdapter owner;
    public final boolean isLandscape;
    public final int kind;

    public BookClickListener(UnitDetailsItem item, UnitMediaAdapter owner, boolean isLandscape, int kind) {
        this.item = item;
        this.owner = owner;
        this.isLandscape = isLandscape;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String previewUrl = item.getPreview_url();
        if (previewUrl == null) {
            return;
        }
        String cardType = item.getCard_type() != null ? item.getCard_type().toLowerCase(Locale.ROOT) : "";
        if (Intrinsics.areEqual(cardType, "book_quiz") || Intrinsics.areEqual(cardType, "quiz")) {
            owner.actionHandler.openListening(previewUrl, item, owner.sourceTag);
        } else {
            String bookId = item.getBook_id() != null ? item.getBook_id() : "";
            owner.actionHandler.openLevelExam(bookId, previewUrl, cardType, isLandscape, Intrinsics.areEqual(item.is_open_library(), "1"), item, owner.sourceTag);
        }
    }
}
