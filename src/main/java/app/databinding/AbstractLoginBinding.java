/*
 * Holds a submit button, a text input with its layout, and an error text. It also has a public,
 * non-final viewModel field of type ForgotPasswordViewModel that callers may assign. The
 * constructor stores the given views only.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import forgotpassword.ForgotPasswordViewModel;

public abstract class AbstractLoginBinding extends ViewDataBinding {

    /**
     * The constructor does not set this field, so it stays null until assigned.
     */
    public ForgotPasswordViewModel viewModel;
    public final AppCompatButton submitButton;
    public final TextInputEditText inputText;
    public final TextInputLayout inputLayout;
    public final AppCompatTextView errorText;

    public AbstractLoginBinding(Object _bindingComponent, View _root, AppCompatButton submitButton,
                                TextInputEditText inputText, TextInputLayout inputLayout, AppCompatTextView errorText) {
        // Unlike the other abstract bindings here, the local field count is 1, so ViewDataBinding
        // reserves one slot for an observed field.
        super(_bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.errorText = errorText;
    }

}
