package androidx;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

/**
 * Keeps a background video going: it starts once prepared and starts over when it ends. The int
 * tells the callers apart.
 */
public final class yH implements cP, fP {
  public final VideoView videoView;
  public final int kind;

  public yH(VideoView videoView, int kind) {
    this.videoView = videoView;
    this.kind = kind;
  }

  @Override
  public final void c() {
    videoView.h();
  }

  @Override
  public final void b() {
    videoView.g();
  }
}
