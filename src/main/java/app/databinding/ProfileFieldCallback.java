package app.databinding;

import app.settings.StudentProfileViewModel;

/**
 * Writes one profile input's text back to the view model, and index picks the pair. 0 sends email
 * to photoUri, 1 sends name to toastMessage, 2 sends phone to errorMessage, and any other index
 * sends address to pickerEvent. These are the same LiveData that ProfileEditBinding.k0 reads back
 * into each input.
 */
public final class ProfileFieldCallback implements androidx.databinding.e_2{

    public final int index;
    public final ProfileEditBinding owner;

    public ProfileFieldCallback(ProfileEditBinding binding, int position) {
        this.index = position;
        this.owner = binding;
    }

    @Override
    public final void f() {
        switch (index) {

            case 0: {
                String newValue = adapters.BindingAdapters.getTextString(owner.emailInput);

                StudentProfileViewModel vm = owner.viewModel;

                // If the binding has no view model yet, or the LiveData field is null, the edit is
                // dropped.
                if (vm != null) {
                    androidx.lifecycle.j0_2 targetLiveData = vm.photoUri;

                    if (targetLiveData != null) {
                        targetLiveData.l(newValue);
                    }
                }
            }
            break;

            case 1: {
                String newValue = adapters.BindingAdapters.getTextString(owner.nameInput);

                StudentProfileViewModel vm = owner.viewModel;

                if (vm != null) {
                    androidx.lifecycle.j0_2 targetLiveData = vm.toastMessage;

                    if (targetLiveData != null) {
                        targetLiveData.l(newValue);
                    }
                }
            }
            break;

            case 2: {
                String newValue = adapters.BindingAdapters.getTextString(owner.phoneInput);

                StudentProfileViewModel vm = owner.viewModel;

                if (vm != null) {
                    androidx.lifecycle.j0_2 targetLiveData = vm.errorMessage;

                    if (targetLiveData != null) {
                        targetLiveData.l(newValue);
                    }
                }
            }
            break;

            // ProfileEditBinding only creates index 3, but any index outside 0-2 lands here.
            default: {
                String newValue = adapters.BindingAdapters.getTextString(owner.addressInput);

                StudentProfileViewModel vm = owner.viewModel;

                if (vm != null) {
                    androidx.lifecycle.j0_2 targetLiveData = vm.pickerEvent;

                    if (targetLiveData != null) {
                        targetLiveData.l(newValue);
                    }
                }
            }
        }
    }
}
