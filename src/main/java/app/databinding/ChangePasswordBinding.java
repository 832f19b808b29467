/*
 * Holds the views of the change-password form: three password inputs, each with its
 * TextInputLayout wrapper, an error text and an update button. Subclasses look the views up and
 * pass them to the constructor, which stores them in final fields, so each reference is fixed for
 * the binding's life.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ChangePasswordBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextInputEditText confirmPasswordET;

  @NonNull
  public final TextInputLayout confirmPasswordInputLayout;

  @NonNull
  public final AppCompatTextView errorMessageTV;

  @NonNull
  public final TextInputEditText newPasswordET;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final TextInputEditText oldPasswordET;

  @NonNull
  public final TextInputLayout oldPasswordInputLayout;

  @NonNull
  public final AppCompatButton updateBtn;

  public ChangePasswordBinding(Object _bindingComponent, View _root,
      TextInputEditText confirmPasswordET, TextInputLayout confirmPasswordInputLayout,
      AppCompatTextView errorMessageTV, TextInputEditText newPasswordET,
      TextInputLayout newPasswordInputLayout, TextInputEditText oldPasswordET,
      TextInputLayout oldPasswordInputLayout, AppCompatButton updateBtn) {
    // The final 0 tells ViewDataBinding there are no observable local fields to track, which fits
    // the implementation's onFieldChange always returning false.
    super(_bindingComponent, _root, 0);
    this.confirmPasswordET = confirmPasswordET;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.errorMessageTV = errorMessageTV;
    this.newPasswordET = newPasswordET;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.oldPasswordET = oldPasswordET;
    this.oldPasswordInputLayout = oldPasswordInputLayout;
    this.updateBtn = updateBtn;
  }

}
