/*
 * Static wrapper that sets, on the given ActivityOptions, whether the launching app's identity is
 * shared with the started activity.
 */
package androidx;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {
  public static void setShareIdentity(ActivityOptions options, boolean shareIdentity) {
    options.setShareIdentityEnabled(shareIdentity);
  }
}
