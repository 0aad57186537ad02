package androidx;

import android.graphics.Bitmap;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import brahma.virtues.ag.appradio.pro.R;

/**
 * Connects a screen's browser to MediaService's session: the controller goes to T, and the
 * session's state and metadata to the screen's views, now and on each change. The int tells the
 * callers apart.
 */
public final class zH extends MediaBrowserCompat.ConnectionCallback {
  public final EI screen;
  public final int kind;

  public zH(EI screen, int kind) {
    this.screen = screen;
    this.kind = kind;
  }

  @Override
  public final void onConnected() {
    screen.T = new MediaControllerCompat(screen, screen.V.getSessionToken());
    screen.T.registerCallback(new MediaControllerCompat.Callback() {
      @Override
      public void onPlaybackStateChanged(PlaybackStateCompat state) {
        show(screen);
      }

      @Override
      public void onMetadataChanged(MediaMetadataCompat metadata) {
        show(screen);
      }
    });
    show(screen);
  }

  /** Shows the session's state and metadata on the views the screen has; nothing before it connects. */
  public static void show(EI screen) {
    if (screen.T == null) {
      return;
    }
    screen.U = screen.T.getPlaybackState();
    int state = screen.U == null ? PlaybackStateCompat.STATE_NONE : screen.U.getState();
    if (screen.playButton != null) {
      screen.playButton.setImageResource(state == PlaybackStateCompat.STATE_PLAYING ? R.drawable.bt_pause : R.drawable.bt_play);
    }
    if (screen.S != null) {
      screen.S.setVisibility(state == PlaybackStateCompat.STATE_BUFFERING
          || state == PlaybackStateCompat.STATE_CONNECTING ? View.VISIBLE : View.GONE);
    }
    MediaMetadataCompat metadata = screen.T.getMetadata();
    if (metadata == null) {
      return;
    }
    screen.Y.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
    screen.Z.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
    Bitmap album = metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART);
    if (album != null) {
      screen.a0.setImageBitmap(album);
    } else {
      screen.a0.setImageResource(R.drawable.album);
    }
  }
}
