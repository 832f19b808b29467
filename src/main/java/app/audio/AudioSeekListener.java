/*
 * Turns drags of the seek bar into seeks on the player; the bar counts seconds, so progress 42
 * seeks to 42000 ms.
 */
package app.audio;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public final class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioArticlePlayer player;

    public AudioSeekListener(AudioArticlePlayer audioArticlePlayer) {
        this.player = audioArticlePlayer;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by ProgressRunnable's setProgress arrive with fromUser false and are
        // ignored, so the periodic refresh never seeks.
        if (fromUser) {
            MediaPlayer mediaPlayer = this.player.mediaPlayer;
            mediaPlayer.seekTo(progress * 1000);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
