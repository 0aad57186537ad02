package androidx;

import android.content.DialogInterface;

/**
 * The notification dialog's positive button: flips the notification preference; the int tells the
 * callers apart.
 */
public final class F8 implements DialogInterface.OnClickListener {
  public final Tu b;
  public final int a;

  public F8(Tu b, int a) {
    this.b = b;
    this.a = a;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    b.f();
  }
}
