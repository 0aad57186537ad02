package androidx;

/**
 * A caller allowed to browse the media service's whole tree; a is its package name.
 */
public final class eQ {
  public final String a;

  public eQ(String packageName) {
    a = packageName;
  }
}
