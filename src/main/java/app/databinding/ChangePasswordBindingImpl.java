/*
 * Builds the change-password binding from an inflated root: mapBindings fills a ten-slot array
 * using the id-to-slot table from the static block, and the private constructor hands the typed
 * views to the base class, then tags the root and marks everything dirty. Dirty state is one long
 * guarded by the instance lock; invalidateAll sets it and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reads it. No expressions are bound, so executeBindings only
 * resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.settings.StudentProfileViewModel;

public final class ChangePasswordBindingImpl extends ChangePasswordBinding  {

  /**
   * Maps each view id to its slot in the bindings array; slot 0 holds the root scroll view and has
   * no entry here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set, and the invalidateAll() call in the constructor replaces that with 2.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.changePasswordHint, 1);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.error_message_tv, 2);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.oldPasswordInputLayout, 3);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.oldPasswordET, 4);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.newPasswordInputLayout, 5);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.newPasswordET, 6);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.confirmPasswordInputLayout, 7);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.confirmPasswordET, 8);
    sViewsWithIds.put(com.ralvovio.kgarabic.R.id.update_btn, 9);
  }

  public ChangePasswordBindingImpl(View root) {
    // 10 is the slot count: the root in slot 0 plus the nine ids mapped in the static block.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
  }

  private ChangePasswordBindingImpl(View root, Object[] bindings) {
    super(null, root
        , (TextInputEditText) bindings[8]
        , (TextInputLayout) bindings[7]
        , (AppCompatTextView) bindings[2]
        , (TextInputEditText) bindings[6]
        , (TextInputLayout) bindings[5]
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[3]
        , (AppCompatButton) bindings[9]
        );
    // the hint view is not kept by the base binding but is still type-checked
    AppCompatTextView changePasswordHint = (AppCompatTextView) bindings[1];
    ((NestedScrollView) bindings[0]).setTag(null);
    // Tagging the root with this binding under the dataBinding key lets later lookups on the same
    // view return this instance.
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
    // A non-null value that is not a StudentProfileViewModel throws ClassCastException; otherwise
    // true is returned for every variableId.
    StudentProfileViewModel studentProfileViewModel = (StudentProfileViewModel) viewModel;
    return true;
  }

}
