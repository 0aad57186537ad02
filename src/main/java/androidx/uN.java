/*
 * Built with the activity and notification it acts on; the click ignores which dialog button fired
 * it, passes notification.link to aj.X, and then finishes the activity.
 */
package androidx;

import android.app.Activity;
import android.content.DialogInterface;

import brahma.virtues.ag.appradio.pro.model.Notification;

/**
 * Opens the notification's link and closes the screen that showed it.
 */
public final class uN implements DialogInterface.OnClickListener {
  public final Activity activity;
  public final Notification notification;

  public uN(Activity activity, Notification notification) {
    this.activity = activity;
    this.notification = notification;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    aj.X(activity, notification.link);
    activity.finish();
  }
}
