package androidx;

import android.content.Context;
import android.media.AudioManager;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * The media service's audio focus listener: losing focus pauses the player. b is the
 * AudioManager focus is asked of; a() gives focus up.
 */
public final class XQ implements AudioManager.OnAudioFocusChangeListener {
  public final AudioManager b;
  private final WF notifier;

  public XQ(WF notifier) {
    this.notifier = notifier;
    b = (AudioManager) notifier.service.getSystemService(Context.AUDIO_SERVICE);
  }

  @Override
  public void onAudioFocusChange(int focusChange) {
    if (focusChange < 0 && notifier.player != null) {
      notifier.stop(PlaybackStateCompat.STATE_PAUSED);
    }
  }

  public void a() {
    b.abandonAudioFocus(this);
  }
}
