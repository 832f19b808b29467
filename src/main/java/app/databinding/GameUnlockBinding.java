/*
 * Binds the game unlock card to a FabButtonBarBinding base: mapBindings fills a seven-slot array
 * from the id table, and the private constructor passes the close button, coin count text, game
 * image and unlock button to the base in that order, then tags the root and marks everything
 * dirty. The lock-guarded dirtyFlags follow one cycle: invalidateAll stores 2 and requests a
 * rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gamelist.GamesViewModel;

public final class GameUnlockBinding extends FabButtonBarBinding  {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set, and the invalidateAll() call in the constructor replaces that with 2.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.gameImageView, 1);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.gameTitleTV, 2);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.unlock_btn, 3);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.cointImg, 4);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.coinsNumberTV, 5);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.closeBtn, 6);
  }

  public GameUnlockBinding(View root) {
    // 7 slots: the root card in slot 0 and the six ids from the static block.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
  }

  private GameUnlockBinding(View root, Object[] bindings) {
    super(null, root
        , (FloatingActionButton) bindings[6]
        , (AppCompatTextView) bindings[5]
        , (AppCompatImageView) bindings[1]
        , (AppCompatButton) bindings[3]
        );
    // Views the base binding does not keep are still type-checked
    AppCompatImageView coinImage = (AppCompatImageView) bindings[4];
    AppCompatTextView gameTitle = (AppCompatTextView) bindings[2];
    ((CardView) bindings[0]).setTag(null);
    // The root is tagged with this binding under the dataBinding key, so looking the binding up
    // from the view returns this instance.
    root.setTag(com.ralvovio.kgarabic.R.id.dataBinding, this);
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
    // A non-null value that is not a GamesViewModel throws ClassCastException; otherwise true is
    // returned for every variableId.
    GamesViewModel gamesViewModel = (GamesViewModel) viewModel;
    return true;
  }

}
