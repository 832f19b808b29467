/*
 * Builds request arguments and request statuses, and prepares one shared loading dialog. Instances
 * only record an int kind set by the constructors: 5 by default, 16 when built from an object.
 */
package app.crashlytics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralvovio.istartarabic.LoadingDialog;
import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;

import app.dashboard.ui.ToMautherArgs;
import app.messages.LoadState;

/**
 * The app's status and dialog helpers. kind selected among the library cases merged into this
 * class, which are not part of the app.
 */
public final class DefaultHandlers {

    public static DefaultHandlers instance = null;
    public int kind;

    public DefaultHandlers() {
        this.kind = 5;
    }

    public DefaultHandlers(int kind) {
        this.kind = kind;
    }

    // Kinds 21, 22 and 24 to 29 are kept as given; any other kind becomes 20.
    public DefaultHandlers(int kind, int ignored) {
        this(kind == 21 || kind == 22 || (kind >= 24 && kind <= 29) ? kind : 20);
    }

    /**
     * Each mask bit resets one argument to a default. Bits 8, 16 and 64 clear the three flags;
     * 128, 256 and 512 set the texts to a literal pair of quote characters; 1024 drops the unit
     * item. For example, mask 136 (8 + 128) clears flag and replaces contentId. Bits 1, 2, 4 and
     * 32 change nothing here.
     */
    public static ToMautherArgs newRequest(String value, String token, boolean flag, boolean secondFlag, boolean thirdFlag, String contentId, String secondText, String thirdText, UnitDetailsItem unitDetailsItem, int mask) {
        if ((mask & 8) != 0) {
            flag = false;
        }
        if ((mask & 16) != 0) {
            secondFlag = false;
        }
        if ((mask & 64) != 0) {
            thirdFlag = false;
        }
        if ((mask & 128) != 0) {
            contentId = "\"\"";
        }
        if ((mask & 256) != 0) {
            secondText = "\"\"";
        }
        if ((mask & 512) != 0) {
            thirdText = "\"\"";
        }
        if ((mask & 1024) != 0) {
            unitDetailsItem = null;
        }
        // The third and sixth constructor arguments are always false, whatever the mask.
        return new ToMautherArgs(value, token, false, flag, secondFlag, false, thirdFlag, contentId, secondText, thirdText, unitDetailsItem);
    }

    public static RequestStatus failedStatus(String message) {
        return new RequestStatus(LoadState.FAILED, message);
    }

    public static LoadingDialog showLoadingDialog(RequestStatus requestStatus) {
        // Creates the dialog lazily, so every call reuses one shared fragment.
        if (LoadingDialog.instance == null) {
            LoadingDialog.instance = new LoadingDialog();
        }
        Fragment fragment = LoadingDialog.instance;
        if (fragment != null) {
            // A new Bundle is set on each call, so the dialog carries only the latest status under
            // the RequestStatus key.
            Bundle bundle = new Bundle();
            bundle.putParcelable("RequestStatus", requestStatus);
            fragment.setArguments(bundle);
        }
        LoadingDialog dialog = LoadingDialog.instance;
        return dialog;
    }

    /**
     * The source is ignored and the kind is always 16.
     */
    public DefaultHandlers(Object source) {
        this(16);
    }

    public static RequestStatus statusOf(LoadState loadState, String message) {
        return new RequestStatus(loadState, message);
    }

    public static RequestStatus createStatus(LoadState loadState, String message) {
        return new RequestStatus(loadState, message);
    }
}
