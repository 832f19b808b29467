/*
 * One lifecycle observer class serves three fragments, with observerId choosing the type the
 * stored Fragment is cast to and how each emitted value is handled. Id 0 shows a non-cancelable
 * loading dialog on a LevelExamFragment. Id 1 drives loading and error dialogs on a
 * ChangePasswordFragment from a RequestStatus. Any other id rebuilds the level list of a
 * LevelPickerBottomSheetFragment from a HashMap. The value type must match the id, because each
 * case casts obj without checking.
 */
package app.messages;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.istartarabic.ErrorDialogFragment;
import com.ralvovio.istartarabic.LevelExamFragment;
import com.ralvovio.istartarabic.LoadingDialog;
import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.SubLevelEntity;
import com.ralvovio.istartarabic.vvm.settings.ChangePasswordFragment;
import com.ralvovio.istartarabic.vvm.units.levelpicker.LevelPickerBottomSheetFragment;

import app.databinding.RecyclerBinding;
import app.crashlytics.DefaultHandlers;
import app.units.picker.LevelPickerAdapter;
import app.units.ui.SubLevelListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class FragmentObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0, 1, or anything else for the level picker. It must agree
     * with the concrete fragment type, or the cast throws ClassCastException.
     */
    public final int observerId;
    public final Fragment fragment;

    public FragmentObserver(Fragment fragment, int i) {
        this.observerId = i;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0:
                LevelExamFragment levelExamFragment = (LevelExamFragment) this.fragment;
                RequestStatus requestStatus = (RequestStatus) obj;
                String str = LevelExamFragment.levelExamId;
                Intrinsics.checkNotNullParameter(levelExamFragment, "this$0");
                // A null status is ignored, leaving any current loading dialog as it is.
                if (requestStatus != null) {
                    LoadingDialog loadingDialog = LoadingDialog.instance;
                    // The dialog returned for this status replaces the fragment's reference before
                    // it is checked and shown.
                    levelExamFragment.loadingDialog = DefaultHandlers.showLoadingDialog(requestStatus);
                    // Shows the dialog only if it is not yet attached, so the same dialog fragment
                    // is not added to the manager a second time.
                    if (!levelExamFragment.loadingDialog.isAdded()) {
                        DialogFragment dialogFragment = levelExamFragment.loadingDialog;
                        if (dialogFragment != null) {
                            // Non-cancelable, so a back press or an outside tap cannot close it.
                            dialogFragment.setCancelable(false);
                        }
                        DialogFragment dialogFragment2 = levelExamFragment.loadingDialog;
                        if (dialogFragment2 != null) {
                            dialogFragment2.show(levelExamFragment.getParentFragmentManager(), "dialog");
                        }
                        break;
                    }
                }
                break;
            case 1:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.fragment;
                RequestStatus requestStatus2 = (RequestStatus) obj;
                Intrinsics.checkNotNullParameter(changePasswordFragment, "this$0");
                LoadState loadState = requestStatus2.status;
                // RUNNING and REFRESH both count as in-progress and show the loading dialog. The
                // state is compared with != against the status of each shared RequestStatus
                // constant.
                if (loadState != RequestStatus.RUNNING.status && loadState != RequestStatus.REFRESH.status) {
                    // ALERT closes the loading dialog and shows the message in an error dialog;
                    // any other state only closes the loading dialog.
                    if (loadState != RequestStatus.ALERT.status) {
                        DialogFragment dialogFragment3 = changePasswordFragment.loadingDialog;
                        if (dialogFragment3 != null) {
                            dialogFragment3.dismiss();
                            break;
                        }
                    } else {
                        DialogFragment dialogFragment4 = changePasswordFragment.loadingDialog;
                        if (dialogFragment4 != null) {
                            dialogFragment4.dismiss();
                        }
                        String str2 = requestStatus2.message;
                        DialogFragment dialogFragment5 = new ErrorDialogFragment();
                        Bundle errorArguments = new Bundle();
                        // A null message becomes an empty string, so the error dialog always gets
                        // a string under the key "message".
                        errorArguments.putString("message", str2 == null ? "" : str2);
                        dialogFragment5.setArguments(errorArguments);
                        // Unlike the loading dialog, the error dialog can be dismissed by the
                        // user.
                        dialogFragment5.setCancelable(true);
                        dialogFragment5.show(changePasswordFragment.getParentFragmentManager(), "dialog");
                        break;
                    }
                } else {
                    LoadingDialog loadingDialog = LoadingDialog.instance;
                    // Takes the dialog for this status, then either shows it fresh or re-shows it
                    // depending on whether it is already added.
                    changePasswordFragment.loadingDialog = DefaultHandlers.showLoadingDialog(requestStatus2);
                    if (!changePasswordFragment.loadingDialog.isAdded()) {
                        DialogFragment dialogFragment6 = changePasswordFragment.loadingDialog;
                        if (dialogFragment6 != null) {
                            dialogFragment6.setCancelable(false);
                        }
                        DialogFragment dialogFragment7 = changePasswordFragment.loadingDialog;
                        if (dialogFragment7 != null) {
                            dialogFragment7.show(changePasswordFragment.getParentFragmentManager(), "dialog");
                        }
                        break;
                    } else {
                        // When the returned dialog is already added, it is dismissed at once and then
                        // shown again.
                        DialogFragment dialogFragment8 = changePasswordFragment.loadingDialog;
                        if (dialogFragment8 != null) {
                            dialogFragment8.dismissNow();
                        }
                        DialogFragment dialogFragment9 = changePasswordFragment.loadingDialog;
                        if (dialogFragment9 != null) {
                            dialogFragment9.show(changePasswordFragment.getParentFragmentManager(), "dialog");
                        }
                        break;
                    }
                }
                break;
            default:
                // obj is the level map for the picker; it is stored on the fragment before the
                // adapter is built from it.
                LevelPickerBottomSheetFragment levelPickerFragment = (LevelPickerBottomSheetFragment) this.fragment;
                HashMap hashMap = (HashMap) obj;
                LevelPickerBottomSheetFragment levelPickerBottomSheetFragment = LevelPickerBottomSheetFragment.companionInstance;
                Intrinsics.checkNotNullParameter(levelPickerFragment, "this$0");
                levelPickerFragment.levelMap = hashMap;
                FragmentActivity requireActivity = levelPickerFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                HashMap map = levelPickerFragment.levelMap;
                SubLevelListener subLevelListener = levelPickerFragment.listener;
                SubLevelEntity currentSubLevel = levelPickerFragment.subLevel;
                boolean z = levelPickerFragment.isSelectable;
                // A new adapter is made on every emission, taking the fragment's listener, current
                // sub-level and selectable flag as they are at this moment.
                levelPickerFragment.adapter = new LevelPickerAdapter(requireActivity, map, subLevelListener, currentSubLevel, z);
                RecyclerBinding recyclerBinding = levelPickerFragment.binding;
                // Throws if the view binding is null, so values must arrive only while the
                // fragment's view exists.
                Intrinsics.checkNotNull(recyclerBinding);
                levelPickerFragment.requireActivity();
                // Orientation 1 is LinearLayoutManager.VERTICAL and false turns off reverse
                // layout, giving a top-to-bottom list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(levelPickerFragment.requireActivity(), 1, false);
                RecyclerView recyclerView = recyclerBinding.recyclerView;
                recyclerView.setLayoutManager(linearLayoutManager);
                RecyclerBinding recyclerBinding2 = levelPickerFragment.binding;
                Intrinsics.checkNotNull(recyclerBinding2);
                RecyclerView recyclerView2 = recyclerBinding2.recyclerView;
                // Replaces any earlier adapter, so the list shows only the latest map.
                recyclerView2.setAdapter(levelPickerFragment.adapter);
                break;
        }
    }
}
