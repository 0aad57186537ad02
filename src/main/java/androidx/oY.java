package androidx;

/**
 * The second promotions tab: the promotions that have ended (see vr).
 */
public final class oY extends vr {
  public oY() {
    super("Encerrada");
  }
}
