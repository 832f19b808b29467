package app.settings;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.databinding.AbstractMenuBinding;
import ui.favorites.ConfigEntry;
import app.directions.LevelExamDirections;
import app.exam.AccountSettingsFragmentDirections;
import util.HashHelper;

import com.bumptech.glide.load.model.GlideUrl;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.vvm.settings.SettingsFragment;
import com.ralvovio.kgarabic.R;

import java.util.Arrays;

import k3.p_2;
import k3.r_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 accepts any value and only navigates to login. Any other type expects a
 * StudentInfoEntity.
 */
public final class SettingsObserver implements Observer {
   public final int type;
   public final SettingsFragment fragment;

   public SettingsObserver(SettingsFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      int type = this.type;
      SettingsFragment fragment = this.fragment;
      switch (type) {
         case 0: {
            NavController navController = com.bumptech.glide.d_2.e(fragment);
            ConfigEntry entry = RequestDefaults.DEFAULT_POLICY;
            // The emitted value is ignored, so every emission navigates to login with an empty
            // Bundle.
            navController.navigate(R.id.action_to_login, new Bundle());
            return;
         }
         default: {
            StudentInfoEntity entity = (StudentInfoEntity) value;
            String studentLevelExam = entity.getStudent_level_exam();
            // A null exam flag counts as "0". Only an exact "1" opens the level exam, and the menu
            // is still filled afterwards.
            boolean levelExamPending = Intrinsics.areEqual(studentLevelExam == null ? "0" : studentLevelExam, "1");
            String empty = "";
            if (levelExamPending) {
               NavController navController = com.bumptech.glide.d_2.e(fragment);
               LevelExamDirections companion = AccountSettingsFragmentDirections.Companion;
               String levelExamUrl = entity.getLevel_exam_url();
               String url = levelExamUrl == null ? "" : levelExamUrl;
               String token = entity.getToken();
               navController.navigate(LevelExamDirections.actionToLevelExam(url, token == null ? "" : token));
            }
            AbstractMenuBinding binding = (AbstractMenuBinding) fragment.getBinding();
            // The title comes from the view model's language name, not from the entity.
            String languageName = ((StudentProfileViewModel) fragment.viewModel.getValue()).getLanguageName();
            binding.titleText.setText(languageName);
            String avatarUrl = HashHelper.buildUrl(entity.getAvatar_url(), entity.getStudent_avatar(), "&user_type=student");
            p_2 headersBuilder = new p_2();
            String token = entity.getToken();
            headersBuilder.a(token == null ? "" : token);
            r_2 headers = headersBuilder.b();
            GlideUrl glideUrl = new GlideUrl(avatarUrl, headers);
            ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.e(fragment).n(glideUrl).i()).H(com.bumptech.glide.a_2.b())
                  .A(((AbstractMenuBinding) fragment.getBinding()).iconImage);
            AbstractMenuBinding nameBinding = (AbstractMenuBinding) fragment.getBinding();
            Context context = fragment.getContext();
            Resources resources;
            String format;
            // With no context, resources or string, format stays "". String.format("", first,
            // last) returns "", so the footer is cleared.
            if (context == null || (resources = context.getResources()) == null
                  || (format = resources.getString(R.string.student_full_name)) == null) {
               format = "";
            }
            Object[] args = new Object[2];
            String firstName = entity.getStudent_fname();
            args[0] = firstName == null ? "" : firstName;
            String lastName = entity.getStudent_lname();
            args[1] = lastName != null ? lastName : empty;
            // The resource format decides the order and separators of the two names. A null name
            // becomes "".
            String fullName = String.format(format, Arrays.copyOf(args, 2));
            nameBinding.footerText.setText(fullName);
            return;
         }
      }
   }
}
