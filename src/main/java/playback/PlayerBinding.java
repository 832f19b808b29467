/*
 * Holds the player include's PlayerView under two references: the public root, and a private root
 * view that getRoot returns.
 */
package playback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding of the video player include, whose root is the PlayerView itself.
 */
public final class PlayerBinding implements ViewBinding {
    public final int kind;

    @NonNull
    public final PlayerView root;

    @NonNull
    private final PlayerView rootView;

    public PlayerBinding(@NonNull PlayerView rootView, @NonNull PlayerView root, int kind) {
        this.rootView = rootView;
        this.root = root;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot returns the rootView argument, not the public root field, although the
        // constructor takes both separately.
        return rootView;
    }
}
