/*
 * Holds at most one MediaPlayer at a time, because play and stop both release the current one
 * first. Every state change goes through set, which publishes the state to the session and reposts
 * notification 1 on channel "radio" under the current station's name. Preparation is asynchronous,
 * so PLAYING is reported only from the prepared callback. A stream error or a data source that
 * cannot be set ends in STOPPED.
 */
package androidx;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.service.MediaService;

import java.io.IOException;

/**
 * The media service's player and its media-style notification. play() streams a station with
 * MediaPlayer and stop() releases it; each change sets the session's playback state and redraws
 * the notification, whose previous, play/pause and next actions start the service with the
 * actions "9", "3" and "10". B is the session's controller; e() tears the player and the
 * notification down.
 */
public final class WF {
  private static final String CHANNEL = "radio";
  private static final int ID = 1;
  /**
   * Every state advertises the same actions, so a controller can send any of them whatever the
   * state.
   */
  private static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
      | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP
      | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;

  public final MediaControllerCompat B;
  public MediaPlayer player;
  final MediaService service;
  private final MediaSessionCompat session;
  private final NotificationManager manager;

  public WF(MediaService service, MediaSessionCompat session) {
    this.service = service;
    this.session = session;
    B = session.getController();
    manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    // Notification channels exist only from Android 8 on, and older versions post without one.
    // Creating the same channel ID again leaves the existing channel in place.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      manager.createNotificationChannel(new NotificationChannel(CHANNEL,
          service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
    }
  }

  /** Streams the station from its url_stream, buffering until the player is prepared. */
  public void play(Te.Radio radio) {
    // Releasing first keeps two streams from playing at once when the station changes.
    release();
    session.setMetadata(new MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, radio.name)
        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, service.getString(R.string.string_playing))
        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, service.getString(R.string.app_name))
        .build());
    player = new MediaPlayer();
    // Starting and reporting PLAYING wait for preparation, which for a network stream can take
    // some time.
    player.setOnPreparedListener(mp -> {
      mp.start();
      set(PlaybackStateCompat.STATE_PLAYING);
    });
    // Returning true marks the error as handled, so MediaPlayer does not then call a completion
    // listener.
    player.setOnErrorListener((mp, what, extra) -> {
      stop(PlaybackStateCompat.STATE_STOPPED);
      return true;
    });
    try {
      player.setDataSource(radio.url_stream);
      // prepareAsync returns at once, and the session shows BUFFERING until onPrepared runs.
      player.prepareAsync();
      set(PlaybackStateCompat.STATE_BUFFERING);
    } catch (IOException e) {
      // A source that cannot be set never prepares, so the player is released and STOPPED is
      // published at once.
      stop(PlaybackStateCompat.STATE_STOPPED);
    }
  }

  /** Releases the player and leaves the session paused or stopped. */
  public void stop(int state) {
    // Any state other than PLAYING makes the notification's middle action show play.
    release();
    set(state);
  }

  public void e() {
    release();
    // Unlike stop, this publishes no new state: the session keeps its last state while the
    // notification is removed.
    manager.cancel(ID);
  }

  private void release() {
    // Setting the field to null lets later calls skip the release, so repeated calls do nothing.
    if (player != null) {
      player.release();
      player = null;
    }
  }

  private void set(int state) {
    // The position is unknown for a live stream, and speed 1 is normal playback.
    session.setPlaybackState(new PlaybackStateCompat.Builder().setActions(ACTIONS)
        .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1).build());
    // Only PLAYING shows pause; during BUFFERING, for example, the middle button shows media_play.
    boolean playing = state == PlaybackStateCompat.STATE_PLAYING;
    // The title is read through Te.a, so it follows whichever radio is current, not the station
    // passed to play.
    manager.notify(ID, new NotificationCompat.Builder(service, CHANNEL)
        .setSmallIcon(R.drawable.ic_launcher)
        .setContentTitle(Te.b.radios.get(Te.a).name)
        .setContentText(service.getString(R.string.app_name))
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .addAction(android.R.drawable.ic_media_previous, service.getString(R.string.media_previous), action("9"))
        .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
            service.getString(playing ? R.string.media_pause : R.string.media_play), action("3"))
        .addAction(android.R.drawable.ic_media_next, service.getString(R.string.media_next), action("10"))
        .setStyle(new MediaStyle().setMediaSession(session.getSessionToken()).setShowActionsInCompactView(0, 1, 2))
        .build());
  }

  /**
   * All three actions share request code 0 but have different intent actions, so each gets its own
   * PendingIntent.
   */
  private PendingIntent action(String action) {
    return PendingIntent.getService(service, 0,
        new Intent(service, MediaService.class).setAction(action), PendingIntent.FLAG_IMMUTABLE);
  }
}
