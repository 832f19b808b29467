/*
 * Click handler that routes a tapped dashboard unit to one of two calls on the dashboard fragment.
 * It treats the unit as a UnitDetailsItem and the tab's navigation target as a DashboardFragment,
 * and does nothing when the unit has no preview URL. Quiz and book-quiz tasks go to openListening;
 * every other task type goes to openLevelExam, with defaults filled in for missing fields. Both
 * routes pass the same next-lesson tracking value.
 */
package app.dashboard;

import android.view.View;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.istartarabic.vvm.dashboard.DashboardFragment;

import java.util.Locale;

import analytics.TrackingScreen;
import dashboard.DashboardItem;
import kotlin.jvm.internal.Intrinsics;

public final class UnitClickListener implements View.OnClickListener {
    public final DashboardItem unit;
    public final DashboardTabFragment fragment;
    public final boolean fromDashboard;

    public UnitClickListener(DashboardItem unit, DashboardTabFragment lessonFragment, boolean fromDashboard) {
        this.unit = unit;
        this.fragment = lessonFragment;
        this.fromDashboard = fromDashboard;
    }

    @Override
    public final void onClick(View v) {
        
        boolean fromDashboard = UnitClickListener.this.fromDashboard;
            DashboardTabFragment fragment = UnitClickListener.this.fragment;
            // The cast throws ClassCastException if the stored unit is some other kind of
            // DashboardItem.
            UnitDetailsItem unit = (UnitDetailsItem) UnitClickListener.this.unit;
            String previewUrl = unit.getPreview_url();
            if (previewUrl != null) {
                String task_type = unit.getTask_type();
                // Locale.ROOT keeps case mapping the same on every device locale, so "BOOK_QUIZ"
                // always matches; Intrinsics.areEqual treats a null type as unequal instead of
                // throwing.
                String lowerCase = task_type != null ? task_type.toLowerCase(Locale.ROOT) : null;
                if (Intrinsics.areEqual(lowerCase, "book_quiz")) {
                    ((DashboardFragment) fragment.dashboard).openListening(previewUrl, unit, TrackingScreen.Dashboard_NEXT_LESSON.getValue());
                }
                else {
                    String task_type2 = unit.getTask_type();
                    String taskTypeLower = null;
                    if (task_type2 != null) {
                        taskTypeLower = task_type2.toLowerCase(Locale.ROOT);
                    }
                    if (Intrinsics.areEqual(taskTypeLower, "quiz")) {
                        ((DashboardFragment) fragment.dashboard).openListening(previewUrl, unit, TrackingScreen.Dashboard_NEXT_LESSON.getValue());
                    }
                    else {
                        // A missing book id becomes an empty string and a missing task type an
                        // empty lowercase type, so openLevelExam receives no nulls for these.
                        final String bookIdValue = unit.getBook_id();
                        String bookId;
                        if ((bookId = bookIdValue) == null) {
                            bookId = "";
                        }
                        String lowerCase2;
                        final String task_type3 = unit.getTask_type();
                        if (task_type3 != null) {
                            lowerCase2 = task_type3.toLowerCase(Locale.ROOT);
                        }
                        else {
                            lowerCase2 = "";
                        }
                        // Only the exact string "1" sets the open-library flag; null is replaced
                        // with "0", so it and every other value pass false.
                        final String is_open_library = unit.is_open_library();
                        String openLibrary;
                        if ((openLibrary = is_open_library) == null) {
                            openLibrary = "0";
                        }
                        ((DashboardFragment) fragment.dashboard).openLevelExam(bookId, previewUrl, lowerCase2, fromDashboard, Intrinsics.areEqual(openLibrary, "1"), unit, TrackingScreen.Dashboard_NEXT_LESSON.getValue());
                    }
                }
            }
    }
}
