/*
 * Abstract list iterator that leaves traversal to subclasses while add, set and remove all throw
 * UnsupportedOperationException.
 */
package welderex.hub;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class ReadOnlyListIterator implements ListIterator, Iterator {

    @Deprecated
    public final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    @Override@Deprecated
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override@Deprecated
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        // throwUnsupported always throws, so the next statement is never reached.
        throwUnsupported();
        throw null;
    }

}
