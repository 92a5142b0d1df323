/*
 * Listens to player events for PlayerActivity. Every callback except the state change sets the
 * player's repeat mode back to repeat-all, so a mode chosen by any other path lasts only until the
 * next event. Reaching the ready state hides the activity's loading view. A playback error is
 * logged with its stack trace and then passed to the activity's error handler. Most callbacks also
 * write a debug line under the PlayerActivity tag.
 */
package app.channel.task;

import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.welsalia.sr.activities.PlayerActivity;

public class PlayerEventListener implements Player.EventListener {
  public final PlayerActivity activity;

  public PlayerEventListener(PlayerActivity playerActivity) {
    activity = playerActivity;
  }

  @Override
  public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    activity.player.setRepeatMode(Player.REPEAT_MODE_ALL);
    Log.d("PlayerActivity", "onTimelineChanged: ");
  }

  @Override
  public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    activity.player.setRepeatMode(Player.REPEAT_MODE_ALL);
    Log.d("PlayerActivity", "onTracksChanged: " + trackGroups.length);
  }

  @Override
  public void onLoadingChanged(boolean isLoading) {
    activity.player.setRepeatMode(Player.REPEAT_MODE_ALL);
    Log.d("PlayerActivity", "onLoadingChanged: " + isLoading);
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    Log.d("PlayerActivity", "onPlayerStateChanged: " + playWhenReady);
    // Other states, such as buffering or ended, leave the loading view untouched; nothing in this
    // listener shows it again.
    if (playbackState == Player.STATE_READY) {
      activity.loadingView.setVisibility(View.GONE);
    }

  }

  @Override
  public void onRepeatModeChanged(int repeatMode) {
    // Whatever mode a caller just picked is replaced by repeat-all right away.
    activity.player.setRepeatMode(Player.REPEAT_MODE_ALL);
  }

  @Override
  public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    activity.player.setRepeatMode(Player.REPEAT_MODE_ALL);
  }

  @Override
  public void onPlayerError(ExoPlaybackException error) {
    Log.e("PlayerActivity", "onPlayerError: ",error);
    activity.player.setRepeatMode(Player.REPEAT_MODE_ALL);
    // The repeat mode is reset before the activity handles the error.
    activity.handlePlayerError();
  }

  @Override
  public void onPositionDiscontinuity(int reason) {
    activity.player.setRepeatMode(Player.REPEAT_MODE_ALL);
    Log.d("PlayerActivity", "onPositionDiscontinuity: true");
  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    activity.player.setRepeatMode(Player.REPEAT_MODE_ALL);
  }

  @Override
  public void onSeekProcessed() {
    activity.player.setRepeatMode(Player.REPEAT_MODE_ALL);
  }
}
