/*
 * Builds the welcome list binding from a five-slot array filled by mapBindings, wrapping the empty
 * layout in a ToolbarBinding only if it was found and passing the list, swipe layout and hint to
 * the base, then tagging the root and marking it dirty. dirtyFlags is guarded by the instance
 * lock: invalidateAll stores 2 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it for non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notification.NotificationsViewModel;

import com.ralvovio.kgarabic.R;

public final class WelcomeListBindingImpl extends WelcomeListBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.empty_layout, 2);
    sViewsWithIds.put(R.id.welcomeHint, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  public WelcomeListBindingImpl(View root) {
    // 5 slots: the swipe layout at 0, a frame layout at 1, then the three ids from the static
    // block at 2 to 4.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private WelcomeListBindingImpl(View root, Object[] bindings) {
    super(null, root
        // the empty layout is bound only when it is present
        , bindings[2] != null
            ? new ToolbarBinding((LinearLayout) bindings[2], (LinearLayout) bindings[2], 3)
            : null
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[0]
        , (AppCompatTextView) bindings[3]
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
    // Any non-null value other than a NotificationsViewModel throws ClassCastException; true is
    // returned for every variableId.
    NotificationsViewModel notificationsViewModel = (NotificationsViewModel) viewModel;
    return true;
  }

}
