/*
 * Flags the owning player as failed on any MediaPlayer error, so its next toggle shows the error
 * dialog.
 */
package app.audio;

import android.media.MediaPlayer;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioArticlePlayer player;

    public AudioErrorListener(AudioArticlePlayer audioArticlePlayer) {
        this.player = audioArticlePlayer;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // 1 is MediaPlayer.MEDIA_ERROR_UNKNOWN
        if (what != 1) {
            this.player.hasError = true;
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener.
            return true;
        }
        this.player.hasError = true;
        return true;
    }
}
