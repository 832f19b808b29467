/*
 * Streams one audio article through a single MediaPlayer and keeps an optional play icon, seek bar
 * and time label in step with it. prepare() resets the player, sets the URL with a header map
 * holding the token, attaches AudioErrorListener, starts asynchronous preparation and wires
 * AudioSeekListener to the bar. togglePlayback() then shows an error dialog, pauses or starts
 * playback, and posts a fresh ProgressRunnable that refreshes the bar and label each second.
 * release() cancels that runnable before freeing the player.
 */
package app.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralvovio.kgarabic.R;

import alerts.Alerts;

import java.util.HashMap;

public final class AudioArticlePlayer {
    public final String audioUrl;
    /**
     * The most recently posted progress runnable. ProgressRunnable.run reposts whatever this field
     * holds, and togglePlayback and release remove it from the handler before replacing or freeing
     * anything.
     */
    public ProgressRunnable progressRunnable;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final ImageView playIcon;
    public final SeekBar seekBar;
    public final TextView timeText;
    /**
     * Created in prepare and set to null by release; togglePlayback and AudioSeekListener use it
     * without a null check, so prepare must run again after a release before either is used.
     */
    public MediaPlayer mediaPlayer;
    public boolean paused;

    public final String token;
    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * creates this player, and ProgressRunnable runs on that thread.
     */
    public final Handler handler;
    /**
     * Set by prepare when the data source fails and by AudioErrorListener; no code here sets it
     * back to false, so once it is set every toggle shows the error dialog.
     */
    public boolean hasError;

    public AudioArticlePlayer(Context context, FragmentManager fragmentManager, ImageView playIcon, SeekBar seekBar, AppCompatTextView timeText, String audioArticleUrl, String token) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.playIcon = playIcon;
        this.seekBar = seekBar;
        this.timeText = timeText;
        this.handler = new Handler();
        this.audioUrl = audioArticleUrl;
        this.token = token;
    }

    public final void prepare() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);

        mediaPlayer.setAudioAttributes(
                new AudioAttributes.Builder()
                        .setContentType(2)
                        .setUsage(1)
                        .build());

        // reset returns a reused player to the Idle state, the only state in which setDataSource
        // is allowed; without it a second prepare would throw and set hasError.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(context, Uri.parse(audioUrl), map);
        } catch (Exception e) {
            // On failure the method returns with the player idle and hasError set.
            e.printStackTrace();
            hasError = true;
            return;
        }

        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(new AudioErrorListener(this));
        }

        mediaPlayer.prepareAsync();
        // Without a time label the seek listener is not attached, and prepare leaves the seek bar
        // alone too.
        if (timeText == null) {
            return;
        }
        timeText.setText("0:00");
        seekBar.setOnSeekBarChangeListener(new AudioSeekListener(this));
    }

    /**
     * Removes the pending progress update first, because ProgressRunnable dereferences mediaPlayer
     * and would fail once it is null. A second call does nothing, since mediaPlayer is already
     * null.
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

    public final void togglePlayback() {

        if (hasError) {

            String string = context.getString(R.string.error_audio);
            if (string == null) {
                string = "";
            }
            DialogFragment dialogFragment = Alerts.showAlertDialog(string);
            dialogFragment.setCancelable(true);
            dialogFragment.show(this.fragmentManager, "dialog");
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            this.paused = true;
            if (this.timeText != null && this.playIcon != null) {
                this.playIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play_arrow));
            }
        } else {
            if (this.paused) {
                // Resume: seeks to the position held at the pause, then starts and clears paused
                // so the next toggle pauses again.
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition());
                mediaPlayer.start();
                this.paused = false;
                if (this.timeText != null && this.playIcon != null) {
                        this.playIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pause));
                }
            } else {
                // Not paused: either the first play after preparation or a replay after
                // completion, which MediaPlayer starts from the beginning.
                mediaPlayer.start();
                if (this.timeText != null && this.playIcon != null) {
                        this.playIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pause));
                }
            }
        }

        // Runs on every toggle, including the error path. progressRunnable keeps only the latest
        // posted runnable; the one before it is taken off first, so release leaves none pending.
        if (seekBar != null) {
            // The bar works in whole seconds: a 185400 ms track gives a maximum of 185, matching
            // ProgressRunnable and AudioSeekListener.
            seekBar.setMax(mediaPlayer.getDuration() / 1000); // duration is in milliseconds
            if (progressRunnable != null) {
                handler.removeCallbacks(progressRunnable);
            }
            progressRunnable = new ProgressRunnable(this);
            handler.postDelayed(progressRunnable, 1000L);
        }
        // Installed again on every toggle; on completion it swaps the icon back to the play arrow.
        mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
    }

    /**
     * Moves the seek bar and the time label to the player's position every second, while it is
     * posted.
     */
    public static final class ProgressRunnable implements Runnable {
        public final AudioArticlePlayer target;

        public ProgressRunnable(AudioArticlePlayer target) {
            this.target = target;
        }

        @Override
        public final void run() {
            // checkNotNull throws NullPointerException when the bar, player or label is missing,
            // so all three must exist whenever this runs; release removes the runnable before
            // mediaPlayer becomes null.
            AudioArticlePlayer audioArticlePlayer = this.target;
            android.widget.ProgressBar progressBar = audioArticlePlayer.seekBar;
            kotlin.jvm.internal.Intrinsics.checkNotNull(progressBar);
            MediaPlayer mediaPlayer = audioArticlePlayer.mediaPlayer;
            kotlin.jvm.internal.Intrinsics.checkNotNull(mediaPlayer);
            // Progress is whole seconds of the current position: 65400 ms sets 65.
            progressBar.setProgress(mediaPlayer.getCurrentPosition() / 1000);
            TextView textView = audioArticlePlayer.timeText;
            kotlin.jvm.internal.Intrinsics.checkNotNull(textView);
            long positionMs = mediaPlayer.getCurrentPosition();
            // Formats h:mm:ss, dropping hours under an hour and padding minutes only after hours. 3725000
            // ms gives "1:02:05", 65000 ms gives "1:05".
            int hours = (int) (positionMs / 3600000);
            long remainder = positionMs % 3600000;
            int minutes = (int) (remainder / 60000);
            int seconds = (int) ((remainder % 60000) / 1000);
            StringBuilder sb2 = new StringBuilder();
            String hoursPart;
            if (hours > 0) {
                hoursPart = hours + ":";
            } else {
                hoursPart = "";
            }
            sb2.append(hoursPart);
            if (hours > 0 && minutes < 10) {
                sb2.append("0");
            }
            sb2.append(minutes);
            sb2.append(":");
            String secondsPart;
            if (seconds < 10) {
                secondsPart = "0" + seconds;
            } else {
                secondsPart = "" + seconds;
            }
            sb2.append(secondsPart);
            textView.setText(sb2.toString());
            Handler handler2 = audioArticlePlayer.handler;
            Runnable runnable2 = audioArticlePlayer.progressRunnable;
            // Reposts the progress runnable every 1000 ms.
            if (runnable2 != null) {
                handler2.postDelayed(runnable2, 1000);
            }
        }
    }
}
