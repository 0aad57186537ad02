/*
 * Registers a receiver through ReceiverRegistrar with the not-exported flag, then checks that one
 * broadcast aimed at the app's own package reaches it exactly once.
 */
package androidx;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReceiverRegistrarTest {
  @Test
  public void registeredReceiverGetsTheBroadcast() {
    Context context = RuntimeEnvironment.getApplication();
    List<String> got = new ArrayList<>();
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override public void onReceive(Context c, Intent intent) { got.add(intent.getAction()); }
    };
    ReceiverRegistrar.registerReceiver(context, receiver, new IntentFilter("x.PING"), null, null,
        Context.RECEIVER_NOT_EXPORTED);
    // Delivery is posted to the main looper, so the looper is idled before counting. setPackage
    // limits the broadcast to the app itself.
    context.sendBroadcast(new Intent("x.PING").setPackage(context.getPackageName()));
    ShadowLooper.idleMainLooper();
    assertEquals(1, got.size());
  }
}
