package androidx;

import android.content.Context;
import android.util.Log;

import brahma.virtues.ag.appradio.pro.utils.Events;

/**
 * Records the app's analytics events; each one is written to the log under the tag "SM".
 */
public final class SM {
  private static SM instance;

  public static synchronized SM v(Context context) {
    if (instance == null) {
      instance = new SM();
    }
    return instance;
  }

  public final void z(Events category, Events action, Events label) {
    A(category, action, label.name());
  }

  public final void A(Events category, Events action, String label) {
    Log.i("SM", category.name() + "/" + action.name() + "/" + label);
  }
}
