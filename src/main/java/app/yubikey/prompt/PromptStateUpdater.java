/*
 * Runs one prompt step on a YubiKeyPromptActivity, picked by kind. Kind 0 decrements g and, at
 * zero, queues kind 5 on the UI thread. Kinds 1 and 3 put the wait and remove prompts into q. Kind
 * 4 finishes the activity only when k is set. Kind 2, kind 5 and every unlisted kind fall to the
 * default branch, which shows the plug-in or plug-in-or-tap prompt depending on e.
 */
package app.yubikey.prompt;

import com.ralvovio.kgarabic.R;
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

public final class PromptStateUpdater implements Runnable {

    public final int kind;
    public final YubiKeyPromptActivity activity;

    public PromptStateUpdater(YubiKeyPromptActivity yubiKeyPromptActivity, int i) {
        this.kind = i;
        this.activity = yubiKeyPromptActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                YubiKeyPromptActivity promptActivity = this.activity;
                int i = promptActivity.g - 1;
                promptActivity.g = i;
                // With g at 1 after one connection, the close hook drops it to 0 and posts kind 5,
                // which restores the plug-in text; with g at 2 it only drops to 1.
                if (i == 0) {
                    promptActivity.runOnUiThread(new PromptStateUpdater(activity, 5));
                    return;
                }
                return;
            case 1:
                this.activity.q.setText(R.string.yubikit_prompt_wait);
                return;
            case 3:
                this.activity.q.setText(R.string.yubikit_prompt_remove);
                return;
            case 4:
                YubiKeyPromptActivity promptActivity2 = this.activity;
                if (promptActivity2.k) {
                    promptActivity2.finish();
                    return;
                }
                return;
            default:
                YubiKeyPromptActivity promptActivity1 = this.activity;
                promptActivity1.q.setText(promptActivity1.e ? R.string.yubikit_prompt_plug_in_or_tap : R.string.yubikit_prompt_plug_in);
        }
    }

}
