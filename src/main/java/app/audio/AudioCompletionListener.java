/*
 * Swaps the player's icon back to the play arrow when playback reaches the end; togglePlayback
 * installs a new instance on every call.
 */
package app.audio;

import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ralvovio.kgarabic.R;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioArticlePlayer player;

    public AudioCompletionListener(AudioArticlePlayer audioArticlePlayer) {
        this.player = audioArticlePlayer;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Same guard as togglePlayback: the icon changes only when a time label also exists, and
        // paused is left unchanged.
        if (this.player.timeText != null) {
            ImageView imageView = this.player.playIcon;
            if (imageView != null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(this.player.context, R.drawable.ic_play_arrow));
            }
        }
    }
}
