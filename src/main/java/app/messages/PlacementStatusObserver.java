/*
 * Observes two streams for PlacementFragment, with kind choosing the branch. Kind 0 handles
 * ResponseStatus results, and every other kind handles RequestStatus updates. The request branch
 * builds a loading dialog from the status, stores it on the fragment and shows it as
 * non-cancelable if it is not yet added. The response branch dismisses that stored dialog. On
 * success it also checks the code: unless the code is HAS_PLACEMENT_TEST, it syncs student info
 * and navigates with SharedHolderAlt.instance. The two branches share state only through
 * placementFragment.loadingDialog.
 */
package app.messages;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import androidx.navigation.fragment.NavHostFragment;

import app.crashlytics.DefaultHandlers;
import app.recording.ui.AudioRecordViewModel;

import com.ralvovio.istartarabic.PlacementFragment;
import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.ResponseStatus;

import java.util.Objects;

public final class PlacementStatusObserver implements Observer {
    public final int kind;
    public final PlacementFragment placementFragment;

    public PlacementStatusObserver(PlacementFragment placementFragment, int kind) {
        this.kind = kind;
        this.placementFragment = placementFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ResponseStatus responseStatus = (ResponseStatus) obj;
                // Comparing with Boolean.TRUE treats a null isSuccess as failure, without
                // unboxing.
                if (Objects.equals(responseStatus.isSuccess(), Boolean.TRUE)) {
                    DialogFragment dialog = placementFragment.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // For example, success with code HAS_PLACEMENT_TEST only closes the dialog and
                    // stays on screen. Success with any other code, including null, syncs and
                    // navigates.
                    boolean hasPlacementTest = Objects.equals(responseStatus.getCode(), "HAS_PLACEMENT_TEST");
                    if (!hasPlacementTest) {
                        ((AudioRecordViewModel) placementFragment.viewModel.getValue()).syncStudentInfo();
                        NavHostFragment.findNavController(placementFragment).navigate(SharedHolderAlt.instance);
                    }
                }
                // Runs for every response, success or failure, so a failure also closes the
                // loading dialog.
                DialogFragment currentDialog = placementFragment.loadingDialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
                break;
            default:
                RequestStatus requestStatus = (RequestStatus) obj;
                // A null status leaves the stored dialog untouched.
                if (requestStatus != null) {
                    // The stored reference is replaced before the isAdded check, so the check
                    // applies to the new dialog.
                    placementFragment.loadingDialog = DefaultHandlers.showLoadingDialog(requestStatus);
                    if (!placementFragment.loadingDialog.isAdded()) {
                        DialogFragment dialog = placementFragment.loadingDialog;
                        if (dialog != null) {
                            // Not cancelable, so back presses and outside taps do not close it.
                            dialog.setCancelable(false);
                        }
                        DialogFragment shownDialog = placementFragment.loadingDialog;
                        if (shownDialog != null) {
                            // Shown in the parent fragment manager under the tag dialog.
                            shownDialog.show(placementFragment.getParentFragmentManager(), "dialog");
                        }
                    }
                }
                break;
        }
    }
}
