/*
 * Anything that can give out a raw iterator over its items.
 */
package androidx;

import java.util.Iterator;

public interface IterableSource {
    Iterator iterator();
}
