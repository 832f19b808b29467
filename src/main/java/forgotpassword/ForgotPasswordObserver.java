package forgotpassword;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.crashlytics.DefaultHandlers;
import app.databinding.AbstractLoginBinding;
import app.messages.LoadState;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.ResponseStatus;
import com.ralvovio.istartarabic.vvm.auth.forgetpass.ForgetPassFragment;
import com.ralvovio.kgarabic.R;

/**
 * The forgot-password screen's observers. Kind 0 takes the request status (RequestStatus) and
 * drives the status dialog; kind 1 takes the response status (ResponseStatus) and shows the
 * error text when the request failed.
 */
public final class ForgotPasswordObserver implements Observer {
    public final ForgetPassFragment fragment;
    public final int kind;

    public ForgotPasswordObserver(ForgetPassFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        final ForgetPassFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                RequestStatus status = (RequestStatus) value;
                if (status == null) {
                    return;
                }
                // RUNNING shows the loading dialog, REFRESH the server's message in it; any other
                // status closes it (the error text tells what failed).
                if (status.status == LoadState.RUNNING || status.status == LoadState.REFRESH) {
                    fragment.setLoadingDialog(DefaultHandlers.showLoadingDialog(status));
                    DialogFragment dialog = fragment.getLoadingDialog();
                    // The dialog is one shared instance: one already shown is shown again with
                    // the new status.
                    if (dialog.isAdded()) {
                        dialog.dismiss();
                        // Removed before it is added again, so that it is made anew with the new status.
                        fragment.getParentFragmentManager().executePendingTransactions();
                    }
                    dialog.setCancelable(false);
                    dialog.show(fragment.getParentFragmentManager(), "dialog");
                } else {
                    DialogFragment dialog = fragment.getLoadingDialog();
                    if (dialog != null && dialog.isAdded()) {
                        dialog.dismiss();
                    }
                }
                return;
            }
            default: {
                ResponseStatus status = (ResponseStatus) value;
                AbstractLoginBinding binding = (AbstractLoginBinding) fragment.getBinding();
                if (status == null || Boolean.TRUE.equals(status.isSuccess())) {
                    binding.errorText.setVisibility(View.INVISIBLE);
                    return;
                }
                String message = status.getMessage();
                binding.errorText.setText(message != null ? message : fragment.getString(R.string.general_error));
                binding.errorText.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
