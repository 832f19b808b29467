/*
 * Dispatches LiveData updates for UnitsFragment, with kind, fixed at construction, picking how
 * each value is read and applied. Kind 0 takes the unit list, 1 a request status, 2 a serving URL
 * string, 3 a map of sub-levels and 4 student info. Any other kind treats the value as student
 * info and starts sub-level loading in a coroutine. Branches that update the fragment's
 * levelAdapter skip that work when it is null, and kind 3 chains to the last branch by registering
 * a kind 5 observer on the student info.
 */
package app.units.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.vvm.units.UnitsFragment;
import com.ralvovio.kgarabic.R;

import app.databinding.PageBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.messages.LoadState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import ui.favorites.ConfigEntry;

import util.StringHelper;

public final class UnitsObserver implements Observer {
    /**
     * Each value from 0 to 4 has its own branch in onChanged; every other value, such as the 5
     * used in the sub-levels branch, falls into the default branch.
     */
    public final int kind;
    public final UnitsFragment fragment;

    public UnitsObserver(UnitsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        final UnitsFragment unitsFragment = this.fragment;

        switch (this.kind) {
            case 0: {
                List it2 = (List) it;
                int i = UnitsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(unitsFragment, "this$0");
                UnitsAdapter unitsAdapter = unitsFragment.levelAdapter;
                if (unitsAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(it2, "it");
                    // A fresh updatedItems map and a new units list replace the old ones, so
                    // entries kept for the previous list do not carry over.
                    unitsAdapter.updatedItems = new HashMap<>();
                    unitsAdapter.units = new ArrayList<>();
                    unitsAdapter.units.addAll(it2);
                }

                break;
            }
            case 1: {
                RequestStatus requestStatus = (RequestStatus) it;
                int i2 = UnitsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(unitsFragment, "this$0");
                UnitsAdapter unitsAdapter2 = unitsFragment.levelAdapter;
                boolean showError = true;
                // The empty view stays shown when the adapter is absent or empty and the status
                // equals RequestStatus.FAILED. Otherwise it shows only when the status's LoadState
                // name is "FAILED"; a null status or LoadState yields "" and hides it.
                if (unitsAdapter2 != null && unitsAdapter2.getItemCount() >= 1 || !Intrinsics.areEqual(requestStatus, RequestStatus.FAILED)) {
                    String stateName = "";
                    if (requestStatus != null) {
                        LoadState state = requestStatus.status;
                        if (state != null) {
                            String name = state.name();
                            if (name != null) {
                                stateName = name;
                            }
                        }
                    }
                    showError = Intrinsics.areEqual(stateName, "FAILED");
                }
                // The no-internet view is shown only for a status equal to
                // RequestStatus.NETWORK_ERROR, independently of the empty view, and the
                // swipe-to-refresh spinner is stopped for every status.
                boolean z = Intrinsics.areEqual(requestStatus, RequestStatus.NETWORK_ERROR);
                ((PageBinding) unitsFragment.getBinding()).unitsEmpty.root.setVisibility(showError ? 0 : 8);
                ((PageBinding) unitsFragment.getBinding()).noInternetView.root.setVisibility(z ? 0 : 8);
                ((PageBinding) unitsFragment.getBinding()).swipeRefresh.setRefreshing(false);
                UnitsAdapter unitsAdapter3 = unitsFragment.levelAdapter;
                if (unitsAdapter3 != null) {
                    // A null status is stored as RequestStatus.SUCCESS, so the adapter never
                    // receives null from this branch. The whole list is then redrawn with
                    // notifyDataSetChanged.
                    if (requestStatus == null) {
                        requestStatus = RequestStatus.SUCCESS;
                    }
                    Intrinsics.checkNotNullParameter(requestStatus, "state");
                    unitsAdapter3.status = requestStatus;
                    if (unitsAdapter3.getItemCount() <= unitsAdapter3.getItemCount()) {
                        unitsAdapter3.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                String it2 = (String) it;
                int i3 = UnitsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(unitsFragment, "this$0");
                UnitsAdapter unitsAdapter4 = unitsFragment.levelAdapter;
                if (unitsAdapter4 != null) {
                    Intrinsics.checkNotNullExpressionValue(it2, "it");
                    // The adapter gets the new serving URL and redraws; the same string is stored
                    // as the fragment's moduleFilter even when there is no adapter.
                    unitsAdapter4.servingUrl = it2;
                    if (unitsAdapter4.getItemCount() <= unitsAdapter4.getItemCount()) {
                        unitsAdapter4.notifyDataSetChanged();
                    }
                }
                unitsFragment.moduleFilter = it2;
                return;
            }
            case 3: {
                HashMap it2 = (HashMap) it;
                int i4 = UnitsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(unitsFragment, "this$0");
                Map map = unitsFragment.sublevelsByLevel;
                // Only the first non-empty map is taken: once sublevelsByLevel holds entries,
                // later maps are ignored, and an empty or null map never replaces it.
                if ((map == null || map.isEmpty()) && it2 != null && !it2.isEmpty()) {
                    unitsFragment.sublevelsByLevel = it2;
                    // Registering a kind 5 observer here means sub-level loading in the default
                    // branch starts only after sub-levels have arrived, once per accepted map.
                    unitsFragment.getViewModel().getStudentInfo().observe(unitsFragment.getViewLifecycleOwner(), new UnitsObserver(unitsFragment, 5));
                }
                return;
            }
            case 4: {
                StudentInfoEntity studentInfoEntity = (StudentInfoEntity) it;
                int i4 = UnitsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(unitsFragment, "this$0");
                // A missing exam flag counts as "0", and only "1" triggers navigation. The rest of
                // this branch still runs after navigate returns.
                String student_level_exam = studentInfoEntity.getStudent_level_exam();
                String str = "0";
                if (student_level_exam == null) {
                    student_level_exam = "0";
                }
                if (Intrinsics.areEqual(student_level_exam, "1")) {
                    NavController navController = NavHostFragment.findNavController(unitsFragment);
                    ConfigEntry directions = ViewDefaults.DEFAULT_METRICS;
                    String level_exam_url = studentInfoEntity.getLevel_exam_url();
                    if (level_exam_url == null) {
                        level_exam_url = "";
                    }
                    String token = studentInfoEntity.getToken();
                    if (token == null) {
                        token = "";
                    }
                    String is_assessment = studentInfoEntity.is_assessment();
                    if (is_assessment == null) {
                        is_assessment = "0";
                    }
                    boolean areEqual = Intrinsics.areEqual(is_assessment, "1");
                    String level_exam_id = studentInfoEntity.getLevel_exam_id();
                    if (level_exam_id == null) {
                        level_exam_id = "";
                    }
                    // The Bundle uses the same keys as ActionToLevelExam.getArguments, with
                    // isLandscape and showToolbar fixed to true, and a null url, token or exam id
                    // sent as an empty string.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", level_exam_url);
                    bundle.putString("token", token);
                    bundle.putBoolean("isLandscape", true);
                    bundle.putBoolean("showToolbar", true);
                    bundle.putBoolean("isAssessment", areEqual);
                    bundle.putString("levelExamId", level_exam_id);
                    navController.navigate(R.id.action_to_level_exam, bundle);
                }
                UnitsAdapter unitsAdapter5 = unitsFragment.levelAdapter;
                if (unitsAdapter5 != null) {
                    String token2 = studentInfoEntity.getToken();
                    if (token2 == null) {
                        token2 = "";
                    }
                    // A null token is stored as "", and the list is redrawn so rows pick it up.
                    unitsAdapter5.token = token2;
                    if (unitsAdapter5.getItemCount() <= unitsAdapter5.getItemCount()) {
                        unitsAdapter5.notifyDataSetChanged();
                    }
                }
                int color = unitsFragment.levelColor(studentInfoEntity.getLevel_id());
                String progress = studentInfoEntity.getProgress();
                // Progress feeds the bar only when StringHelper.isNumeric accepts it, otherwise 0.
                // The value text below still shows the raw string, or "0" when it is null,
                // followed by %.
                int intValue = progress == null || !StringHelper.isNumeric(progress) ? 0 : Integer.parseInt(studentInfoEntity.getProgress());
                ProgressBar setProgress = (ProgressBar) ((PageBinding) unitsFragment.getBinding()).progressView.progressBar;
                // When present, the bar is made visible and its drawable is tinted with the level
                // colour from levelColor.
                if (setProgress != null) {
                    setProgress.setVisibility(0);
                    setProgress.setProgress(intValue);
                    Drawable progressTintColor = setProgress.getProgressDrawable();
                    Intrinsics.checkNotNullExpressionValue(progressTintColor, "progressDrawable");
                    DrawableCompat.setTint(progressTintColor, color);
                }
                ((LinearLayout) ((PageBinding) unitsFragment.getBinding()).progressView.levelLayout).setVisibility(0);
                TextView levelTextView = (AppCompatTextView) ((PageBinding) unitsFragment.getBinding()).progressView.levelIdText;
                String levelName = unitsFragment.levelLabel(studentInfoEntity.getLevel_id());
                // Uses the label from the entity when levelLabel returns null, then appends " -
                // ".
                levelTextView.setText((levelName == null ? studentInfoEntity.getLevel_label() : levelName) + " - ");
                ((AppCompatTextView) ((PageBinding) unitsFragment.getBinding()).progressView.levelIdText).setTextColor(color);
                ((AppCompatTextView) ((PageBinding) unitsFragment.getBinding()).progressView.sublevelIdText).setText(studentInfoEntity.getSublevel_label());
                TextView textView = (AppCompatTextView) ((PageBinding) unitsFragment.getBinding()).progressView.valueText;
                String progress2 = studentInfoEntity.getProgress();
                if (progress2 != null) {
                    str = progress2;
                }
                textView.setText(str + '%');
                ((AppCompatTextView) ((PageBinding) unitsFragment.getBinding()).progressView.valueText).setTextColor(color);
                return;
            }
            default: {
                StudentInfoEntity studentInfos = (StudentInfoEntity) it;
                int i5 = UnitsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(unitsFragment, "this$0");
                // Launched on the view lifecycle's coroutine scope, so the loading is cancelled
                // when that lifecycle is destroyed. loadSubLevel receives the fragment and the
                // student info.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(unitsFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubLevelLoadCoroutineKt.loadSubLevel(unitsFragment, studentInfos, continuation));
                return;
            }
        }
    }
}
