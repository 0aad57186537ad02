package androidx;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

/**
 * Keeps a background video going: it starts once prepared and starts over when it ends. The int
 * tells the callers apart.
 */
public final class yH implements cP, fP {
  public final VideoView a;
  public final int b;

  public yH(VideoView a, int b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void c() {
    a.h();
  }

  @Override
  public final void b() {
    a.g();
  }
}
