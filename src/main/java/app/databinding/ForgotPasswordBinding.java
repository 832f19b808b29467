/*
 * Binds a forgot-password screen to ForgotPasswordViewModel: the view model's email LiveData is
 * pushed into the input field, and a ClickHandler is registered as the field's two-way text-change
 * listener. Changes are recorded as bits in dirtyFlags under the object's lock, and requestRebind
 * later runs executeBindings, which reads and clears the flags and updates only what they cover.
 * The constructor maps the views, clears their mapping tags, and schedules a first full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvovio.kgarabic.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.behavior.ClickHandler;
import forgotpassword.ForgotPasswordViewModel;

public final class ForgotPasswordBinding extends AbstractLoginBinding {

    /**
     * Keys are layout ids and values are slots in the array that mapBindings fills; slots 0 and 1,
     * the ScrollView root and the input field, are not listed because they come from the layout's
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickHandler clickHandler;
    public long dirtyFlags;

    static {
        ((SparseIntArray)(sViewsWithIds = new SparseIntArray())).put(R.id.welcomeHint, 2);
        ForgotPasswordBinding.sViewsWithIds.put(R.id.forgetPasswordHint, 3);
        ForgotPasswordBinding.sViewsWithIds.put(R.id.error_message_tv, 4);
        ForgotPasswordBinding.sViewsWithIds.put(R.id.emailInputLayout, 5);
        ForgotPasswordBinding.sViewsWithIds.put(R.id.continue_btn, 6);
    }

    public ForgotPasswordBinding(final View view) {
        // Seven slots cover indices 0 to 6, the highest being 6 for continue_btn.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private ForgotPasswordBinding(final View view, final Object[] objects) {
        super(null, view, (AppCompatButton) objects[6], (TextInputEditText) objects[1], (TextInputLayout) objects[5], (AppCompatTextView) objects[4]);
        this.clickHandler = new ClickHandler(23, this);
        this.dirtyFlags = -1L;
        // The tags the layout placed for mapping are cleared once the views are found.
        this.inputText.setTag((Object)null);
        ((ScrollView)objects[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Object obj;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and reset under the lock, so a change that arrives during the
            // update sets fresh bits and schedules another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        obj = this.viewModel;
        String value = null;
        // Bit 0: observed value changed, bit 1: view model replaced, bit 2: full rebind.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            LiveData email;
            if (obj != null) {
                email = ((ForgotPasswordViewModel)obj).email;
            }
            else {
                email = null;
            }
            // Registering on slot 0 moves the observer to the current email LiveData, or drops it
            // when there is no view model; later changes come back through onFieldChange with n
            // equal to 0.
            this.updateLiveDataRegistration(0, email);
            if (email != null) {
                value = (String) email.getValue();
            }
        }
        // For example, setVariable leaves the flags at 2, so registration and setText run but the
        // watcher step is skipped; the first pass after construction sees 4 and runs all three
        // steps.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(this.inputText, value);
        }
        // Only a full rebind (bit 2) attaches the watcher; the passes that follow leave it in
        // place.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        if (n != 0) {
            return false;
        }
        final LiveData liveData = (LiveData) o;
        // Only property id 0, the LiveData value itself, sets bit 0; any other id reports no
        // change.
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object viewModelHolder) {
        // Every variable id lands here, and the value must be a ForgotPasswordViewModel or null,
        // or the cast throws.
        this.viewModel = (ForgotPasswordViewModel)viewModelHolder;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyChange();
        this.requestRebind();
        return true;
    }
}
