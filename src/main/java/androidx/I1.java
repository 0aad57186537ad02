package androidx;

import android.content.DialogInterface;

/**
 * Opens the link that the builder carries; the int tells the callers apart.
 */
public final class I1 implements DialogInterface.OnClickListener {
  public final L1 builder;
  public final int kind;

  public I1(L1 builder, int kind) {
    this.builder = builder;
    this.kind = kind;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    aj.X(builder.getContext(), builder.A);
  }
}
