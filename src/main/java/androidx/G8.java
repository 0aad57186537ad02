package androidx;

import android.content.DialogInterface;

/**
 * Closes the dialog whose button was pressed; the int tells the callers apart.
 */
public final class G8 implements DialogInterface.OnClickListener {
  public final int a;

  public G8(int a) {
    this.a = a;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
