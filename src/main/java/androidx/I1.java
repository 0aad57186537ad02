package androidx;

import android.content.DialogInterface;

/**
 * Opens the link that the builder carries; the int tells the callers apart.
 */
public final class I1 implements DialogInterface.OnClickListener {
  public final L1 a;
  public final int b;

  public I1(L1 a, int b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    aj.X(a.getContext(), a.A);
  }
}
