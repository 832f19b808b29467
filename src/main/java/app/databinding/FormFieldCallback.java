/*
 * Pushes text typed into a form input back into a LoginViewModel, the reverse direction of a
 * two-way binding. The index fixed at construction chooses the pair: 0 copies firstInput into
 * userNameLiveData, and any other value copies secondInput into passwordLiveData.
 */
package app.databinding;

import app.lifecycle.state.LoginViewModel;

public final class FormFieldCallback implements androidx.databinding.InverseBindingListener{

    public final int index;
    public final LoginBinding owner;

    public FormFieldCallback(LoginBinding binding, int position) {
        this.index = position;
        this.owner = binding;
    }

    @Override
    public final void onChange() {
        // Nothing happens when the owner has no view model yet or the chosen LiveData is null, so
        // edits made before a view model is set are dropped.
        switch (index) {

            case 0: {
                String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.firstInput);

                LoginViewModel vm = owner.viewModel;

                if (vm != null) {
                    androidx.lifecycle.MutableLiveData targetLiveData = vm.userNameLiveData;

                    if (targetLiveData != null) {
                        // MutableLiveData.setValue must be called on the main thread, which is
                        // where text-change callbacks fire.
                        targetLiveData.setValue(newValue);
                    }
                }
            }
            break;

            default: {
                String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.secondInput);

                LoginViewModel vm = owner.viewModel;

                if (vm != null) {
                    androidx.lifecycle.MutableLiveData targetLiveData = vm.passwordLiveData;

                    if (targetLiveData != null) {
                        targetLiveData.setValue(newValue);
                    }
                }
            }
        }
    }
}
