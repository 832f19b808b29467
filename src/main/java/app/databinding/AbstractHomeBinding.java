/*
 * Groups the home screen views: a challenge card and a level-progress block, each held as a nested
 * binding for an included layout, plus two lists and the student's name text. A subclass resolves
 * them all, and the constructor stores them unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractHomeBinding extends ViewDataBinding {

    public final CardRowBinding challengeCard;
    public final LevelProgressBinding progressState;
    public final RecyclerView recyclerView;
    public final RecyclerView statisticsRecycler;
    public final AppCompatTextView studentFullNameText;

    public AbstractHomeBinding(Object _bindingComponent, View _root, CardRowBinding challengeCard,
                               LevelProgressBinding progressState, RecyclerView recyclerView,
                               RecyclerView statisticsRecycler, AppCompatTextView studentFullNameText) {
        // A local field count of 0 registers no observable fields for change tracking.
        super(_bindingComponent, _root, 0);
        this.challengeCard = challengeCard;
        this.progressState = progressState;
        this.recyclerView = recyclerView;
        this.statisticsRecycler = statisticsRecycler;
        this.studentFullNameText = studentFullNameText;
    }

}
