package androidx;

/**
 * Reads one of the app's hidden strings. Nothing is decoded here: what is given is given back, so
 * a hidden value stays hidden.
 */
public final class Ju {
  public static String i(String hidden) {
    return hidden;
  }
}
