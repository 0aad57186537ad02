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
  public final int a;
  public final VideoView b;

  public F3(int a, VideoView b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
      b.e(false);
    } else {
      b.g();
    }
  }
}
