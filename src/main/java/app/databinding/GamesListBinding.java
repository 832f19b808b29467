/*
 * Binds a games list screen with a coin counter, a pull-to-refresh list, and empty and no-internet
 * includes, using AbstractRefreshTitleBinding's fields. No view-model value reaches any view:
 * executeBindings only clears the dirty flags, and setVariable accepts a GamesViewModel without
 * storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvovio.kgarabic.R;

import gamelist.GamesViewModel;

public final class GamesListBinding extends AbstractRefreshTitleBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.empty_layout, 2);
        GamesListBinding.sViewsWithIds.put(R.id.no_internet, 3);
        GamesListBinding.sViewsWithIds.put(R.id.successLayout, 4);
        GamesListBinding.sViewsWithIds.put(R.id.titleHint, 5);
        GamesListBinding.sViewsWithIds.put(R.id.coinsTV, 6);
        GamesListBinding.sViewsWithIds.put(R.id.games_hint, 7);
        GamesListBinding.sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public GamesListBinding(final View view) {
        // Nine slots: the SwipeRefreshLayout root at 0, a FrameLayout at 1 taken from the layout's
        // tags, and ids at 2 to 8 from sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private GamesListBinding(final View view, final Object[] objects) {
        // Each include is wrapped only when its view was found, so a layout without it passes
        // null; the empty-state view fills both LinearLayout arguments.
        super(null, view, (AppCompatTextView) objects[6], objects[2] != null ? new ToolbarBinding((LinearLayout) objects[2], (LinearLayout) objects[2], 1) : null, objects[3] != null ? ToolbarBinding.bind((View) objects[3]) : null, (RecyclerView) objects[8], (SwipeRefreshLayout) objects[0]);
        this.dirtyFlags = -1L;
        ((FrameLayout)objects[1]).setTag((Object)null);
        this.swipeRefresh.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        // dirtyFlags goes from -1 to 2 here, so hasPendingBindings reports true until the first
        // executeBindings clears it.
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No local fields are observed, so no change can mark this binding dirty.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object viewModelHolder) {
        final GamesViewModel gamesViewModel = (GamesViewModel)viewModelHolder;
        return true;
    }
}
