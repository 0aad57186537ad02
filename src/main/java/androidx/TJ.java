package androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import brahma.virtues.ag.appradio.pro.service.MediaService;

/**
 * Pauses the media service's session when audio is about to come out of the speaker (headphones
 * unplugged); b() stops listening.
 */
public final class TJ extends BroadcastReceiver {
  private MediaService service;

  public TJ(MediaService service) {
    this.service = service;
    service.registerReceiver(this, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    service.mediaSession.getController().getTransportControls().pause();
  }

  public void b() {
    if (service != null) {
      service.unregisterReceiver(this);
      service = null;
    }
  }
}
