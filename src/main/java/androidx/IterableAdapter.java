/*
 * Hands out an Iterator from its source. Type 0 treats the source as an Iterable and creates a
 * fresh iterator on each call. Any other type returns the stored Iterator itself, so repeated
 * calls share one position.
 */
package androidx;

import java.util.Iterator;

public final class IterableAdapter implements IterableSource {
    public final Object source;
    public final int type;

    public IterableAdapter(int type, Object source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.type) {
            case 0:
                return ((Iterable) this.source).iterator();
            default:
                return (Iterator) this.source;
        }
    }
}
