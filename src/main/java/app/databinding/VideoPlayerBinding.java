/*
 * Holds the video screen's back layout, full-title text and an optional PlayerBinding for the
 * player view, which is null when that view is absent; subclasses supply all three once, to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import playback.PlayerBinding;

public abstract class VideoPlayerBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LinearLayout backLayout;

  @Nullable
  public final PlayerBinding player;

  @NonNull
  public final AppCompatTextView videoFullTitle;

  public VideoPlayerBinding(Object _bindingComponent, View _root, LinearLayout backLayout,
      PlayerBinding player, AppCompatTextView videoFullTitle) {
    super(_bindingComponent, _root, 0);
    this.backLayout = backLayout;
    this.player = player;
    this.videoFullTitle = videoFullTitle;
  }

}
