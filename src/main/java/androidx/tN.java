package androidx;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the screen that shows the dialog; the int tells the callers apart.
 */
public final class tN implements DialogInterface.OnClickListener {
  public final Activity a;
  public final int b;

  public tN(Activity a, int b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    a.finish();
  }
}
