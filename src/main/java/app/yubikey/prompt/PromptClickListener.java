/*
 * Handles clicks for a YubiKeyPromptActivity, with the action chosen by the kind set at
 * construction. Kind 0 ends the activity with result code 0 (RESULT_CANCELED). Every other kind
 * opens the system NFC settings screen.
 */
package app.yubikey.prompt;

import android.content.Intent;
import android.view.View;

import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

public final class PromptClickListener implements View.OnClickListener {

    public final int kind;
    public final YubiKeyPromptActivity activity;

    public PromptClickListener(YubiKeyPromptActivity yubiKeyPromptActivity, int i) {
        this.kind = i;
        this.activity = yubiKeyPromptActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                YubiKeyPromptActivity yubiKeyPromptActivity = this.activity;
                // Takes a's monitor for a moment before finishing, so the click waits while
                // another thread holds it.
                synchronized (yubiKeyPromptActivity.a) {
                }
                yubiKeyPromptActivity.setResult(0);
                yubiKeyPromptActivity.finish();
                return;
            default:
                this.activity.startActivity(new Intent("android.settings.NFC_SETTINGS"));
                return;
        }
    }
}
