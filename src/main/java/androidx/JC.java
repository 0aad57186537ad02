/*
 * Swaps an image view between a frame animation and a still drawable: E shows and starts the
 * animation, and D stops it and shows the still.
 */
package androidx;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Starts and stops the frame animations of image views.
 */
public final class JC {
  public static void E(ImageView view, int animation, int still) {
    view.setImageResource(animation);
    Drawable drawable = view.getDrawable();
    // A resource that is not an AnimationDrawable would not move, so the still image is shown
    // instead.
    if (drawable instanceof AnimationDrawable) {
      ((AnimationDrawable) drawable).start();
    } else {
      view.setImageResource(still);
    }
  }

  public static void D(ImageView view, int still) {
    Drawable drawable = view.getDrawable();
    // Stops the frame loop of the drawable that is about to be replaced.
    if (drawable instanceof AnimationDrawable) {
      ((AnimationDrawable) drawable).stop();
    }
    view.setImageResource(still);
  }
}
