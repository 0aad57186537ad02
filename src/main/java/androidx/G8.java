package androidx;

import android.content.DialogInterface;

/**
 * Closes the dialog whose button was pressed; the int tells the callers apart.
 */
public final class G8 implements DialogInterface.OnClickListener {
  public final int kind;

  public G8(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
