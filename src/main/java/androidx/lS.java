package androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Runs its callback for each broadcast; the intent may be null when it is called directly.
 */
public final class lS extends BroadcastReceiver {
  public final jd callback;

  public lS(jd callback) {
    this.callback = callback;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    callback.run(intent);
  }
}
