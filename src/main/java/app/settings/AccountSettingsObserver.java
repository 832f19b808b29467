/*
 * Applies values observed from live data to an account settings screen, with the constructor's
 * type deciding what the value is and how it is applied. Type 0 stores a photo path on the
 * fragment. Type 1 fills the account form from a student record and may first open the level exam,
 * and any other type drives the loading and error dialogs from a request status. The fragment is
 * the shared state: this observer writes its photoPath and loadingDialog fields and reads its
 * binding on each call. The value's runtime class must match the type, or the cast at the top of
 * the branch throws a ClassCastException.
 */
package app.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.FormBinding;
import app.directions.LevelExamDirections;
import app.messages.LoadState;
import app.crashlytics.DefaultHandlers;
import util.HashHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ralvovio.istartarabic.ErrorDialogFragment;
import com.ralvovio.istartarabic.LoadingDialog;
import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.vvm.settings.AccountSettingsFragment;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields are fixed at construction, so a single instance always takes the same branch.
 */
public final class AccountSettingsObserver implements Observer {
   public final int type;
   public final AccountSettingsFragment fragment;

   public AccountSettingsObserver(AccountSettingsFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      int type = this.type;
      String empty = "";
      AccountSettingsFragment fragment = this.fragment;
      switch (type) {
         case 0: {
            // A null value is stored as is, and any value that is not a String fails the cast.
            String path = (String) value;
            fragment.photoPath = path;
            return;
         }
         case 1: {
            // The record must be non-null here, because its first getter is called without a
            // check.
            StudentInfoEntity entity = (StudentInfoEntity) value;
            String studentLevelExam = entity.getStudent_level_exam();
            // A missing flag counts as "0", so only the exact string "1" opens the level exam;
            // null or "0" skip navigation. The form below is filled in either case.
            if (Intrinsics.areEqual(studentLevelExam == null ? "0" : studentLevelExam, "1")) {
               NavController navController = NavHostFragment.findNavController(fragment);
               String levelExamUrl = entity.getLevel_exam_url();
               String url = levelExamUrl == null ? "" : levelExamUrl;
               String token = entity.getToken();
               // A missing URL or token becomes an empty string, so the directions always receive
               // two non-null arguments.
               navController.navigate(LevelExamDirections.actionToLevelExam(url, token == null ? "" : token));
            }
            // The avatar URL is built from the record's avatar_url and student_avatar values plus
            // a fixed query suffix for the student user type. The image request carries the
            // record's token in a "token" header, which is empty when the token is null.
            String avatarUrl = HashHelper.buildUrl(entity.getAvatar_url(), entity.getStudent_avatar(), "&user_type=student");
            LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
            String token = entity.getToken();
            headersBuilder.addHeader("token", token == null ? "" : token);
            LazyHeaders headers = headersBuilder.build();
            // Glide crops the image to a circle and cross-fades it into the binding's
            // closeImageView.
            GlideUrl glideUrl = new GlideUrl(avatarUrl, headers);
            ((RequestBuilder) Glide.with(fragment).load(glideUrl).circleCrop()).transition(DrawableTransitionOptions.withCrossFade())
                  .into(((FormBinding) fragment.getBinding()).closeImageView);
            // Each text field below is filled only when its view exists in the binding, and a null
            // record value is replaced by an empty string.
            TextView loginNameView = ((FormBinding) fragment.getBinding()).noteInput;
            if (loginNameView != null) {
               String loginName = entity.getStudent_login_name();
               loginNameView.setText(loginName == null ? "" : loginName);
            }
            TextView firstNameView = ((FormBinding) fragment.getBinding()).nameInput;
            if (firstNameView != null) {
               String firstName = entity.getStudent_fname();
               firstNameView.setText(firstName == null ? "" : firstName);
            }
            TextView lastNameView = ((FormBinding) fragment.getBinding()).phoneInput;
            if (lastNameView != null) {
               String lastName = entity.getStudent_lname();
               lastNameView.setText(lastName == null ? "" : lastName);
            }
            TextView emailView = ((FormBinding) fragment.getBinding()).emailInput;
            if (emailView != null) {
               String email = entity.getStudent_email();
               emailView.setText(email == null ? "" : email);
            }
            TextView passwordView = ((FormBinding) fragment.getBinding()).cityInput;
            if (passwordView != null) {
               String password = entity.getPassword();
               passwordView.setText(password == null ? "" : password);
            }
            String gender = entity.getGender();
            // Lowercasing with Locale.ROOT makes the match independent of case and of the device
            // language. For example, "MALE" becomes "male" and selects the male branch, while a
            // null gender becomes "" and falls through to the last branch.
            String normalizedGender = (gender == null ? "" : gender).toLowerCase(Locale.ROOT);
            // Every branch sets the two radio buttons to opposite states, so exactly one ends up
            // checked when both exist.
            if (Intrinsics.areEqual(normalizedGender, Gender.FEMALE.getGender())) {
               CompoundButton firstButton = ((FormBinding) fragment.getBinding()).femaleRadio;
               if (firstButton != null) {
                  firstButton.setChecked(true);
               }
               CompoundButton secondButton = ((FormBinding) fragment.getBinding()).maleRadio;
               if (secondButton != null) {
                  secondButton.setChecked(false);
               }
            } else if (Intrinsics.areEqual(normalizedGender, Gender.MALE.getGender())) {
               CompoundButton firstButton = ((FormBinding) fragment.getBinding()).femaleRadio;
               if (firstButton != null) {
                  firstButton.setChecked(false);
               }
               CompoundButton secondButton = ((FormBinding) fragment.getBinding()).maleRadio;
               if (secondButton != null) {
                  secondButton.setChecked(true);
               }
            } else {
               // unknown gender falls back to the first option
               CompoundButton firstButton = ((FormBinding) fragment.getBinding()).femaleRadio;
               if (firstButton != null) {
                  firstButton.setChecked(true);
               }
               CompoundButton secondButton = ((FormBinding) fragment.getBinding()).maleRadio;
               if (secondButton != null) {
                  secondButton.setChecked(false);
               }
            }
            TextView mobileView = ((FormBinding) fragment.getBinding()).addressInput;
            if (mobileView != null) {
               String mobile = entity.getStudent_mobile();
               mobileView.setText(mobile != null ? mobile : empty);
            }
            // Both radio buttons report their clicks to the fragment itself, which acts as their
            // click listener; this is set only after their checked state has been taken from the
            // record.
            View firstRadio = ((FormBinding) fragment.getBinding()).femaleRadio;
            if (firstRadio != null) {
               firstRadio.setOnClickListener(fragment);
            }
            View secondRadio = ((FormBinding) fragment.getBinding()).maleRadio;
            if (secondRadio != null) {
               secondRadio.setOnClickListener(fragment);
            }
            return;
         }
         default: {
            RequestStatus status = (RequestStatus) value;
            LoadState state = status.status;
            // RUNNING and REFRESH are handled alike. Every state other than these and ALERT only
            // dismisses the current loading dialog, if there is one. The dismissal is done at once,
            // so that the shared dialog can be shown again right after it.
            if (state == RequestStatus.RUNNING.status || state == RequestStatus.REFRESH.status) {
               // The returned dialog is stored on the fragment before it is used, and isAdded() is
               // called on it without a check, so the call must not return null. Only a dialog
               // that is not yet added is made non-cancelable here.
               if (!(fragment.loadingDialog = DefaultHandlers.showLoadingDialog(status)).isAdded()) {
                  DialogFragment dialog = fragment.loadingDialog;
                  if (dialog != null) {
                     dialog.setCancelable(false);
                  }
                  DialogFragment shownDialog = fragment.loadingDialog;
                  if (shownDialog != null) {
                     // The tag "dialog" is shared by the loading and error dialogs under the
                     // parent fragment manager.
                     shownDialog.show(fragment.getParentFragmentManager(), "dialog");
                  }
               } else {
                  DialogFragment dialog = fragment.loadingDialog;
                  if (dialog != null) {
                     dialog.dismissNow();
                  }
                  DialogFragment shownDialog = fragment.loadingDialog;
                  if (shownDialog != null) {
                     shownDialog.show(fragment.getParentFragmentManager(), "dialog");
                  }
               }
            } else if (state == RequestStatus.ALERT.status) {
               // The loading dialog is dismissed first, so the error dialog is the only one of the
               // two left showing.
               DialogFragment dialog = fragment.loadingDialog;
               if (dialog != null) {
                  dialog.dismissNow();
               }
               String message = status.message;
               DialogFragment errorDialog = new ErrorDialogFragment();
               Bundle errorArguments = new Bundle();
               // A null message is passed as an empty string under the "message" key. Unlike the
               // loading dialog, this one can be cancelled by the user.
               errorArguments.putString("message", message != null ? message : empty);
               errorDialog.setArguments(errorArguments);
               errorDialog.setCancelable(true);
               errorDialog.show(fragment.getParentFragmentManager(), "dialog");
            } else {
               DialogFragment dialog = fragment.loadingDialog;
               if (dialog != null) {
                  dialog.dismissNow();
               }
            }
            return;
         }
      }
   }
}
