/*
 * Player listener for a video fragment that reacts only when playback reaches its end. It logs the
 * event and then switches the fragment to another view state. All other player events pass through
 * without effect.
 */
package app.viewmodel;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.text.Cue;
import com.ralvovio.istartarabic.vvm.contentdisplay.video.VideoPlayerFragment;

import java.util.List;

import logging.DebugLog;

/**
 * Holds the fragment it acts on. Every callback except onPlayerStateChanged is left empty, so those
 * events have no effect here.
 */
public final class VideoPlayerListener implements Player.Listener {
    /**
     * Set once in the constructor and not null-checked, so a null fragment only fails when
     * playback ends.
     */
    public final VideoPlayerFragment fragment;

    public VideoPlayerListener(VideoPlayerFragment videoPlayerFragment) {
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onIsLoadingChanged(boolean flag) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters value) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onIsPlayingChanged(boolean flag) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem value, int i) {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onCues(List<Cue> list) {
    }

    @Override
    public final void onPositionDiscontinuity(int i) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean flag) {
    }

    /**
     * Left empty, so a playback error never changes the fragment's view state here.
     */
    @Override
    public final void onPlayerError(PlaybackException value) {
    }

    /**
     * The play-when-ready flag passed with the state plays no part in the decision.
     */
    @Override
    public final void onPlayerStateChanged(boolean flag, int i) {
        // Only a playback state of 4 (ended) moves the fragment to view state 2. Any other value,
        // and the flag, are ignored.
        if (i == 4) {
            // The log call comes before the state change, so the log entry is written before the
            // fragment reacts.
            DebugLog.log();
            // ExoPlayer delivers listener callbacks on the player's application thread, and the
            // fragment is updated on that thread.
            this.fragment.setViewState(2);
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean flag, int i) {
    }

    @Override
    public final void onTimelineChanged(Timeline value, int i) {
    }

    /**
     * Left empty, so the ended state reaches the fragment only through onPlayerStateChanged above.
     * Handling it here as well would set the view state twice.
     */
    @Override
    public final void onPlaybackStateChanged(int i) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata value) {
    }
}
