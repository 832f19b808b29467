/*
 * Updates the change-password form as its three fields are edited. Each instance, by its type,
 * sets one fill flag on the fragment when its field's text changes, and after the edit it enables
 * the update button according to the fragment's isFormFilled(). The platform calls onTextChanged
 * before afterTextChanged for a single edit, so the flag for the edited field is current when the
 * button state is computed.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.ChangePasswordBinding;
import kotlin.text.StringsKt;

import com.ralvovio.istartarabic.vvm.settings.ChangePasswordFragment;

public final class ChangePasswordTextWatcher implements TextWatcher {
   public final int type;
   public final ChangePasswordFragment fragment;

   public ChangePasswordTextWatcher(ChangePasswordFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      int type = this.type;
      ChangePasswordFragment fragment = this.fragment;
      switch (type) {
         case 0: {
            ChangePasswordBinding binding = (ChangePasswordBinding) fragment.getBinding();
            // Every branch runs the same check, so the type only matters for which flag
            // onTextChanged writes.
            boolean formFilled = fragment.isFormFilled();
            binding.updateBtn.setEnabled(formFilled);
            return;
         }
         case 1: {
            ChangePasswordBinding binding = (ChangePasswordBinding) fragment.getBinding();
            boolean formFilled = fragment.isFormFilled();
            binding.updateBtn.setEnabled(formFilled);
            return;
         }
         default: {
            ChangePasswordBinding binding = (ChangePasswordBinding) fragment.getBinding();
            boolean formFilled = fragment.isFormFilled();
            binding.updateBtn.setEnabled(formFilled);
            return;
         }
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      int type = this.type;
      ChangePasswordFragment fragment = this.fragment;
      switch (type) {
         case 0:
            // A field counts as filled only if it holds a non-blank character: "" and "  " both
            // give false. Any type other than 0 and 1 writes the third flag.
            fragment.firstFieldFilled = !(String.valueOf(text).length() == 0 || StringsKt.isBlank(String.valueOf(text)));
            return;
         case 1:
            fragment.secondFieldFilled = !(String.valueOf(text).length() == 0 || StringsKt.isBlank(String.valueOf(text)));
            return;
         default:
            fragment.thirdFieldFilled = !(String.valueOf(text).length() == 0 || StringsKt.isBlank(String.valueOf(text)));
            return;
      }
   }
}
