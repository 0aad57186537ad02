package androidx;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored notification preference: notifications are on until the user turns them off.
 */
public final class Tu {
  public final SharedPreferences prefs;

  public Tu(Context context) {
    prefs = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
  }

  /** True when notifications are off, so the menu offers to enable them. */
  public final boolean e() {
    return !prefs.getBoolean("enabled", true);
  }

  /** Turns notifications on when they are off and off when they are on. */
  public final void toggle() {
    prefs.edit().putBoolean("enabled", e()).apply();
  }
}
