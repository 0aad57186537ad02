package androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

/**
 * Screen on/off receiver of a video view (the int tells the callers apart): screen off stops the
 * video, screen on loads it again and plays it.
 */
public final class F3 extends BroadcastReceiver {
  public final int kind;
  public final VideoView videoView;

  public F3(int kind, VideoView videoView) {
    this.kind = kind;
    this.videoView = videoView;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
      videoView.resetPlayer(false);
    } else {
      videoView.g();
    }
  }
}
