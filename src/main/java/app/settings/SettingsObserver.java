/*
 * Updates the settings screen from observed live data: one type sends the user to login, and the
 * others fill the header from a student record. For a record, the observer may first open the
 * level exam. It then sets the title to the view model's language name, loads the avatar and
 * writes the student's full name. The fragment supplies the binding, the view model and the
 * context on each call.
 */
package app.settings;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.AbstractMenuBinding;
import app.directions.LevelExamDirections;
import util.HashHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.vvm.settings.SettingsFragment;
import com.ralvovio.kgarabic.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 accepts any value and only navigates to login. Any other type expects a
 * StudentInfoEntity, or null once logout has emptied the table.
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
            NavController navController = NavHostFragment.findNavController(fragment);
            // The login action gets an empty argument Bundle rather than none.
            navController.navigate(R.id.action_to_login, new Bundle());
            return;
         }
         default: {
            StudentInfoEntity entity = (StudentInfoEntity) value;
            // Logout empties the students table while this screen is still shown: nothing to fill.
            if (entity == null) {
               return;
            }
            String studentLevelExam = entity.getStudent_level_exam();
            // A missing flag counts as "0", so only "1" opens the level exam. The header is still
            // filled afterwards, whichever way the check goes.
            boolean levelExamPending = Intrinsics.areEqual(studentLevelExam == null ? "0" : studentLevelExam, "1");
            String empty = "";
            if (levelExamPending) {
               NavController navController = NavHostFragment.findNavController(fragment);
               String levelExamUrl = entity.getLevel_exam_url();
               String url = levelExamUrl == null ? "" : levelExamUrl;
               String token = entity.getToken();
               // A null URL or token is passed as an empty string.
               navController.navigate(LevelExamDirections.actionToLevelExam(url, token == null ? "" : token));
            }
            AbstractMenuBinding binding = (AbstractMenuBinding) fragment.getBinding();
            // The view model must be a StudentProfileViewModel, or the cast throws.
            String languageName = ((StudentProfileViewModel) fragment.getViewModel()).getLanguageName();
            binding.titleText.setText(languageName);
            // The image request sends the record's token in a "token" header, empty when null, and
            // Glide crops the image to a circle and cross-fades it into iconImage.
            String avatarUrl = HashHelper.buildUrl(entity.getAvatar_url(), entity.getStudent_avatar(), "&user_type=student");
            LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
            String token = entity.getToken();
            headersBuilder.addHeader("token", token == null ? "" : token);
            LazyHeaders headers = headersBuilder.build();
            GlideUrl glideUrl = new GlideUrl(avatarUrl, headers);
            ((RequestBuilder) Glide.with(fragment).load(glideUrl).circleCrop()).transition(DrawableTransitionOptions.withCrossFade())
                  .into(((AbstractMenuBinding) fragment.getBinding()).iconImage);
            AbstractMenuBinding nameBinding = (AbstractMenuBinding) fragment.getBinding();
            Context context = fragment.getContext();
            Resources resources;
            String format;
            // Without a context, its resources or the string, the format becomes "".
            // String.format("", first, last) then returns "", so the footer is cleared and the
            // names are not shown.
            if (context == null || (resources = context.getResources()) == null
                  || (format = resources.getString(R.string.student_full_name)) == null) {
               format = "";
            }
            // The first and last names fill the format's two arguments in that order, each as an
            // empty string when null.
            Object[] args = new Object[2];
            String firstName = entity.getStudent_fname();
            args[0] = firstName == null ? "" : firstName;
            String lastName = entity.getStudent_lname();
            args[1] = lastName != null ? lastName : empty;
            String fullName = String.format(format, Arrays.copyOf(args, 2));
            nameBinding.footerText.setText(fullName);
            return;
         }
      }
   }
}
