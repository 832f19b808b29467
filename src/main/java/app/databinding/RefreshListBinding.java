/*
 * Binds a swipe-to-refresh RecyclerView screen with empty and no-internet includes onto
 * AbstractRefreshListBinding's fields, taking a SaveForLaterViewModel as its variable. Nothing
 * from that view model is bound, so executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.favorites.SaveForLaterViewModel;

import com.ralvovio.kgarabic.R;

public final class RefreshListBinding extends AbstractRefreshListBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        ((SparseIntArray)(sViewsWithIds = new SparseIntArray())).put(R.id.empty_layout, 2);
        RefreshListBinding.sViewsWithIds.put(R.id.no_internet, 3);
        RefreshListBinding.sViewsWithIds.put(R.id.successLayout, 4);
        RefreshListBinding.sViewsWithIds.put(R.id.titleHint, 5);
        RefreshListBinding.sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public long dirtyFlags;

    public RefreshListBinding(final View view) {
        // Seven slots: the root SwipeRefreshLayout at 0, a FrameLayout at 1 from the layout's
        // tags, and ids at 2 to 6.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private RefreshListBinding(final View view, final Object[] objects) {
        // Each include is wrapped only when found, otherwise null is passed; the empty-state view
        // fills both LinearLayout arguments.
        super(null, view, objects[2] != null ? new ToolbarBinding((LinearLayout) objects[2], (LinearLayout) objects[2], 6) : null, objects[3] != null ? ToolbarBinding.bind((View) objects[3]) : null, (RecyclerView) objects[6], (SwipeRefreshLayout) objects[0]);
        this.dirtyFlags = -1L;
        ((FrameLayout)objects[1]).setTag((Object)null);
        // swipeRefresh holds slot 0, so this clears the root's mapping tag after the parent
        // constructor has stored it.
        this.swipeRefresh.setTag((Object)null);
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
            // This replaces the constructor's -1 with 2, so a rebind stays pending until
            // executeBindings resets the flags to 0.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object viewModelHolder) {
        final SaveForLaterViewModel saveForLaterViewModel = (SaveForLaterViewModel)viewModelHolder;
        return true;
    }
}
