/*
 * Resolves Android layout resource ids to data-binding objects for this module's layouts.
 * getDataBinder first translates the R.layout id through layoutIdMap into a local constant from 1
 * to 28. It then requires the root view's tag to equal "layout/<layout name>_0" before building
 * the binding for that case. Most cases pass the view straight to a binding constructor, while the
 * menu and the two recording layouts assemble their bindings here from mapViews slots and register
 * them on the view. getLayoutId and convertBrIdToString answer reverse lookups from tag names and
 * BR ids, and collectDependencies adds the base adapters mapper.
 */
package com.ralvovio.istartarabic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvovio.kgarabic.BR;
import com.ralvovio.kgarabic.R;

import app.databinding.ChangePasswordBindingImpl;
import app.databinding.FilterFragmentBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.FrameBinding;
import app.databinding.GameUnlockBinding;
import app.databinding.GamesListBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.LevelListBinding;
import app.databinding.LevelsFragmentBinding;
import app.databinding.ListRefreshBindingImpl;
import app.databinding.ListeningScreenBinding;
import app.databinding.LoginBinding;
import app.databinding.MainMenuBindingImpl;
import app.databinding.ProfileBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.ProfileStatsBinding;
import app.databinding.RecorderControlsBinding;
import app.databinding.RecordingBinding;
import app.databinding.RecordingControlsBindingImpl;
import app.databinding.RefreshListBinding;
import app.databinding.SpeakingRecordingBinding;
import app.databinding.TabsBinding;
import app.databinding.TitleListBinding;
import app.databinding.UnitBinding;
import app.databinding.VideoPlayerBindingImpl;
import app.databinding.WebFragmentBinding;
import app.databinding.WebPageBinding;
import app.databinding.WelcomeListBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.messages.LayoutIdMap;

/**
 * Holds no instance fields; every lookup reads static tables, either layoutIdMap and the
 * InnerBrLookup table declared here or LayoutIdMap.layoutNames.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "not one of ours". Each value must be unique and must match a case label in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTASSIGNMENTTAB = 1;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 2;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 3;

  private static final int LAYOUT_FRAGMENTDATEPICKERDIALOG = 4;

  private static final int LAYOUT_FRAGMENTFORGETPASS = 5;

  private static final int LAYOUT_FRAGMENTGAMES = 6;

  private static final int LAYOUT_FRAGMENTHOMEWORKS = 7;

  private static final int LAYOUT_FRAGMENTLEVELEXAM = 8;

  private static final int LAYOUT_FRAGMENTLEVELPICKERBOTTOMSHEET = 9;

  private static final int LAYOUT_FRAGMENTLISTENING = 10;

  private static final int LAYOUT_FRAGMENTLOGIN = 11;

  private static final int LAYOUT_FRAGMENTMAUTHER = 12;

  private static final int LAYOUT_FRAGMENTMENU = 13;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 14;

  private static final int LAYOUT_FRAGMENTOPENLIBRARY = 15;

  private static final int LAYOUT_FRAGMENTPLACEMENT = 16;

  private static final int LAYOUT_FRAGMENTREPORTS = 17;

  private static final int LAYOUT_FRAGMENTSAVEFORLATER = 18;

  private static final int LAYOUT_FRAGMENTSETTINGS = 19;

  private static final int LAYOUT_FRAGMENTSPEAKING = 20;

  private static final int LAYOUT_FRAGMENTSPLASH = 21;

  private static final int LAYOUT_FRAGMENTSTUDENTPROFILE = 22;

  private static final int LAYOUT_FRAGMENTUNITDETAILS = 23;

  private static final int LAYOUT_FRAGMENTUNITS = 24;

  private static final int LAYOUT_FRAGMENTUNLOCKGAMEDIALOG = 25;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 26;

  private static final int LAYOUT_RECORDINGLAYOUT = 27;

  /**
   * The highest constant, 28, matches both the capacity of layoutIdMap and the number of switch
   * cases in getDataBinder. A new layout needs a new constant, a put in the static block and a
   * case.
   */
  private static final int LAYOUT_RECORDINGLAYOUTSPEAKING = 28;

  /**
   * Keyed by R.layout resource id and valued by the constants above; the initial capacity of 28
   * holds one entry per constant without growing.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(28);

  static {
    // Each put pairs one layout with its constant, keyed by the resource id that callers pass in
    // as layoutId. A layout left out here makes getDataBinder return null for it instead of
    // throwing.
    layoutIdMap.put(R.layout.fragment_assignment_tab, LAYOUT_FRAGMENTASSIGNMENTTAB);
    layoutIdMap.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    layoutIdMap.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    layoutIdMap.put(R.layout.fragment_date_picker_dialog, LAYOUT_FRAGMENTDATEPICKERDIALOG);
    layoutIdMap.put(R.layout.fragment_forget_pass, LAYOUT_FRAGMENTFORGETPASS);
    layoutIdMap.put(R.layout.fragment_games, LAYOUT_FRAGMENTGAMES);
    layoutIdMap.put(R.layout.fragment_homeworks, LAYOUT_FRAGMENTHOMEWORKS);
    layoutIdMap.put(R.layout.fragment_level_exam, LAYOUT_FRAGMENTLEVELEXAM);
    layoutIdMap.put(R.layout.fragment_level_picker_bottom_sheet, LAYOUT_FRAGMENTLEVELPICKERBOTTOMSHEET);
    layoutIdMap.put(R.layout.fragment_listening, LAYOUT_FRAGMENTLISTENING);
    layoutIdMap.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIdMap.put(R.layout.fragment_mauther, LAYOUT_FRAGMENTMAUTHER);
    layoutIdMap.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    layoutIdMap.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    layoutIdMap.put(R.layout.fragment_open_library, LAYOUT_FRAGMENTOPENLIBRARY);
    layoutIdMap.put(R.layout.fragment_placement, LAYOUT_FRAGMENTPLACEMENT);
    layoutIdMap.put(R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
    layoutIdMap.put(R.layout.fragment_save_for_later, LAYOUT_FRAGMENTSAVEFORLATER);
    layoutIdMap.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIdMap.put(R.layout.fragment_speaking, LAYOUT_FRAGMENTSPEAKING);
    layoutIdMap.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    layoutIdMap.put(R.layout.fragment_student_profile, LAYOUT_FRAGMENTSTUDENTPROFILE);
    layoutIdMap.put(R.layout.fragment_unit_details, LAYOUT_FRAGMENTUNITDETAILS);
    layoutIdMap.put(R.layout.fragment_units, LAYOUT_FRAGMENTUNITS);
    layoutIdMap.put(R.layout.fragment_unlock_game_dialog, LAYOUT_FRAGMENTUNLOCKGAMEDIALOG);
    layoutIdMap.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    layoutIdMap.put(R.layout.recording_layout, LAYOUT_RECORDINGLAYOUT);
    layoutIdMap.put(R.layout.recording_layout_speaking, LAYOUT_RECORDINGLAYOUTSPEAKING);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because this method adds a single mapper, the base adapters one, as its sole
    // dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id not in the map, so an unknown layoutId fails the check
    // below and falls through to return null. For example, R.layout.fragment_games maps to 6 and
    // selects the LAYOUT_FRAGMENTGAMES case.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged root is treated as an error rather than a miss, so the
      // method throws here instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch because each value stored in layoutIdMap has a case here, and
      // every case either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTASSIGNMENTTAB: {
          // Calling equals on the literal lets a non-String tag simply fail to match without a
          // cast. Any mismatch, such as a tag ending in _1, reaches the IllegalArgumentException,
          // whose message includes the tag through string concatenation.
          if ("layout/fragment_assignment_tab_0".equals(tag)) {
            return new ListRefreshBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_assignment_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new ChangePasswordBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new HomeFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATEPICKERDIALOG: {
          if ("layout/fragment_date_picker_dialog_0".equals(tag)) {
            return new FilterFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_picker_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPASS: {
          if ("layout/fragment_forget_pass_0".equals(tag)) {
            return new ForgotPasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMES: {
          if ("layout/fragment_games_0".equals(tag)) {
            return new GamesListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_games is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWORKS: {
          if ("layout/fragment_homeworks_0".equals(tag)) {
            return new TabsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_homeworks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEVELEXAM: {
          if ("layout/fragment_level_exam_0".equals(tag)) {
            return new WebPageBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_level_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEVELPICKERBOTTOMSHEET: {
          if ("layout/fragment_level_picker_bottom_sheet_0".equals(tag)) {
            return new TitleListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_level_picker_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTENING: {
          if ("layout/fragment_listening_0".equals(tag)) {
            return new ListeningScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_listening is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAUTHER: {
          if ("layout/fragment_mauther_0".equals(tag)) {
            return new RecordingBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_mauther is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            // The menu binding is built here from the views mapped out of the layout
            Object viewsWithIds = MainMenuBindingImpl.sViewsWithIds;
            // The 28 is the slot count, and indices 0 to 27 are all read below; a cast throws
            // ClassCastException if a slot holds a view of another type.
            Object[] bindings = MainMenuBindingImpl.mapViews(view, 28);
            // Each menu entry sits in three consecutive slots, with the layout first, then the
            // icon, then the text. So item1 uses 4, 5 and 6, item8 uses 7, 8 and 9, and item7 uses
            // 25, 26 and 27. Slots 0 to 3 hold the root FrameLayout, the header image, the scroll
            // view and its content.
            AppCompatImageView item1Icon = (AppCompatImageView) bindings[5];
            LinearLayout item1Layout = (LinearLayout) bindings[4];
            AppCompatTextView item1Text = (AppCompatTextView) bindings[6];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            AppCompatImageView item2Icon = (AppCompatImageView) bindings[17];
            LinearLayout item2Layout = (LinearLayout) bindings[16];
            AppCompatTextView item2Text = (AppCompatTextView) bindings[18];
            AppCompatImageView item3Icon = (AppCompatImageView) bindings[11];
            LinearLayout item3Layout = (LinearLayout) bindings[10];
            AppCompatTextView item3Text = (AppCompatTextView) bindings[12];
            AppCompatImageView item4Icon = (AppCompatImageView) bindings[20];
            LinearLayout item4Layout = (LinearLayout) bindings[19];
            AppCompatTextView item4Text = (AppCompatTextView) bindings[21];
            AppCompatImageView headerImage = (AppCompatImageView) bindings[1];
            NestedScrollView scrollView = (NestedScrollView) bindings[2];
            LinearLayout scrollContent = (LinearLayout) bindings[3];
            AppCompatImageView item5Icon = (AppCompatImageView) bindings[14];
            LinearLayout item5Layout = (LinearLayout) bindings[13];
            AppCompatTextView item5Text = (AppCompatTextView) bindings[15];
            AppCompatImageView item6Icon = (AppCompatImageView) bindings[23];
            LinearLayout item6Layout = (LinearLayout) bindings[22];
            AppCompatTextView item6Text = (AppCompatTextView) bindings[24];
            AppCompatImageView item7Icon = (AppCompatImageView) bindings[26];
            LinearLayout item7Layout = (LinearLayout) bindings[25];
            AppCompatTextView item7Text = (AppCompatTextView) bindings[27];
            AppCompatImageView item8Icon = (AppCompatImageView) bindings[8];
            LinearLayout item8Layout = (LinearLayout) bindings[7];
            AppCompatTextView item8Text = (AppCompatTextView) bindings[9];
            // Arguments follow the constructor's parameter order, not slot order; for example,
            // rootLayout from slot 0 comes after item1Text. The leading null is passed where a
            // DataBindingComponent would go.
            MainMenuBindingImpl binding = new MainMenuBindingImpl(null, view, item1Icon, item1Layout, item1Text,
                rootLayout, item2Icon, item2Layout, item2Text, item3Icon, item3Layout, item3Text, item4Icon,
                item4Layout, item4Text, item5Icon, item5Layout, item5Text, item6Icon, item6Layout, item6Text,
                item7Icon, item7Layout, item7Text, item8Icon, item8Layout, item8Text);
            // -1L sets all 64 bits of dirtyFlags before invalidateAll runs, so no flag starts out
            // clear.
            binding.dirtyFlags = -1L;
            // The plain tag is cleared only after the tag check above has already read it from the
            // root.
            binding.frameLayout.setTag(null);
            // The binding is stored under the keyed R.id.dataBinding tag, which Android keeps
            // apart from the plain tag. This lets the binding be fetched from the view later.
            view.setTag(R.id.dataBinding, binding);
            // invalidateAll comes last, after the fields, dirty flags and view tags are all in
            // place.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new WelcomeListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENLIBRARY: {
          if ("layout/fragment_open_library_0".equals(tag)) {
            return new LevelsFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACEMENT: {
          if ("layout/fragment_placement_0".equals(tag)) {
            return new WebFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_placement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTS: {
          if ("layout/fragment_reports_0".equals(tag)) {
            return new ProfileStatsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEFORLATER: {
          if ("layout/fragment_save_for_later_0".equals(tag)) {
            return new RefreshListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_for_later is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new ProfileBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEAKING: {
          if ("layout/fragment_speaking_0".equals(tag)) {
            return new SpeakingRecordingBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_speaking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FrameBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDENTPROFILE: {
          if ("layout/fragment_student_profile_0".equals(tag)) {
            return new ProfileEditBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNITDETAILS: {
          if ("layout/fragment_unit_details_0".equals(tag)) {
            return new UnitBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_unit_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNITS: {
          if ("layout/fragment_units_0".equals(tag)) {
            return new LevelListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_units is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNLOCKGAMEDIALOG: {
          if ("layout/fragment_unlock_game_dialog_0".equals(tag)) {
            return new GameUnlockBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_unlock_game_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new VideoPlayerBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDINGLAYOUT: {
          if ("layout/recording_layout_0".equals(tag)) {
            Object viewsWithIds = RecorderControlsBinding.sViewsWithIds;
            // Nine slots are read: slot 0 is the ConstraintLayout root, and slots 1 to 8 are image
            // views cast to the types the constructor expects.
            Object[] bindings = RecorderControlsBinding.mapViews(view, 9);
            AppCompatImageView image1 = (AppCompatImageView) bindings[1];
            AppCompatImageView image2 = (AppCompatImageView) bindings[2];
            AppCompatImageView image6 = (AppCompatImageView) bindings[6];
            AppCompatImageView image8 = (AppCompatImageView) bindings[8];
            AppCompatImageView image4 = (AppCompatImageView) bindings[4];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            AppCompatImageView image3 = (AppCompatImageView) bindings[3];
            AppCompatImageView image7 = (AppCompatImageView) bindings[7];
            AppCompatImageView image5 = (AppCompatImageView) bindings[5];
            // Arguments follow the constructor's parameter order: image1, image2, image6, image8,
            // image4, root, image3, image7, image5. A change to either the slot map or the
            // constructor means checking this list against both.
            RecorderControlsBinding binding = new RecorderControlsBinding(null, view, image1, image2, image6,
                image8, image4, rootLayout, image3, image7, image5);
            // Registration follows the same order as the menu case: set the flags, clear one
            // view's plain tag, store the binding under R.id.dataBinding, then call invalidateAll.
            binding.dirtyFlags = -1L;
            binding.controlsBar.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for recording_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDINGLAYOUTSPEAKING: {
          if ("layout/recording_layout_speaking_0".equals(tag)) {
            Object viewsWithIds = RecordingControlsBindingImpl.sViewsWithIds;
            // Uses the same slot layout as recording_layout, but the indices come from
            // RecordingControlsBindingImpl.sViewsWithIds, so the two layouts can drift apart
            // independently.
            Object[] bindings = RecordingControlsBindingImpl.mapViews(view, 9);
            AppCompatImageView image1 = (AppCompatImageView) bindings[1];
            AppCompatImageView image2 = (AppCompatImageView) bindings[2];
            AppCompatImageView image6 = (AppCompatImageView) bindings[6];
            AppCompatImageView image8 = (AppCompatImageView) bindings[8];
            AppCompatImageView image4 = (AppCompatImageView) bindings[4];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            AppCompatImageView image3 = (AppCompatImageView) bindings[3];
            AppCompatImageView image7 = (AppCompatImageView) bindings[7];
            AppCompatImageView image5 = (AppCompatImageView) bindings[5];
            // Takes the same argument order as recording_layout, passed to
            // RecordingControlsBindingImpl's constructor.
            RecordingControlsBindingImpl binding = new RecordingControlsBindingImpl(null, view, image1, image2,
                image6, image8, image4, rootLayout, image3, image7, image5);
            // This class names its flags mDirtyFlags and clears the tag of deleteLayout, where the
            // recording_layout case uses dirtyFlags and controlsBar. Copying code between the two
            // cases means changing those names.
            binding.mDirtyFlags = -1L;
            binding.deleteLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for recording_layout_speaking is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in layoutIdMap, because every mapped id returns or
    // throws inside the switch.
    return null;
  }

  /**
   * An empty array returns null, and a mapped layout whose first view has no tag throws a
   * RuntimeException. Every other call returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup, the same value returned for names that are not
    // found.
    if (tag == null) {
      return 0;
    }
    // The cast throws ClassCastException if layoutNames holds a value that is not an Integer. A
    // missing name yields null, which becomes 0 instead of failing on unboxing.
    Integer tmpVal = (Integer) LayoutIdMap.layoutNames.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the two entries in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names of the BR ids of this module's layouts.
   */
  private static class InnerBrLookup {
    /**
     * The JVM initializes this holder class on first access, so the table is filled only when
     * convertBrIdToString first runs. A capacity of 2 fits its two entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }
}
