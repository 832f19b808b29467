/*
 * Two-way binds a login form to a LoginViewModel. executeBindings copies the view model's username
 * and password live data into the two text inputs and attaches text watchers built from the two
 * listener fields. dirtyFlags records what changed, one bit per source: 0x1 for username data, 0x2
 * for password data, 0x4 for a new view model and 0x8 for full invalidation. onFieldChange and
 * setVariable set bits. executeBindings takes and clears the flags under the lock, then runs only
 * the branches whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvovio.kgarabic.BR;
import com.ralvovio.kgarabic.R;

import app.lifecycle.state.LoginViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LoginBinding extends FormBindingBase {

    /**
     * Slots 3 to 8 are found by id. Slots 0 to 2 are the scroll view and the two inputs, whose
     * tags the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.welcomeHint, 3);
        VIEW_IDS.put(R.id.error_message_tv, 4);
        VIEW_IDS.put(R.id.usernameInputLayout, 5);
        VIEW_IDS.put(R.id.passwordInputLayout, 6);
        VIEW_IDS.put(R.id.forget_passwordTV, 7);
        VIEW_IDS.put(R.id.login_btn, 8);
    }

    /**
     * Indexes 0 and 1 tell the two listeners apart. executeBindings attaches them to firstInput
     * and secondInput only on a full invalidation.
     */
    public final FormFieldCallback usernameListener = new FormFieldCallback(this, 0);
    public final FormFieldCallback passwordListener = new FormFieldCallback(this, 1);
    /**
     * -1 sets every bit, so the first executeBindings pass runs all branches.
     */
    public long dirtyFlags = -1L;

    public LoginBinding(View root) {
        // 9 slots, the highest being 8.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, VIEW_IDS));
    }

    private LoginBinding(View root, Object[] bindings) {
        // Slot 1 becomes firstInput, which receives the username, and slot 2 becomes secondInput,
        // which receives the password; executeBindings relies on this pairing.
        super(null, root, (TextInputEditText) bindings[1], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[7], (AppCompatButton) bindings[8], (TextInputEditText) bindings[2]);
        // views without their own field are still cast to their expected type
        TextInputLayout passwordInputLayout = (TextInputLayout) bindings[6];
        TextInputLayout usernameInputLayout = (TextInputLayout) bindings[5];
        AppCompatTextView welcomeHint = (AppCompatTextView) bindings[3];
        this.firstInput.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.secondInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 0x8, replacing the initial -1. 0x8 lies in every mask executeBindings
        // checks, so the first pass still runs every branch.
        invalidateAll();
    }

    /**
     * Only fieldId 0 counts as a change. It sets 0x1, which the 0xd mask in executeBindings picks up.
     */
    public final boolean markUsernameDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long prevDirty;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a change flagged during the pass
            // sets new bits for another pass instead of being lost.
            prevDirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        LoginViewModel loginViewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData viewModelusernameLiveData = null;
        String viewModelusernameLiveDataD = null;
        androidx.lifecycle.MutableLiveData viewModelpasswordLiveData = null;
        String viewModelpasswordLiveDataD = null;
        // 0xf covers all four bits, so any pending bit means at least one live data has to be
        // re-read.
        if ((prevDirty & 0xfL) != 0) {
            // 0xd = 0x1 | 0x4 | 0x8: a username change, a new view model or full invalidation. A
            // password-only change (0x2) skips this branch.
            if ((prevDirty & 0xdL) != 0) {
                if (loginViewModel != null) {
                    // read viewModel.usernameLiveData
                    viewModelusernameLiveData = loginViewModel.userNameLiveData;
                }
                // Registers the live data under local field 0 so its changes reach onFieldChange.
                // A null here, which happens when there is no view model, drops any earlier
                // registration.
                updateLiveDataRegistration(0, viewModelusernameLiveData);
                if (viewModelusernameLiveData != null) {
                    // read viewModel.usernameLiveData's current value
                    viewModelusernameLiveDataD = (String) viewModelusernameLiveData.getValue();
                }
            }
            // 0xe = 0x2 | 0x4 | 0x8, the password counterpart. Example: setVariable sets 0x4,
            // which matches both 0xd and 0xe, so both inputs are re-read.
            if ((prevDirty & 0xeL) != 0) {
                if (loginViewModel != null) {
                    // read viewModel.passwordLiveData
                    viewModelpasswordLiveData = loginViewModel.passwordLiveData;
                }
                updateLiveDataRegistration(1, viewModelpasswordLiveData);
                if (viewModelpasswordLiveData != null) {
                    // read viewModel.passwordLiveData's current value
                    viewModelpasswordLiveDataD = (String) viewModelpasswordLiveData.getValue();
                }
            }
        }
        if ((prevDirty & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, viewModelusernameLiveDataD);
        }
        // Only full invalidation (0x8) attaches the watchers. setVariable's 0x4 does not, so the
        // watchers are set once per invalidateAll and not on each view-model change.
        if ((prevDirty & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.usernameListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.passwordListener);
        }
        if ((prevDirty & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, viewModelpasswordLiveDataD);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are replaced; 0x8 alone
            // already selects every branch.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the username live data and 1 the password, matching the indexes used
        // with each in executeBindings.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData usernameLiveData = (androidx.lifecycle.MutableLiveData) object;
                return markUsernameDirty(fieldId);
            case 1 :
                androidx.lifecycle.MutableLiveData passwordLiveData = (androidx.lifecycle.MutableLiveData) object;
                // Same rule as markUsernameDirty, but setting 0x2, so only the password branch
                // (mask 0xe) runs again.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object unused) {
        // The cast throws ClassCastException for a value that is not a LoginViewModel. null is
        // accepted and leads to null text being passed to both inputs on the next pass.
        this.viewModel = (LoginViewModel) unused;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that the viewModel property changed, then schedules
        // the pass that acts on bit 0x4.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
        return true;
    }
}
