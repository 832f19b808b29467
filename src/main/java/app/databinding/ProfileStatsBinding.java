/*
 * Binds a profile statistics screen by handing the views that mapBindings finds to
 * AbstractDetailsBinding's constructor: progress level labels, login info, completed-task counts,
 * homework completion figures, a history empty-state include and two RecyclerViews. Only the view
 * tree is wired up here. executeBindings only clears dirtyFlags, and setVariable accepts a
 * ReportsViewModel without keeping it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.kgarabic.R;

import app.dashboard.ui.ReportsViewModel;

public final class ProfileStatsBinding extends AbstractDetailsBinding {

    /**
     * Keys are layout ids and values are slots in the 31-entry array; slots 0, 1 and 3 are not
     * listed because they come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        ((SparseIntArray)(sViewsWithIds = new SparseIntArray())).put(R.id.history_empty_layout, 2);
        ProfileStatsBinding.sViewsWithIds.put(R.id.backgroundLayout, 4);
        ProfileStatsBinding.sViewsWithIds.put(R.id.unitCoverImage, 5);
        ProfileStatsBinding.sViewsWithIds.put(R.id.titleTV, 6);
        ProfileStatsBinding.sViewsWithIds.put(R.id.datePickerLayout, 7);
        ProfileStatsBinding.sViewsWithIds.put(R.id.dateValue_tv, 8);
        ProfileStatsBinding.sViewsWithIds.put(R.id.avatarCardView, 9);
        ProfileStatsBinding.sViewsWithIds.put(R.id.profileImageView, 10);
        ProfileStatsBinding.sViewsWithIds.put(R.id.accountSettingLayout, 11);
        ProfileStatsBinding.sViewsWithIds.put(R.id.student_fullname_tv, 12);
        ProfileStatsBinding.sViewsWithIds.put(R.id.level_layout, 13);
        ProfileStatsBinding.sViewsWithIds.put(R.id.progressLevelIdTV, 14);
        ProfileStatsBinding.sViewsWithIds.put(R.id.progressSublevelIdTV, 15);
        ProfileStatsBinding.sViewsWithIds.put(R.id.loginInfo_layout, 16);
        ProfileStatsBinding.sViewsWithIds.put(R.id.lastLoginLabelTV, 17);
        ProfileStatsBinding.sViewsWithIds.put(R.id.lastLoginTV, 18);
        ProfileStatsBinding.sViewsWithIds.put(R.id.layout1, 19);
        ProfileStatsBinding.sViewsWithIds.put(R.id.totalTasksCompletedTV, 20);
        ProfileStatsBinding.sViewsWithIds.put(R.id.layout2, 21);
        ProfileStatsBinding.sViewsWithIds.put(R.id.quizzesCompletedTV, 22);
        ProfileStatsBinding.sViewsWithIds.put(R.id.layout3, 23);
        ProfileStatsBinding.sViewsWithIds.put(R.id.unitsCompletedTV, 24);
        ProfileStatsBinding.sViewsWithIds.put(R.id.statisticsRecyclerView, 25);
        ProfileStatsBinding.sViewsWithIds.put(R.id.progressBarHomeworks, 26);
        ProfileStatsBinding.sViewsWithIds.put(R.id.completePercentageTV, 27);
        ProfileStatsBinding.sViewsWithIds.put(R.id.completedAssignmentsTV, 28);
        ProfileStatsBinding.sViewsWithIds.put(R.id.incompletedAssignmentsTV, 29);
        ProfileStatsBinding.sViewsWithIds.put(R.id.recyclerView, 30);
    }

    public long dirtyFlags;

    public ProfileStatsBinding(final View view) {
        // 31 covers slots 0 to 30, the highest index in sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 31, null, sViewsWithIds));
    }

    private ProfileStatsBinding(final View view, final Object[] objects) {
        // Arguments go by position into a long run of same-typed text views, so each index must
        // match the id mapped to it above; slot 27, completePercentageTV, goes first. The history
        // include at slot 2 is wrapped only when present, otherwise null is passed.
        super(null, view, (AppCompatTextView) objects[27], (AppCompatTextView) objects[28], (LinearLayout) objects[7], (AppCompatTextView) objects[8], objects[2] != null ? new ToolbarBinding((LinearLayout) objects[2], (LinearLayout) objects[2], 2) : null, (AppCompatTextView) objects[29], (AppCompatTextView) objects[17], (AppCompatTextView) objects[18], (AppCompatImageView) objects[10], (ProgressBar) objects[26], (AppCompatTextView) objects[14], (AppCompatTextView) objects[15], (AppCompatTextView) objects[22], (RecyclerView) objects[30], (RecyclerView) objects[25], (AppCompatTextView) objects[12], (AppCompatTextView) objects[20], (AppCompatTextView) objects[24]);
        this.dirtyFlags = -1L;
        ((FrameLayout)objects[0]).setTag((Object)null);
        // Slot 3 is handed to ToolbarBinding.bindWithPadding when present; the value it returns is
        // not stored on this binding.
        final View view2 = (View)objects[3];
        if (view2 != null) {
            ToolbarBinding.bindWithPadding(view2);
        }
        ((LinearLayout)objects[1]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 marks a full rebind; because nothing is bound, the pass that follows only clears
            // it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No local fields are observed, so nothing can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object viewModelHolder) {
        final ReportsViewModel reportsViewModel = (ReportsViewModel)viewModelHolder;
        return true;
    }
}
