package androidx;

import android.app.Activity;
import android.content.DialogInterface;

import brahma.virtues.ag.appradio.pro.model.Notification;

/**
 * Opens the notification's link and closes the screen that showed it.
 */
public final class uN implements DialogInterface.OnClickListener {
  public final Activity a;
  public final Notification b;

  public uN(Activity a, Notification b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    aj.X(a, b.link);
    a.finish();
  }
}
