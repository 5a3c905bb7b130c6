/*
 * A list iterator base whose set and add always throw UnsupportedOperationException.
 */
package welderex.hub;

import java.util.ListIterator;

public abstract class ImmutableListIterator extends ListIteratorBase implements ListIterator {
    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
