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
  public final EI a;
  public final int b;

  public zH(EI a, int b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void onConnected() {
    a.T = new MediaControllerCompat(a, a.V.getSessionToken());
    a.T.registerCallback(new MediaControllerCompat.Callback() {
      @Override
      public void onPlaybackStateChanged(PlaybackStateCompat state) {
        c(a);
      }

      @Override
      public void onMetadataChanged(MediaMetadataCompat metadata) {
        c(a);
      }
    });
    c(a);
  }

  /** Shows the session's state and metadata on the views the screen has; nothing before it connects. */
  public static void c(EI a) {
    if (a.T == null) {
      return;
    }
    a.U = a.T.getPlaybackState();
    int state = a.U == null ? PlaybackStateCompat.STATE_NONE : a.U.getState();
    if (a.Q != null) {
      a.Q.setImageResource(state == PlaybackStateCompat.STATE_PLAYING ? R.drawable.bt_pause : R.drawable.bt_play);
    }
    if (a.S != null) {
      a.S.setVisibility(state == PlaybackStateCompat.STATE_BUFFERING
          || state == PlaybackStateCompat.STATE_CONNECTING ? View.VISIBLE : View.GONE);
    }
    MediaMetadataCompat metadata = a.T.getMetadata();
    if (metadata == null) {
      return;
    }
    a.Y.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
    a.Z.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
    Bitmap album = metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART);
    if (album != null) {
      a.a0.setImageBitmap(album);
    } else {
      a.a0.setImageResource(R.drawable.album);
    }
  }
}
