/*
 * Static wrapper around Context.registerReceiver with a permission, a handler and flags. It
 * returns the first matching sticky broadcast intent, or null.
 */
package androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ReceiverRegistrar {
  public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String str, Handler handler, int i) {
    return context.registerReceiver(broadcastReceiver, intentFilter, str, handler, i);
  }
}
