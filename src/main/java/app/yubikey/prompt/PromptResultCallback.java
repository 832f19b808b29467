/*
 * Takes events for a YubiKeyPromptActivity, with kind choosing how the argument is cast. For kind
 * 0 the argument is a ConnectedDevice: the callback raises g, arranges for a PromptStateUpdater of
 * kind 0 to run when the device closes, posts the wait prompt to the UI thread, then reads the
 * intent extras. Other kinds cast the argument to a TagDiscoveredEvent and read the extras.
 */
package app.yubikey.prompt;

import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

import callbacks.TagConsumer;
import devices.ConnectedDevice;
import nfc.TagDiscoveredEvent;

public final class PromptResultCallback implements TagConsumer {
    public final int kind;
    public final YubiKeyPromptActivity activity;

    public PromptResultCallback(YubiKeyPromptActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    public final void invoke(Object o2) {
        switch (this.kind) {
            case 0:
                ConnectedDevice device = (ConnectedDevice) o2;
                // g goes up before the close hook is set, so that hook's decrement, even if it
                // runs at once below, brings g back to its earlier value and not one lower.
                this.activity.g++;
                PromptStateUpdater onClosed = new PromptStateUpdater(activity, 0);
                // Run now if the device is already closed, otherwise when it closes.
                if (device.executor.isTerminated()) {
                    onClosed.run();
                } else {
                    device.closeCallback = onClosed;
                }
                YubiKeyPromptActivity promptActivity = this.activity;
                promptActivity.runOnUiThread(new PromptStateUpdater(activity, 1));
                this.activity.getIntent().getExtras();
                throw null;
            default:
                TagDiscoveredEvent event = (TagDiscoveredEvent) o2;
                this.activity.getIntent().getExtras();
                throw null;
        }
    }
}
