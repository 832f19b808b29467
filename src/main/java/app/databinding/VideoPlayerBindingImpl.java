/*
 * Builds the video screen binding from an eight-slot array: it wraps the player view in a
 * PlayerBinding when present, clears tags on the frame layouts, runs ToolbarBinding.bind on an
 * included toolbar if one is there, and checks that an included no-internet layout holds its icon
 * and title. Each successful path tags the root and calls invalidateAll; a no-internet layout
 * lacking a required child throws NullPointerException instead.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralvovio.kgarabic.R;

import playback.PlayerBinding;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.StudentViewModel;

public final class VideoPlayerBindingImpl extends VideoPlayerBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.player, 3);
    sViewsWithIds.put(R.id.backBtn, 6);
    sViewsWithIds.put(R.id.videoFullTitleTV, 7);
  }

  public VideoPlayerBindingImpl(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
  }

  private VideoPlayerBindingImpl(View root, Object[] bindings) {
    super(null, root
        , (LinearLayout) bindings[6]
        , bindings[3] != null
            ? new PlayerBinding((PlayerView) bindings[3], (PlayerView) bindings[3], 1)
            : null
        , (AppCompatTextView) bindings[7]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    ((FrameLayout) bindings[1]).setTag(null);
    Object toolbar = bindings[4];
    if (toolbar != null) {
      ToolbarBinding.bind((View) toolbar);
    }
    ((FrameLayout) bindings[2]).setTag(null);
    Object noInternet = bindings[5];
    if (noInternet != null) {
      // the no-internet layout must contain its icon and title
      View noInternetView = (View) noInternet;
      // The cast throws ClassCastException if the included view is not a RelativeLayout.
      RelativeLayout noInternetLayout = (RelativeLayout) noInternetView;
      // id tracks the child being looked for: a missing icon leaves it at noInternetIcon, a
      // missing title alone moves it to noInternetTitle, and that resource name goes into the
      // error message.
      int id = R.id.noInternetIcon;
      if ((AppCompatImageView) ViewBindings.findChildViewById(noInternetView, R.id.noInternetIcon) != null) {
        id = R.id.noInternetTitle;
        if ((AppCompatTextView) ViewBindings.findChildViewById(noInternetView, R.id.noInternetTitle) != null) {
          root.setTag(R.id.dataBinding, this);
          invalidateAll();
          // Returning here skips the tagging and invalidation below, which already ran on this
          // path.
          return;
        }
      }
      String resourceName = noInternetView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // Reached only when there is no no-internet layout.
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
    StudentViewModel studentViewModel = (StudentViewModel) viewModel;
    return true;
  }

}
