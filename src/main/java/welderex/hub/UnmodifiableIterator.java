package welderex.hub;

import java.util.Iterator;

public abstract class UnmodifiableIterator
        implements Iterator {
    /**
     * Removal is always rejected. Subclasses supply only hasNext and next.
     */
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
