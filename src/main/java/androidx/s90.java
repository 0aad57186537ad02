package androidx;

/**
 * What a SimpleVideoView tells the screen that shows it.
 */
public interface s90 {

  /** The video is starting. */
  void start();

  /** The video stopped. */
  void b();

  /** The video failed; the message says why. */
  void c(String message);
}
