/*
 * Observes LiveData for a MautherFragment and keeps its loadingDialog in step with request state.
 * Kind 0 takes a ResponseStatus and only closes any current loading dialog. Any other kind takes a
 * RequestStatus. RUNNING or REFRESH show a new loading dialog, ALERT swaps it for an alert with
 * the status message, and all other statuses close it. All dialogs go to the parent fragment
 * manager under the tag "dialog".
 */
package app.recording.ui;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.ResponseStatus;
import com.ralvovio.istartarabic.vvm.contentdisplay.webviews.MautherFragment;

import alerts.Alerts;
import app.crashlytics.DefaultHandlers;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final MautherFragment fragment;

    public FragmentObserver(MautherFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object responseStatus) {
        int kind = this.kind;
        MautherFragment fragment = this.fragment;

        DialogFragment responseDialog;
        switch (kind) {
            case 0:
                ResponseStatus response = (ResponseStatus) responseStatus;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DialogFragment dialog = fragment.loadingDialog;
                if (dialog != null) {
                    // dismissNow removes the dialog at once, before onChanged returns, unlike
                    // dismiss.
                    dialog.dismissNow();
                }
                break;
            default:
                RequestStatus status = (RequestStatus) responseStatus;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Statuses are compared by their status field, so any RequestStatus with the same
                // value matches, not only these constants.
                if (status.status == RequestStatus.RUNNING.status
                        || status.status == RequestStatus.REFRESH.status) {
                    // Every RUNNING or REFRESH creates a new dialog and replaces the reference
                    // held in the fragment.
                    responseDialog = DefaultHandlers.showLoadingDialog(status);
                    fragment.loadingDialog = responseDialog;
                    responseDialog = fragment.loadingDialog;
                    // If the new dialog already reports being added, it is dismissed and shown
                    // again. Otherwise it is made non-cancelable before showing, so back presses
                    // and outside taps do not close it.
                    if (responseDialog.isAdded()) {
                        responseDialog = fragment.loadingDialog;
                        if (responseDialog != null) {
                            responseDialog.dismiss();
                        }

                        responseDialog = fragment.loadingDialog;
                        if (responseDialog != null) {
                            responseDialog.show(fragment.getParentFragmentManager(), "dialog");
                        }
                    } else {
                        responseDialog = fragment.loadingDialog;
                        if (responseDialog != null) {
                            responseDialog.setCancelable(false);
                        }

                        responseDialog = fragment.loadingDialog;
                        if (responseDialog != null) {
                            responseDialog.show(fragment.getParentFragmentManager(), "dialog");
                        }
                    }
                } else if (status.status == RequestStatus.ALERT.status) {
                    responseDialog = fragment.loadingDialog;
                    if (responseDialog != null) {
                        responseDialog.dismiss();
                    }
                    String message = status.message;
                    // A null message becomes an empty string, and the alert stays cancelable,
                    // unlike the loading dialog.
                    responseDialog = Alerts.showAlertDialog(message == null ? "" : message);
                    responseDialog.setCancelable(true);
                    responseDialog.show(fragment.getParentFragmentManager(), "dialog");
                } else {
                    // Any other status, such as success or failure, just closes the loading
                    // dialog.
                    responseDialog = fragment.loadingDialog;
                    if (responseDialog != null) {
                        responseDialog.dismiss();
                    }
                }
        }
    }
}
