package androidx;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the screen that shows the dialog; the int tells the callers apart.
 */
public final class tN implements DialogInterface.OnClickListener {
  public final Activity activity;
  public final int kind;

  public tN(Activity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
