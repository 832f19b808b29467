/*
 * Abstract data-binding base for a two-field form. It exposes two text inputs, two labels and a
 * submit button, plus a LoginViewModel slot that a concrete binding fills in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import app.lifecycle.state.LoginViewModel;

public abstract class FormBindingBase extends androidx.databinding.ViewDataBinding {

  public final TextInputEditText firstInput;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  public final AppCompatButton submitButton;

  public final TextInputEditText secondInput;

  /**
   * Public and mutable, and null until something assigns it, so any reader must check it before
   * use.
   */
  public LoginViewModel viewModel;

  public FormBindingBase(Object component,  View rootView,  TextInputEditText firstInput,  AppCompatTextView firstLabel,  AppCompatTextView secondLabel,  AppCompatButton submitButton,  TextInputEditText secondInput) {
    // The third argument tells ViewDataBinding how many observable fields this binding tracks,
    // which is two here.
    super(component, rootView, 2);
    this.firstInput = firstInput;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.submitButton = submitButton;
    this.secondInput = secondInput;
  }

}
