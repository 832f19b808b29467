package app.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.a1_2;
import androidx.fragment.app.t_2;

import com.ralvovio.istartarabic.ErrorDialogFragment;
import com.ralvovio.kgarabic.R;

import app.dialogs.EmptyViewHolderFactory;
import app.drawable.DrawableLoader;
import app.drawable.DrawableStore;

import java.util.HashMap;

/**
 * Streams one audio article, sending a token header, and drives a play icon, seek bar and time
 * label.
 */
public final class AudioArticlePlayer {
    public final String audioUrl;
    public d_2 progressRunnable;
    public final Context context;
    public final a1_2 fragmentManager;
    public final ImageView playIcon;
    public final SeekBar seekBar;
    public final TextView timeText;
    public MediaPlayer mediaPlayer;
    public boolean paused;

    public final String token;
    public final Handler handler;
    public boolean hasError;

    public AudioArticlePlayer(Context context, a1_2 fragmentManager, ImageView playIcon, SeekBar seekBar, AppCompatTextView timeText, String audioArticleUrl, String token) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.playIcon = playIcon;
        this.seekBar = seekBar;
        this.timeText = timeText;
        this.handler = new Handler();
        this.audioUrl = audioArticleUrl;
        this.token = token;
    }

    /**
     * Reuses the existing player. Preparation is asynchronous, so the player may not be ready when
     * togglePlayback runs.
     */
    public final void prepare() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        HashMap<String, String> map = new HashMap<>();
        // Passed to setDataSource as a request header for the stream.
        map.put("token", token);

        mediaPlayer.setAudioAttributes(
                new AudioAttributes.Builder()
                        .setContentType(2)
                        .setUsage(1)
                        .build());

        // Returns a reused player to the idle state, the only state in which setDataSource is
        // accepted.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(context, Uri.parse(audioUrl), map);
        } catch (Exception e) {
            // On failure the method returns with the player idle and hasError left false.
            e.printStackTrace();
            return;
        }

        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(new AudioErrorListener(this));
        }

        mediaPlayer.prepareAsync();
        // Without a time label, the seek bar listener is never attached.
        if (timeText == null) {
            return;
        }
        timeText.setText("0:00");
        seekBar.setOnSeekBarChangeListener(new AudioSeekListener(this));
    }

    /**
     * Progress updates are removed before releasing. Nulling the field lets prepare create a new
     * player.
     */
    public final void release() {
        if (mediaPlayer != null) {
            if (progressRunnable != null) {
                handler.removeCallbacks(progressRunnable);
            }
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * With hasError set, only a dialog is shown. Otherwise mediaPlayer must be non-null, so
     * calling this after release fails.
     */
    public final void togglePlayback() {

        if (hasError) {

            int defaultCode = ErrorDialogFragment.defaultCode;
            String string = context.getString(R.string.error_audio);
            if (string == null) {
                string = "";
            }
            t_2 dialogFragment = EmptyViewHolderFactory.createErrorDialog(string);
            dialogFragment.A(true);
            dialogFragment.C(this.fragmentManager, "dialog");
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            this.paused = true;
            if (this.timeText != null && this.playIcon != null) {
                Object lock = DrawableStore.lock;
                this.playIcon.setImageDrawable(DrawableLoader.getDrawable(context, R.drawable.ic_play_arrow));
            }
        } else {
            if (this.paused) {
                // Seeks to the current position before resuming a paused stream.
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition());
                mediaPlayer.start();
                this.paused = false;
                if (this.timeText != null && this.playIcon != null) {
                    Object lock = DrawableStore.lock;
                    this.playIcon.setImageDrawable(DrawableLoader.getDrawable(context, R.drawable.ic_pause));
                }
            } else {
                mediaPlayer.start();
                if (this.timeText != null && this.playIcon != null) {
                    Object lock = DrawableStore.lock;
                    this.playIcon.setImageDrawable(DrawableLoader.getDrawable(context, R.drawable.ic_pause));
                }
            }
        }

        // Runs on every toggle, including the error path. progressRunnable keeps only the latest
        // posted runnable, which is the one release removes.
        if (seekBar != null) {
            seekBar.setMax(mediaPlayer.getDuration() / 1000); // duration is in milliseconds
            progressRunnable = new d_2(23, this);
            handler.postDelayed(progressRunnable, 1000L);
        }
        // The completion listener is attached on the first toggle, not in prepare.
        mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
    }
}
