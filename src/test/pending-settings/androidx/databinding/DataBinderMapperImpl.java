package androidx.databinding;

import android.view.View;

import app.databinding.ChangePasswordBindingImpl;
import app.databinding.ProfileBinding;
import app.databinding.ProfileEditBinding;

import com.ralvovio.kgarabic.R;

/**
 * Test-only mapper for the settings screens' layouts, while the app's generated mapper waits for
 * every binding class (delete this file once androidx/databinding/DataBinderMapperImpl.java is in
 * the build).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new DataBinderMapper() {
      @Override
      public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_settings) return new ProfileBinding(view);
        if (layoutId == R.layout.fragment_student_profile) return new ProfileEditBinding(view);
        if (layoutId == R.layout.fragment_change_password) return new ChangePasswordBindingImpl(view);
        return null;
      }

      @Override
      public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
      }

      @Override
      public int getLayoutId(String tag) {
        return 0;
      }

      @Override
      public String convertBrIdToString(int id) {
        return null;
      }
    });
  }
}
