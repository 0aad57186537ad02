package androidx;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import brahma.virtues.ag.appradio.pro.service.MediaService;

/**
 * The media service's session callback (kind 1, the only kind): plays the current station,
 * Te.b.radios.get(Te.a), through the service's player, pauses or stops it, and moves through the
 * stations on next and previous.
 */
public final class ZJ extends MediaSessionCompat.Callback {
  private final MediaService service;

  public ZJ(int kind, MediaService service) {
    this.service = service;
  }

  @Override
  public void onPlay() {
    service.notifier.play(Te.b.radios.get(Te.a));
  }

  @Override
  public void onPause() {
    service.notifier.stop(PlaybackStateCompat.STATE_PAUSED);
  }

  @Override
  public void onStop() {
    service.notifier.stop(PlaybackStateCompat.STATE_STOPPED);
  }

  @Override
  public void onSkipToNext() {
    skip(1);
  }

  @Override
  public void onSkipToPrevious() {
    skip(Te.b.radios.size() - 1);
  }

  private void skip(int by) {
    Te.a = (Te.a + by) % Te.b.radios.size();
    onPlay();
  }
}
