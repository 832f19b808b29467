/*
 * Runs one of three actions on an OtpActivity, chosen by the kind fixed at construction. Kind 0
 * decrements G, and when G reaches zero it queues a kind-2 task on the UI thread. Kind 1 puts the
 * touch prompt into q. Any other kind puts the plug-in prompt, or the plug-in-or-tap prompt when e
 * is set, into q.
 */
package app.yubikey.prompt;

import com.ralvovio.kgarabic.R;
import com.yubico.yubikit.android.ui.OtpActivity;

public final class OtpActivityTask implements Runnable {

    public final OtpActivity activity;
    public final int kind;

    public OtpActivityTask(OtpActivity otpActivity, int i) {
        this.kind = i;
        this.activity = otpActivity;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                OtpActivity otpActivity = this.activity;
                int i = otpActivity.G - 1;
                otpActivity.G = i;
                // Only the run that brings G to exactly zero posts the follow-up: with G at 2, the
                // first run leaves 1 and does nothing, and the second run posts.
                if (i == 0) {
                    otpActivity.runOnUiThread(new OtpActivityTask(otpActivity, 2));
                    return;
                }
                return;
            case 1:
                this.activity.q.setText(R.string.yubikit_otp_touch);
                return;
            default:
                OtpActivity otpActivity2 = this.activity;
                int i2 = OtpActivity.H;
                otpActivity2.q.setText(otpActivity2.e ? R.string.yubikit_prompt_plug_in_or_tap : R.string.yubikit_prompt_plug_in);
                return;
        }
    }
}
