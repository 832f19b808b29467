package app.lifecycle.state;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.student.ProfileRepository;

import checks.Intrinsics;

import db.migrations.PreferencesStore;

import lang.LazyState;

import viewmodel.BaseViewModel;

public final class LoginViewModel extends BaseViewModel {
   public final PreferencesStore appPreferences;
   public final ProfileRepository studentRepository;
   public final LazyState formValid;
   public final MutableLiveData passwordLiveData;
   public final LazyState passwordValid;
   public final MutableLiveData userNameLiveData;
   public final LazyState userNameValid;

   public LoginViewModel(Application application, PreferencesStore appPreferences, ProfileRepository studentRepository) {
      super(application, studentRepository);
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(studentRepository, "studentRepository");
      Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
      this.studentRepository = studentRepository;
      this.appPreferences = appPreferences;
      this.userNameLiveData = new MutableLiveData(appPreferences.getString("userName"));
      this.passwordLiveData = new MutableLiveData(appPreferences.getString("password"));
      LiveDataSelector selector = new LiveDataSelector(this, 2);
      this.userNameValid = new LazyState(selector);
      selector = new LiveDataSelector(this, 0);
      this.passwordValid = new LazyState(selector);
      selector = new LiveDataSelector(this, 1);
      this.formValid = new LazyState(selector);
   }
}
