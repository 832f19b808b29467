/*
 * Binds a profile edit form two ways to a StudentProfileViewModel. Four LiveData fields are
 * observed in slots 0-3, and when one changes, onFieldChange sets its dirty bit. executeBindings
 * then copies the new value into the matching input: pickerEvent to addressInput, errorMessage to
 * phoneInput, toastMessage to nameInput and photoUri to emailInput. In the other direction, the
 * four ProfileFieldCallback fields are attached as text watchers and write edits back into those
 * same LiveData. Every read and write of dirtyFlags is synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.settings.StudentProfileViewModel;

public final class ProfileEditBinding extends FormBinding {

  /**
   * Each callback carries its index so that ProfileFieldCallback.onChange knows which input to
   * read. Field initializers run before the constructor body, so these exist by the time
   * invalidateAll triggers the pass that attaches them.
   */
  public final ProfileFieldCallback firstFieldCallback = new ProfileFieldCallback(this, 0);
  public final ProfileFieldCallback secondFieldCallback = new ProfileFieldCallback(this, 1);
  public final ProfileFieldCallback thirdFieldCallback = new ProfileFieldCallback(this, 2);
  public final ProfileFieldCallback fourthFieldCallback = new ProfileFieldCallback(this, 3);

  public ProfileEditBinding( View view) {
    // There are 24 slots. Slot 0 is the root NestedScrollView, slots 1-4 are absent from
    // viewIndexMap and so are found by tag, and slots 5-23 come from the ids in viewIndexMap.
    this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 24, null, viewIndexMap));
  }

  private ProfileEditBinding( View view, Object[] arrayOfViews) {
    super(null, view, (TextInputEditText) arrayOfViews[3], (TextInputLayout) arrayOfViews[14], (RadioButton) arrayOfViews[21], (TextInputEditText) arrayOfViews[1], (TextInputLayout) arrayOfViews[12], (TextInputEditText) arrayOfViews[2], (TextInputLayout) arrayOfViews[13], (RadioButton) arrayOfViews[20], (TextInputEditText) arrayOfViews[4], (TextInputEditText) arrayOfViews[17], (FrameLayout) arrayOfViews[7], (AppCompatImageView) arrayOfViews[9], (AppCompatButton) arrayOfViews[23], (AppCompatTextView) arrayOfViews[18], (TextInputEditText) arrayOfViews[11]);
    // Clears the plain tags on the four bound inputs and on the root. The binding itself is stored
    // under the keyed dataBinding tag below.
    this.emailInput.setTag(null);
    this.nameInput.setTag(null);
    this.phoneInput.setTag(null);
    ((NestedScrollView) arrayOfViews[0]).setTag(null);
    this.addressInput.setTag(null);
    view.setTag(com.ralvovio.kgarabic.R.id.dataBinding, this);
    // Sets the full-rebind bit and schedules the first pass, which attaches the watchers and reads
    // every LiveData.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtySnapshot;
    // Reading and clearing the flags in one locked step means a change flagged while this pass
    // runs stays set for the next pass instead of being lost.
    synchronized(this){
      dirtySnapshot = dirtyFlags;
      dirtyFlags = 0;
    }

    // These stay null when their LiveData is not re-read. Each is written to a view only under the
    // same mask that loads it, so a stale null is never pushed.
    String currentEmail  = null;
    String currentErrorMessage  = null;
    String currentPickerEvent  = null;
    String currentToastMessage  = null;

    StudentProfileViewModel viewModel = this.viewModel;

    // 0x3f covers every bit. Each inner mask is the field's own bit plus 0x10 and 0x20: for
    // example, 0x31 = 0x20 | 0x10 | 0x1. So a new view model or a full rebind re-reads all four
    // fields, while a lone change in slot 1 (0x2) re-reads only errorMessage.
    if ((0x3fL & dirtySnapshot) != 0) {
      if ((dirtySnapshot & 0x31L) != 0) {
        androidx.lifecycle.MutableLiveData targetLiveData = null;
        if (viewModel != null) {
          targetLiveData = viewModel.pickerEvent;
        }
        // Slot 0 pairs with onFieldChange case 0, which sets 0x1, the bit tested here.
        updateLiveDataRegistration(0, targetLiveData);
        if (targetLiveData != null) {
          currentPickerEvent = (String) targetLiveData.getValue();
        }
      }
      if ((dirtySnapshot & 0x32L) != 0) {
        androidx.lifecycle.MutableLiveData targetLiveData = null;
        if (viewModel != null) {
          targetLiveData = viewModel.errorMessage;
        }
        // updateLiveDataRegistration moves the slot's observer to the current LiveData, or drops
        // it when that is null. This means a replaced view model stops driving this input.
        updateLiveDataRegistration(1, targetLiveData);
        if (targetLiveData != null) {
          currentErrorMessage = (String) targetLiveData.getValue();
        }
      }
      if ((dirtySnapshot & 0x34L) != 0) {
        androidx.lifecycle.MutableLiveData targetLiveData = null;
        if (viewModel != null) {
          targetLiveData = viewModel.toastMessage;
        }
        updateLiveDataRegistration(2, targetLiveData);
        if (targetLiveData != null) {
          currentToastMessage = (String) targetLiveData.getValue();
        }
      }
      if ((dirtySnapshot & 0x38L) != 0) {
        androidx.lifecycle.MutableLiveData targetLiveData = null;
        if (viewModel != null) {
          targetLiveData = viewModel.photoUri;
        }
        updateLiveDataRegistration(3, targetLiveData);
        if (targetLiveData != null) {
          // photoUri's value goes into currentEmail and then into emailInput. This mirrors
          // callback index 0, which writes emailInput back into photoUri.
          currentEmail = (String) targetLiveData.getValue();
        }
      }
    }

    if ((0x38L & dirtySnapshot) != 0) {
      // TextViewBindingAdapter.setText skips the write when the content is unchanged. That stops
      // an edit just pushed into the LiveData from being written back into the same input.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, currentEmail);
    }

    if ((0x20L & dirtySnapshot) != 0) {
      // Watchers are attached only under 0x20, that is, once per invalidateAll. Setting a new view
      // model (0x10) leaves them in place, and they still follow it because the callbacks read
      // owner.viewModel on each call.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, firstFieldCallback);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, secondFieldCallback);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, thirdFieldCallback);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, fourthFieldCallback);
    }
    if ((dirtySnapshot & 0x34L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, currentToastMessage);
    }
    if ((dirtySnapshot & 0x32L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, currentErrorMessage);
    }
    if ((dirtySnapshot & 0x31L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, currentPickerEvent);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this){
      // Any set bit, including one recorded after the last executeBindings, means a pass is still
      // due.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this){
      // Assigns instead of ORing. The 0x20 bit alone matches every mask in executeBindings, so a
      // full pass needs no other bits.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object ViewModel) {
    // variableId is not consulted: whatever is passed is cast to StudentProfileViewModel and
    // becomes the view model. Any other type throws ClassCastException.
    this.viewModel = (StudentProfileViewModel) ViewModel;
    synchronized(this) {
      // Bit 0x10 makes the next pass re-register and re-read all four LiveData against the new
      // view model.
      dirtyFlags |= 0x10L;
    }
    // Tells property listeners on this binding that viewModel changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(com.ralvovio.kgarabic.BR.viewModel);
    requestRebind();
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean dirtyChanged = false;

    // localFieldId is the slot number given to updateLiveDataRegistration. Only fieldId 0, the
    // value a LiveData change reports, sets a bit. Any other slot or fieldId returns false and
    // leaves the flags untouched.
    switch (localFieldId) {

      case 0: {
        dirtyChanged = onFirstFieldChanged(fieldId);
        break;
      }

      case 1: {
        dirtyChanged = onSecondFieldChanged(fieldId);
        break;
      }

      case 2: {
        dirtyChanged = onThirdFieldChanged(fieldId);
        break;
      }

      case 3: {
        androidx.lifecycle.MutableLiveData field;
        field = (androidx.lifecycle.MutableLiveData)object;

        // Slot 3 (photoUri) is handled inline rather than through a helper, and its bit is 0x8.
        if (fieldId == 0) {
          
          synchronized (this) {
            dirtyFlags |= 0x8L;
          }
          dirtyChanged = true;
        }
      }
    }

    // Returning true tells ViewDataBinding that a bit was set, so it schedules a rebind.
    if (dirtyChanged) {
      return true;
    }
    return false;
  }

  /**
   * Handles slot 0 (pickerEvent), whose refreshed value ends up in addressInput.
   */
  public final boolean onFirstFieldChanged( int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      default :
        return false;
    }
  }

  /**
   * Handles slot 1 (errorMessage). Bit 0x2 is picked up by the 0x32 masks that refresh phoneInput.
   */
  public final boolean onSecondFieldChanged( int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      default :
        return false;
    }
  }

  /**
   * Handles slot 2 (toastMessage). Bit 0x4 is picked up by the 0x34 masks that refresh nameInput.
   */
  public final boolean onThirdFieldChanged( int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      default :
        return false;
    }
  }

  public static  final  SparseIntArray viewIndexMap;
  static {
    // Each id's number is its index into the mapBindings array. Numbering starts at 5 because
    // slots 0-4 hold the root and the tagged inputs.
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.welcomeHint, 5);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.profileSection, 6);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.profileImageLayout, 7);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.avatarCardView, 8);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.profileImageView, 9);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.usernameInputLayout, 10);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.userNameET, 11);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.firstNameInputLayout, 12);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.lastNameInputLayout, 13);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.emailInputLayout, 14);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.passwordLayout, 15);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.passwordETInputLayout, 16);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.passwordET, 17);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.update_password_btn, 18);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.genderLayout, 19);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.maleRB, 20);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.femaleRB, 21);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.mobileInputLayout, 22);
    viewIndexMap.put(com.ralvovio.kgarabic.R.id.update_btn, 23);
  }

  // Bits 0x1-0x8: observed fields 0-3, 0x10: view model, 0x20: full rebind.
  public long dirtyFlags = -1L;
}
