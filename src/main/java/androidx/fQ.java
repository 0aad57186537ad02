package androidx;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The callers allowed to browse the media service's whole tree: a maps each signing certificate
 * (Base64, no whitespace) to the packages listed under it.
 */
public final class fQ {
  public HashMap<String, ArrayList<eQ>> a;
}
