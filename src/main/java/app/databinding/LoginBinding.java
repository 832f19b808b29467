package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.l_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvovio.kgarabic.R;

import app.lifecycle.state.LoginViewModel;
import util.BindingAdapters;

/**
 * Two-way form binding. The dirty bits are 0x1 username data changed, 0x2 password data changed,
 * 0x4 view model replaced and 0x8 full reset.
 */
public final class LoginBinding extends FormBindingBase {

    /**
     * Slots 0 to 2 are absent from this map; the constructor reads them as the root ScrollView and
     * the two edit texts.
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

    public final FormFieldCallback usernameListener = new FormFieldCallback(this, 0);
    public final FormFieldCallback passwordListener = new FormFieldCallback(this, 1);
    /**
     * -1 sets every bit, so the first k0 pass runs all branches.
     */
    public long dirtyFlags = -1L;

    public LoginBinding(View root) {
        // 9 is the slot count: indexes 0 through 8.
        this(root, l_2.t0(root, 9, null, VIEW_IDS));
    }

    private LoginBinding(View root, Object[] bindings) {
        super(null, root, (TextInputEditText) bindings[1], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[7], (AppCompatButton) bindings[8], (TextInputEditText) bindings[2]);
        // views without their own field are still cast to their expected type
        TextInputLayout passwordInputLayout = (TextInputLayout) bindings[6];
        TextInputLayout usernameInputLayout = (TextInputLayout) bindings[5];
        AppCompatTextView welcomeHint = (AppCompatTextView) bindings[3];
        this.usernameEditText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.passwordEditText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        r0();
    }

    /**
     * Only fieldId 0 counts as a change. It sets 0x1, which the 0xd mask in k0 picks up.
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
    public final void k0() {
        long prevDirty;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change arriving during the update
            // sets fresh bits for the next pass instead of being lost.
            prevDirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        LoginViewModel loginViewModel = this.viewModel;
        androidx.lifecycle.j0_2 viewModelusernameLiveData = null;
        String viewModelusernameLiveDataD = null;
        androidx.lifecycle.j0_2 viewModelpasswordLiveData = null;
        String viewModelpasswordLiveDataD = null;
        // 0xd is 0x1|0x4|0x8, so the username is reread on its own change, a new model or a reset.
        // 0xe does the same for the password with 0x2.
        if ((prevDirty & 0xfL) != 0) {
            if ((prevDirty & 0xdL) != 0) {
                if (loginViewModel != null) {
                    // read viewModel.usernameLiveData
                    viewModelusernameLiveData = loginViewModel.userNameLiveData;
                }
                z0(0, viewModelusernameLiveData);
                if (viewModelusernameLiveData != null) {
                    // read viewModel.usernameLiveData's current value
                    viewModelusernameLiveDataD = (String) viewModelusernameLiveData.d();
                }
            }
            if ((prevDirty & 0xeL) != 0) {
                if (loginViewModel != null) {
                    // read viewModel.passwordLiveData
                    viewModelpasswordLiveData = loginViewModel.passwordLiveData;
                }
                z0(1, viewModelpasswordLiveData);
                if (viewModelpasswordLiveData != null) {
                    // read viewModel.passwordLiveData's current value
                    viewModelpasswordLiveDataD = (String) viewModelpasswordLiveData.d();
                }
            }
        }
        if ((prevDirty & 0xdL) != 0) {
            BindingAdapters.setText(this.usernameEditText, viewModelusernameLiveDataD);
        }
        // Listeners are attached only on a reset pass, which sets 0x8. A data change never adds
        // them again.
        if ((prevDirty & 0x8L) != 0) {
            BindingAdapters.setTextChangedListener(this.usernameEditText, this.usernameListener);
            BindingAdapters.setTextChangedListener(this.passwordEditText, this.passwordListener);
        }
        if ((prevDirty & 0xeL) != 0) {
            BindingAdapters.setText(this.passwordEditText, viewModelpasswordLiveDataD);
        }
    }

    @Override
    public final boolean n0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void r0() {
        synchronized (this) {
            // Reset sets only 0x8. Because both the 0xd and 0xe masks include it, both fields are
            // reread.
            this.dirtyFlags = 0x8L;
        }
        w0();
    }

    @Override
    public final boolean u0(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 is the username live data and 1 the password, matching the indexes used
        // with each in k0.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.j0_2 usernameLiveData = (androidx.lifecycle.j0_2) object;
                return markUsernameDirty(fieldId);
            case 1 :
                androidx.lifecycle.j0_2 passwordLiveData = (androidx.lifecycle.j0_2) object;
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
    public final boolean y0(androidx.lifecycle.g1_2 unused) {
        this.viewModel = (LoginViewModel) unused;
        synchronized (this) {
            // 0x4 falls inside both 0xd and 0xe, so a new model refreshes both fields. A null
            // model sets both texts to null.
            dirtyFlags |= 0x4L;
        }
        L();
        w0();
        return true;
    }
}
