/*
 * Builds the refreshable list binding from a four-slot array filled by mapBindings, wrapping the
 * empty layout in a ToolbarBinding only if it was found, then tags the root and marks it dirty.
 * The lock-guarded dirtyFlags follow one cycle: invalidateAll stores 2 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it for non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.HomeWorksViewModel;

import com.ralvovio.kgarabic.R;

public final class ListRefreshBindingImpl extends ListRefreshBinding  {

  /**
   * Slots 0 and 1, the swipe layout and the frame layout read in the constructor, have no entry
   * here; only slots 2 and 3 are looked up by id.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.empty_layout, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  public ListRefreshBindingImpl(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
  }

  private ListRefreshBindingImpl(View root, Object[] bindings) {
    super(null, root
        // the empty layout is bound only when it is present
        , bindings[2] != null
            ? new ToolbarBinding((LinearLayout) bindings[2], (LinearLayout) bindings[2], 0)
            : null
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[0]
        );
    ((FrameLayout) bindings[1]).setTag(null);
    // This clears the plain tag on the swipe layout; the keyed dataBinding tag set on the root
    // next is a separate slot.
    swipeRefresh.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }

  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object viewModel) {
    // Throws ClassCastException for a non-null view model other than HomeWorksViewModel, and always
    // returns true.
    HomeWorksViewModel assignmentsViewModel = (HomeWorksViewModel) viewModel;
    return true;
  }

}
