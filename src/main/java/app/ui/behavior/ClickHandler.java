package app.ui.behavior;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.databinding.ForgotPasswordBinding;
import forgotpassword.ForgotPasswordViewModel;

/**
 * Copies the forgot-password input's text into the view model's email LiveData.
 */
public final class ClickHandler implements InverseBindingListener {
    public final int kind;
    public final ForgotPasswordBinding owner;

    public ClickHandler(int kind, ForgotPasswordBinding owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChange() {
        String newValue = TextViewBindingAdapter.getTextString(owner.inputText);
        ForgotPasswordViewModel vm = owner.viewModel;
        // With no view model or no LiveData, the edit is dropped.
        if (vm != null) {
            MutableLiveData<String> email = vm.email;
            if (email != null) {
                email.setValue(newValue);
            }
        }
    }
}
