/*
 * Keeps the account form's submit button enabled only while three required fields all hold
 * non-blank text. Each watched field gets its own instance, whose type picks one of three flags on
 * the fragment. onTextChanged records whether that field is filled, and afterTextChanged, which
 * the platform calls after it for the same edit, recomputes the button from all three flags.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.FormBinding;
import kotlin.text.StringsKt;

import com.ralvovio.istartarabic.vvm.settings.AccountSettingsFragment;

public final class AccountSettingsTextWatcher implements TextWatcher {
   public final int type;
   public final AccountSettingsFragment fragment;

   public AccountSettingsTextWatcher(AccountSettingsFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      int type = this.type;
      AccountSettingsFragment fragment = this.fragment;
      switch (type) {
         case 0: {
            FormBinding binding = (FormBinding) fragment.getBinding();
            // All three branches do the same thing, so the button reflects every flag whatever
            // field changed. For example, with the first two fields filled and the third blank,
            // the button is disabled.
            boolean allFilled = fragment.firstFieldFilled && fragment.secondFieldFilled && fragment.thirdFieldFilled;
            binding.submitButton.setEnabled(allFilled);
            return;
         }
         case 1: {
            FormBinding binding = (FormBinding) fragment.getBinding();
            boolean allFilled = fragment.firstFieldFilled && fragment.secondFieldFilled && fragment.thirdFieldFilled;
            binding.submitButton.setEnabled(allFilled);
            return;
         }
         default: {
            FormBinding binding = (FormBinding) fragment.getBinding();
            boolean allFilled = fragment.firstFieldFilled && fragment.secondFieldFilled && fragment.thirdFieldFilled;
            binding.submitButton.setEnabled(allFilled);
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
      AccountSettingsFragment fragment = this.fragment;
      switch (type) {
         case 0:
            // Blank text counts as empty: "   " gives false and " a" gives true. Types 2 and above
            // all write the third flag.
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
