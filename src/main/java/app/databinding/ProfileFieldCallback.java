/*
 * Serves as the InverseBindingListener that ProfileEditBinding attaches to its four inputs. Each
 * instance reads one input's text with getTextString and pushes it into a LiveData on the owner's
 * current view model. The view model is looked up on every call, so the same callback keeps
 * working after setVariable replaces it.
 */
package app.databinding;

import app.settings.StudentProfileViewModel;

/**
 * Writes one profile input's text back to the view model, and index picks the pair. 0 sends email
 * to photoUri, 1 sends name to toastMessage, 2 sends phone to errorMessage, and any other index
 * sends address to pickerEvent. These are the same LiveData that ProfileEditBinding.executeBindings reads back
 * into each input.
 */
public final class ProfileFieldCallback implements androidx.databinding.InverseBindingListener{

    public final int index;
    /**
     * Back-reference to the binding whose inputs and view model this callback reads. One binding
     * owns four of these callbacks.
     */
    public final ProfileEditBinding owner;

    public ProfileFieldCallback(ProfileEditBinding binding, int position) {
        this.index = position;
        this.owner = binding;
    }

    @Override
    public final void onChange() {
        // Any index other than 0, 1 or 2, not only 3, falls through to the address case.
        switch (index) {

            case 0: {
                String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.emailInput);

                // Read fresh on every call. A null view model, or a null LiveData on it, turns the
                // edit into a no-op.
                StudentProfileViewModel vm = owner.viewModel;

                if (vm != null) {
                    androidx.lifecycle.MutableLiveData targetLiveData = vm.photoUri;

                    if (targetLiveData != null) {
                        // setValue must run on the main thread. It notifies the binding's slot-3
                        // observer, which sets bit 0x8 and writes the value back into emailInput,
                        // where TextViewBindingAdapter.setText then finds the text unchanged.
                        targetLiveData.setValue(newValue);
                    }
                }
            }
            break;

            case 1: {
                String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.nameInput);

                StudentProfileViewModel vm = owner.viewModel;

                if (vm != null) {
                    androidx.lifecycle.MutableLiveData targetLiveData = vm.toastMessage;

                    if (targetLiveData != null) {
                        targetLiveData.setValue(newValue);
                    }
                }
            }
            break;

            case 2: {
                String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.phoneInput);

                StudentProfileViewModel vm = owner.viewModel;

                if (vm != null) {
                    androidx.lifecycle.MutableLiveData targetLiveData = vm.errorMessage;

                    if (targetLiveData != null) {
                        targetLiveData.setValue(newValue);
                    }
                }
            }
            break;

            default: {
                String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(owner.addressInput);

                StudentProfileViewModel vm = owner.viewModel;

                if (vm != null) {
                    androidx.lifecycle.MutableLiveData targetLiveData = vm.pickerEvent;

                    if (targetLiveData != null) {
                        targetLiveData.setValue(newValue);
                    }
                }
            }
        }
    }
}
