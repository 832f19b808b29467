/*
 * Holds the login form state: username and password LiveData seeded from stored preferences, plus
 * three lazily built values that each wrap a LiveDataSelector bound to this view model. The
 * preferences store and student repository are kept so that SaveCredentialsCoroutine can persist
 * the credentials and the student record after a successful login.
 */
package app.lifecycle.state;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.student.ProfileRepository;

import kotlin.jvm.internal.Intrinsics;

import db.migrations.PreferencesStore;

import kotlin.Lazy;
import kotlin.LazyKt;

import viewmodel.BaseViewModel;

public final class LoginViewModel extends BaseViewModel {
   public final PreferencesStore appPreferences;
   public final ProfileRepository studentRepository;
   public final Lazy formValid;
   public final MutableLiveData passwordLiveData;
   public final Lazy passwordValid;
   public final MutableLiveData userNameLiveData;
   public final Lazy userNameValid;

   public LoginViewModel(Application application, PreferencesStore appPreferences, ProfileRepository studentRepository) {
      super(application, studentRepository);
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(studentRepository, "studentRepository");
      Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
      this.studentRepository = studentRepository;
      this.appPreferences = appPreferences;
      this.userNameLiveData = new MutableLiveData(appPreferences.getString("userName"));
      this.passwordLiveData = new MutableLiveData(appPreferences.getString("password"));
      // Selector kinds map as 2 to userNameValid, 0 to passwordValid and 1 to formValid. The
      // lazies defer building each selector's result until first read, which happens after every
      // field is assigned.
      LiveDataSelector selector = new LiveDataSelector(this, 2);
      this.userNameValid = LazyKt.lazy(selector);
      selector = new LiveDataSelector(this, 0);
      this.passwordValid = LazyKt.lazy(selector);
      selector = new LiveDataSelector(this, 1);
      this.formValid = LazyKt.lazy(selector);
   }
}
