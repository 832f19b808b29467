/*
 * Observes three LiveData streams for the login screen, and kind chooses how each emitted value
 * acts on the owning LoginFragment. Kind 0 takes a StudentInfoModel, stores its token in
 * fragment.pendingText and may register analytics super properties. Kind 1 takes a ResponseStatus
 * and sends a successful login to the placement test, the level exam or the dashboard action, or
 * otherwise shows the error text. Any other kind takes a RequestStatus and shows a non-cancelable
 * loading dialog. The kinds share the fragment's pendingText and loadingDialog fields, so if kind
 * 1 navigates before kind 0 has stored a token, an empty token is passed.
 */
package app.lifecycle.state;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import analytics.AnalyticsEvents;
import app.crashlytics.DefaultHandlers;
import app.databinding.FormBindingBase;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import com.ralvovio.istartarabic.LoadingDialog;
import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.ResponseStatus;
import com.ralvovio.istartarabic.data.models.StudentInfoModel;
import com.ralvovio.istartarabic.vvm.auth.login.LoginFragment;
import com.ralvovio.kgarabic.R;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.ViewModelKt;

public final class LoginObserver implements Observer {
   /**
    * Must match the type the observed LiveData emits, since onChanged casts the value without
    * checking.
    */
   public final int kind;
   public final LoginFragment fragment;

   public LoginObserver(LoginFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      final LoginFragment fragment = this.fragment;
      switch (this.kind) {
         case 0: {
            StudentInfoModel model = (StudentInfoModel) value;
            int initialValue = LoginFragment.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            StudentInfoModel.StudentInfo data = model.getData();
            if (data != null) {
               // Saved here so the ResponseStatus branch can later pass it to the placement test
               // or level exam screen.
               fragment.pendingText = data.getToken();
               if (!StringsKt.contains("kg_live", "kg", false)) {
                  try {
                     // Collects user, level, sublevel, grade and school fields into one JSON
                     // object. Each nested group is added only when present, so a student with no
                     // school simply lacks the four School keys.
                     JSONObject param_1 = new JSONObject();
                     param_1.put("User ID", data.getStudent_id());
                     param_1.put("User Name", data.getLogin_name());
                     if (data.getLevel() != null) {
                        param_1.put("Level ID", data.getLevel().getId());
                        param_1.put("Level Name", data.getLevel().getLabel());
                     }

                     if (data.getSublevel() != null) {
                        param_1.put("Sub Level ID", data.getSublevel().getId());
                        param_1.put("Sub Level Name", data.getSublevel().getLabel());
                     }

                     param_1.put("Grade ID", data.getGrade_id());
                     param_1.put("Grade Name", data.getGrade_name());
                     if (data.getSchool() != null) {
                        param_1.put("School ID", data.getSchool().getId());
                        param_1.put("School Name", data.getSchool().getSchool_name());
                        param_1.put("School Country ID", data.getSchool().getCountry_id());
                        param_1.put("School Country Name", data.getSchool().getCountry_name());
                     }

                     param_1.put("Engagement_Officer", data.getEngagement_officer());
                     param_1.put("Account_Manager", data.getAccount_manager());
                     AnalyticsEvents.tracker.registerSuperProperties(param_1);
                  } catch (JSONException e) {
                     // The JSONException is rethrown unchecked rather than swallowed, so it
                     // propagates out of onChanged.
                     throw sneakyThrow(e);
                  }
               }
            }
            return;
         }
         case 1: {
            ResponseStatus status = (ResponseStatus) value;
            int initialValue = LoginFragment.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // isSuccess is compared with Boolean.TRUE, so a null result counts as a failure and
            // goes to the error label.
            if (Intrinsics.areEqual(status.isSuccess(), Boolean.TRUE)) {
               AnalyticsEvents.logEvent("login");
               DialogFragment dialog = fragment.loadingDialog;
               if (dialog != null) {
                  dialog.dismiss();
               }

               // The response code picks the destination. Any code other than the two exam codes,
               // including null, leads to saving credentials and the dashboard.
               if (Intrinsics.areEqual(status.getCode(), "HAS_PLACEMENT_TEST")) {
                  NavController navController = NavHostFragment.findNavController(fragment);
                  String message = status.getMessage();
                  // The message is sent as the url; a null message becomes an empty string.
                  String url = message == null ? "" : message;
                  String token = fragment.pendingText;
                  String tokenValue = token != null ? token : "";
                  Bundle bundle = new Bundle();
                  bundle.putString("url", url);
                  bundle.putString("token", tokenValue);
                  // The placement test gets isLandscape, showToolbar and isAssessment all false,
                  // unlike the level exam below, which sets the first two to true.
                  bundle.putBoolean("isLandscape", false);
                  bundle.putBoolean("showToolbar", false);
                  bundle.putBoolean("isAssessment", false);
                  navController.navigate(R.id.action_to_placement, bundle);
               } else if (Intrinsics.areEqual(status.getCode(), "HAS_LEVEL_EXAM")) {
                  NavController navController = NavHostFragment.findNavController(fragment);
                  String message = status.getMessage();
                  String url = message == null ? "" : message;
                  String token = fragment.pendingText;
                  String tokenValue = token == null ? "" : token;
                  String arg1 = status.getArg1();
                  // Only the exact string "1" marks an assessment. A null arg1 is treated as "0",
                  // giving false.
                  boolean isAssessment = Intrinsics.areEqual(arg1 == null ? "0" : arg1, "1");
                  String arg2 = status.getArg2();
                  // arg2 is passed as the level exam id and defaults to an empty string.
                  String levelExamId = arg2 != null ? arg2 : "";
                  Bundle bundle = new Bundle();
                  bundle.putString("url", url);
                  bundle.putString("token", tokenValue);
                  bundle.putBoolean("isLandscape", true);
                  bundle.putBoolean("showToolbar", true);
                  bundle.putBoolean("isAssessment", isAssessment);
                  bundle.putString("levelExamId", levelExamId);
                  navController.navigate(R.id.action_to_level_exam, bundle);
               } else {
                  LoginViewModel viewModel = (LoginViewModel) fragment.viewModel.getValue();
                  // Saving the entered credentials runs in the view model's scope, so it outlives
                  // this call and is cancelled along with the view model. Navigation proceeds
                  // without waiting for it.
                  BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveCredentialsCoroutine(viewModel, null));
                  NavController navController = NavHostFragment.findNavController(fragment);
                  NavDirections route = LoginConstants.defaultLimit;
                  // Navigation happens only if the current destination has the dashboard action
                  // and that action's target exists in the graph. This avoids the exception
                  // navigate throws for an unknown action or destination.
                  NavDestination graph = navController.getCurrentDestination();
                  if (graph != null) {
                     NavAction node = graph.getAction(route.getActionId());
                     if (node != null) {
                        int nodeId = 0;
                        Integer id = node.getDestinationId();
                        if (id != null) {
                           nodeId = id;
                        }

                        // A graph destination is searched directly, and a plain destination is
                        // searched through its parent graph. Passing true to findNode also
                        // searches the enclosing graphs.
                        NavGraph rootGraph;
                        if (graph instanceof NavGraph) {
                           rootGraph = (NavGraph) graph;
                        } else {
                           rootGraph = graph.getParent();
                        }

                        // A destination id of 0 means the action has no target, so nothing
                        // navigates.
                        if (nodeId != 0 && rootGraph != null && rootGraph.findNode(nodeId, true) != null) {
                           navController.navigate(route);
                        }
                     }
                  }
               }
            } else {
               ((FormBindingBase) fragment.getBinding()).firstLabel.setVisibility(0);
               ((FormBindingBase) fragment.getBinding()).firstLabel.setText(status.getMessage());
            }

            // Reached on both the success and the error path, so the loading dialog does not stay
            // up after a response.
            DialogFragment loadingDialog = fragment.loadingDialog;
            if (loadingDialog != null) {
               loadingDialog.dismiss();
            }
            return;
         }
         default: {
            RequestStatus status = (RequestStatus) value;
            int initialValue = LoginFragment.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // A null status shows nothing and leaves any current dialog as it is.
            if (status != null) {
               LoadingDialog dialog = LoadingDialog.instance;
               // Each non-null status replaces fragment.loadingDialog with a new dialog. It is
               // shown only when not already added, cannot be cancelled by the user, and uses the
               // tag "dialog".
               DialogFragment created = DefaultHandlers.showLoadingDialog(status);
               fragment.loadingDialog = created;
               if (!created.isAdded()) {
                  DialogFragment loadingDialog = fragment.loadingDialog;
                  if (loadingDialog != null) {
                     loadingDialog.setCancelable(false);
                  }

                  DialogFragment shownDialog = fragment.loadingDialog;
                  if (shownDialog != null) {
                     shownDialog.show(fragment.getParentFragmentManager(), "dialog");
                  }
               }
            }
            return;
         }
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original exception is thrown unchanged and the declared
      // return value is never produced.
      throw (T) thrown;
   }
}
