/*
 * Cancels the dialog when a button is clicked. Every branch, default included, only calls cancel,
 * so any kind behaves the same way.
 */
package app.recording.ui;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * Chosen by the caller; showPermissionDialog, for example, passes 1.
     */
    public final int kind;

    public DialogCancelListener(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;

        switch (kind) {
            case 0:
                dialogInterface.cancel();
                break;
            case 1:
                dialogInterface.cancel();
                break;
            case 2:
                dialogInterface.cancel();
                break;
            case 3:
                dialogInterface.cancel();
                break;
            default:
                dialogInterface.cancel();
        }
    }
}
