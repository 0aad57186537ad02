package androidx;

import android.content.DialogInterface;

/**
 * The notification dialog's positive button: flips the notification preference; the int tells the
 * callers apart.
 */
public final class F8 implements DialogInterface.OnClickListener {
  public final Tu preference;
  public final int kind;

  public F8(Tu preference, int kind) {
    this.preference = preference;
    this.kind = kind;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    preference.toggle();
  }
}
