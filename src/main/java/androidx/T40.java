package androidx;

/**
 * The third promotions tab: the promotions still to come (see vr).
 */
public final class T40 extends vr {
  public T40() {
    super("Em breve");
  }
}
