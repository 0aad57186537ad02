package androidx;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog builder that also carries a link (A) for its buttons to open; y tells its uses apart.
 */
public final class L1 extends AlertDialog.Builder {
  public int y;
  public String A;

  public L1(Context context) {
    super(context);
  }
}
