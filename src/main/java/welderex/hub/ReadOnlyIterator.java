package welderex.hub;

import java.util.Iterator;

/**
 * Iterator base whose remove always throws UnsupportedOperationException.
 */
public abstract class ReadOnlyIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
